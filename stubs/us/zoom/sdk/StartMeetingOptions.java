// Stand-in for the meeting SDK: options of starting a meeting (custom_meeting_id is the meeting topic).
package us.zoom.sdk;

public class StartMeetingOptions {
    public String participant_id, custom_meeting_id;
    public int invite_options, meeting_views_options;
    public boolean no_audio, no_titlebar, no_bottom_toolbar, no_invite, no_driving_mode, no_dial_in_via_phone,
            no_dial_out_to_phone, no_meeting_end_message, no_meeting_error_message;
}
