package cn.priridex.vcpro.common.view.expandlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView of ExpandableLayoutItem rows: a tap on a row opens its item, or closes it when open,
 * and closes the other open items.
 */
public class ExpandableLayoutListView extends ListView {

    public ExpandableLayoutListView(Context context) {
        super(context);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        String tag = ExpandableLayoutItem.class.getName();
        for (int i = 0; i < getChildCount(); i++) {
            ExpandableLayoutItem item = (ExpandableLayoutItem) getChildAt(i).findViewWithTag(tag);
            if (item == null) {
                continue;
            }
            if (getChildAt(i) == view && !item.isOpened()) {
                item.show();
            } else if (item.isOpened()) {
                item.hide();
            }
        }
        // The click listener runs after the toggle, so it sees the new open state.
        return super.performItemClick(view, position, id);
    }
}
