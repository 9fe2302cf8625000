/*
 * Callback for the in-meeting end button, with a context and flag.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import android.content.Context;

public interface PririDexEndClickListener {
    /*会议内点击结束按钮的回调*/
    void onClickPririDexEndButton(Context context, boolean enable);
}
