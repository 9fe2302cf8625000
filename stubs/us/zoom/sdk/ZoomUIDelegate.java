// Stand-in for the meeting SDK: the app's hooks into the meeting UI.
package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface ZoomUIDelegate {
    boolean onClickInviteButton(Context context, List<MeetingInviteMenuItem> items);

    void afterMeetingMinimized(Activity activity);
}
