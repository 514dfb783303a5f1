package jason.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stands in for jason.pulltorefreshlib.PullableListView (pull-to-refresh library that no registry
 * serves): the ListView a PullToRefreshLayout holds. The layout pulls it down when its first row
 * is at the top and up when its last row is at the bottom (or when it is empty).
 */
public class PullableListView extends ListView {
    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
