// Stand-in for the meeting SDK: the base of the customised meeting screen. It shows the subclass's layout, fills the
// title bar with the meeting number, and takes Back as the end button and Menu as the "more" button.
package us.zoom.sdk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import meeting.confcloud.cn.bizaudiosdk.R;

public abstract class MeetingActivity extends FragmentActivity {
    static MeetingActivity current;

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(getLayout());
        if (ZoomSDK.getInstance().getInMeetingService().isMeetingConnected()) onMeetingConnected();
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        super.onDestroy();
    }

    protected void onMeetingConnected() {
        updateTitleBar();
    }

    protected void updateTitleBar() {
        TextView number = findViewById(R.id.txtMeetingNumber);
        number.setText(String.valueOf(ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber()));
    }

    /** @return true when the app has handled the click itself; otherwise the user leaves (or, as host, ends) the meeting */
    protected boolean onClickEndButton() {
        return false;
    }

    /** The "more" menu is the subclass's own. */
    protected void onClickMore() {
    }

    @Override
    public void onBackPressed() {
        InMeetingService service = ZoomSDK.getInstance().getInMeetingService();
        if (!onClickEndButton()) service.leaveCurrentMeeting(service.isMeetingHost());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyUp(keyCode, event);
        onClickMore();
        return true;
    }
}
