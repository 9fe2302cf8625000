/*
 * A header whose only child is a centred hint TextView. XListView grows that TextView's height as
 * the user pulls, and setState swaps its text between the load string and the release string.
 */
package cn.priridex.vcpro.common.xList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;

import cn.priridex.vcpro.R;

/**
 * Pull-down header of the list. Its visible height follows the pull; the hint tells whether a
 * release will load.
 */
public class XHeaderView extends LinearLayout {

    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;

    @BindString(R.string.load_more)
    String load_more;
    @BindString(R.string.reslse_to_loading)
    String res_load;
    @BindString(R.string.nothing_to_loading)
    String nothing_loading;

    private TextView mHintView;

    public XHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public XHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Fills the @BindString fields; it must run before the setText below, which reads
        // load_more.
        new XHeaderView_ViewBinding(this);
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        mHintView.setText(load_more);
        // The hint starts at height 0, so the header takes no space until a pull.
        addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setState(int state) {
        mHintView.setText(state == STATE_READY ? res_load : load_more);
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mHintView.getLayoutParams();
        // Negative heights are clamped to 0, so getVisibleHeight never reports a negative value
        // once this has run.
        lp.height = Math.max(height, 0);
        mHintView.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        return mHintView.getLayoutParams().height;
    }
}
