// Stand-in for the meeting SDK: options of joining a meeting, those of starting one and a few more.
package us.zoom.sdk;

public class JoinMeetingOptions extends StartMeetingOptions {
    public boolean no_video, no_webinar_register_dialog;
    public String webinar_token;
}
