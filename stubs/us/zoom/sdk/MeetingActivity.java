// Stand-in for the meeting SDK: the base of the customised meeting screen. It shows the subclass's layout, fills the
// title bar with the meeting number, shows the live-stream panel while the meeting streams live, and takes Back as
// the end button and Menu as the "more" button. Its title bar has the invite button, which asks the app's UI delegate.
package us.zoom.sdk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import meeting.confcloud.cn.bizaudiosdk.R;

public abstract class MeetingActivity extends FragmentActivity {
    static MeetingActivity current;
    private final InMeetingLiveStreamController.InMeetingLiveStreamListener livePanel = status -> findViewById(R.id.panelLiveStream)
            .setVisibility(status == InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed ? View.VISIBLE : View.GONE);

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(getLayout());
        TextView invite = new TextView(this);
        invite.setText("邀请");
        invite.setOnClickListener(v -> {
            ZoomUIDelegate delegate = ZoomSDK.getInstance().getZoomUIService().delegate;
            if (delegate != null) delegate.onClickInviteButton(this, new ArrayList<>());
        });
        ((ViewGroup) findViewById(R.id.txtMeetingNumber).getParent()).addView(invite);
        ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController().addListener(livePanel);
        ZoomSDK.post(() -> {
            ZoomSDK.getInstance().getMeetingService().connected();
            if (ZoomSDK.getInstance().getInMeetingService().isMeetingConnected()) onMeetingConnected();
        });
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController().removeListener(livePanel);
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
