/*
 * Keeps the shown item in mCurrentItem and a partial drag in mScrollOffset; each full item height
 * dragged turns the wheel one item. On release, an offset past half an item height turns one more
 * item, then the offset goes back to zero. A non-cyclic wheel at either end can be pulled at most
 * a third of an item height past its last item.
 */
package com.jason.mylibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jason.mylibrary.adapter.ArrayWheelAdapter;

/**
 * Stands in for com.jason.mylibrary.widget.WheelView (picker wheel of a library that no registry
 * serves): shows a few items of an ArrayWheelAdapter with the current one in the middle between two
 * lines; dragging up or down turns the wheel item by item (wrapping round when cyclic).
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean mCyclic;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    /** How far the items are dragged from their places, in pixels (down is positive). */
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(Math.max(1f, textSize / 16));
        mItemHeight = (int) (textSize * 2.5f);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        mScrollOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Makes index the current item; out of range it wraps round when cyclic, else it is kept in range. */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        mCurrentItem = index;
        mScrollOffset = 0;
        invalidate();
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth() + mItemHeight * 3, widthMeasureSpec);
        int height = resolveSize(mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int half = mVisibleItems / 2 + 1;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = mAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            mTextPaint.setColor(distance < 0.5f ? Color.BLACK : Color.GRAY);
            canvas.drawText(text.toString(), centerX, y - textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastY);
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles on the item nearest the middle.
                scrollBy(event.getY() - mLastY);
                if (mScrollOffset > mItemHeight / 2f) {
                    turn(-1);
                } else if (mScrollOffset < -mItemHeight / 2f) {
                    turn(1);
                }
                mScrollOffset = 0;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private void scrollBy(float dy) {
        mScrollOffset += dy;
        // Dragging down by one item height brings the previous item to the middle.
        while (mScrollOffset > mItemHeight && turn(-1)) {
            mScrollOffset -= mItemHeight;
        }
        while (mScrollOffset < -mItemHeight && turn(1)) {
            mScrollOffset += mItemHeight;
        }
        if (!mCyclic) {
            if (mCurrentItem == 0 && mScrollOffset > 0) {
                mScrollOffset = Math.min(mScrollOffset, mItemHeight / 3f);
            }
            if (mCurrentItem == itemsCount() - 1 && mScrollOffset < 0) {
                mScrollOffset = Math.max(mScrollOffset, -mItemHeight / 3f);
            }
        }
        invalidate();
    }

    /** Moves the current item by step; false when a non-cyclic wheel is at its end. */
    private boolean turn(int step) {
        int count = itemsCount();
        int next = mCurrentItem + step;
        if (mCyclic) {
            mCurrentItem = ((next % count) + count) % count;
            return true;
        }
        if (next < 0 || next >= count) {
            return false;
        }
        mCurrentItem = next;
        return true;
    }
}
