/*
 * Callback given the user id of the meeting's new host.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface PririDexMeetingHostChangeListener {
    /*主持人变更的回调*/
    void onMeetingHostChangedPririDex(long userId);
}
