package jason.pulltorefreshlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stands in for jason.pulltorefreshlib.PullToRefreshLayout (pull-to-refresh library that no
 * registry serves). It holds one content view (a PullableListView, or any scrolling view) and
 * builds its own head and foot rows in code. Pulling the content down from its top past the head's
 * height and letting go starts a refresh (OnPullListener.onRefresh); pulling it up from its bottom
 * past the foot's height starts a load (onLoadMore). The listener ends either with refreshFinish
 * or loadmoreFinish (SUCCEED 0, FAIL 1): the result shows for a second, then the layout closes and
 * can be pulled again. Either finish call ends whatever operation is running. refreshOnce() starts
 * a refresh from code.
 */
public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** How much the content moves per pixel the finger moves. */
    private static final float PULL_RATIO = 0.5f;
    private static final long RESULT_SHOW_MILLIS = 1000;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnPullListener mListener;
    private int mState = INIT;
    private View mContent;
    private TextView mHead;
    private TextView mFoot;
    private final int mRowHeight;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private float mOffset;
    private float mLastY;
    private boolean mPulling;

    private final Runnable mClose = new Runnable() {
        @Override
        public void run() {
            mOffset = 0;
            changeState(INIT);
            requestLayout();
        }
    };

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureRows();
    }

    /** Takes the content child and adds the head and foot rows once. */
    private void ensureRows() {
        if (mHead != null) {
            return;
        }
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            if (getChildAt(i) instanceof PullableListView) {
                mContent = getChildAt(i);
            }
        }
        if (mContent == null && getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        mHead = makeRow();
        mFoot = makeRow();
        addView(mHead, new LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight));
        addView(mFoot, new LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight));
        changeState(INIT);
    }

    private TextView makeRow() {
        TextView row = new TextView(getContext());
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.DKGRAY);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return row;
    }

    private void changeState(int state) {
        mState = state;
        switch (state) {
            case INIT:
                mHead.setText("下拉刷新");
                mFoot.setText("上拉加载更多");
                break;
            case RELEASE_TO_REFRESH:
                mHead.setText("释放立即刷新");
                break;
            case REFRESHING:
                mHead.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                mFoot.setText("释放立即加载");
                break;
            case LOADING:
                mFoot.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    /**
     * Starts a refresh as if the content had been pulled down and let go (not while one runs, and not before a
     * listener is set: nothing would end it).
     */
    public void refreshOnce() {
        ensureRows();
        if (mState == REFRESHING || mState == LOADING || mListener == null) {
            return;
        }
        removeCallbacks(mClose);
        mOffset = mRowHeight;
        changeState(REFRESHING);
        requestLayout();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** Ends the running operation; the head shows the refresh result (SUCCEED or FAIL) first. */
    public void refreshFinish(int refreshResult) {
        ensureRows();
        mHead.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        finish();
    }

    /** Ends the running operation; the foot shows the load result (SUCCEED or FAIL) first. */
    public void loadmoreFinish(int loadResult) {
        ensureRows();
        mFoot.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        finish();
    }

    private void finish() {
        removeCallbacks(mClose);
        if (mOffset == 0) {
            mClose.run();
        } else {
            changeState(DONE);
            postDelayed(mClose, RESULT_SHOW_MILLIS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ensureRows();
        if (mContent == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                if (mState == INIT || mState == RELEASE_TO_REFRESH || mState == RELEASE_TO_LOAD) {
                    if (mOffset > 0 || (mOffset == 0 && dy > 0 && !mContent.canScrollVertically(-1))) {
                        mOffset = Math.max(0, mOffset + dy * PULL_RATIO);
                        changeState(mOffset >= mRowHeight ? RELEASE_TO_REFRESH : INIT);
                    } else if (mOffset < 0 || (mOffset == 0 && dy < 0 && !mContent.canScrollVertically(1))) {
                        mOffset = Math.min(0, mOffset + dy * PULL_RATIO);
                        changeState(-mOffset >= mRowHeight ? RELEASE_TO_LOAD : INIT);
                    }
                    if (mOffset != 0) {
                        requestLayout();
                        if (!mPulling) {
                            // The content stops following this touch once the layout pulls it.
                            mPulling = true;
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RELEASE_TO_REFRESH) {
                    mOffset = mRowHeight;
                    changeState(REFRESHING);
                    requestLayout();
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mState == RELEASE_TO_LOAD) {
                    mOffset = -mRowHeight;
                    changeState(LOADING);
                    requestLayout();
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (mState == INIT && mOffset != 0) {
                    mOffset = 0;
                    requestLayout();
                }
                if (mPulling) {
                    mPulling = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureRows();
        if (mContent == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int offset = (int) mOffset;
        int width = r - l;
        int contentHeight = mContent.getMeasuredHeight();
        mHead.layout(0, offset - mHead.getMeasuredHeight(), width, offset);
        mContent.layout(0, offset, mContent.getMeasuredWidth(), offset + contentHeight);
        mFoot.layout(0, offset + contentHeight, width, offset + contentHeight + mFoot.getMeasuredHeight());
    }
}
