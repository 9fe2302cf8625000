package meeting.confcloud.cn.bizaudiosdk.bizconfoptions;

/**
 * Each constant is its own bit, from 1 to 1 << 9, so flags combine with bitwise OR into
 * PririDexMeetingOptions.meeting_views_options. For example, NO_BUTTON_VIDEO | NO_BUTTON_LEAVE
 * gives 1 + 128 = 129. Zero hides nothing. A new flag needs an unused bit, starting at 1 << 10.
 */
public class PririDexMeetingViewsOptions {

    /**
     * options: hide the Video button in action bar for phone UI.
     */
    public static final int NO_BUTTON_VIDEO = 1;


    /**
     * options: hide the Audio button in action bar for phone UI.
     */
    public static final int NO_BUTTON_AUDIO = 1 << 1;


    /**
     * options: hide the Share button in action bar for phone UI.
     */
    public static final int NO_BUTTON_SHARE = 1 << 2;


    /**
     * options: hide the Participants button in action bar for phone UI.
     */
    public static final int NO_BUTTON_PARTICIPANTS = 1 << 3;


    /**
     * options: hide the More button in action bar for phone UI.
     */
    public static final int NO_BUTTON_MORE = 1 << 4;


    /**
     * options: hide the Text of meeting ID in action bar for phone UI.
     */
    public static final int NO_TEXT_MEETING_ID = 1 << 5;


    /**
     * options: hide the Text of meeting password in action bar for phone UI.
     */
    public static final int NO_TEXT_PASSWORD = 1 << 6;


    /**
     * options: hide the Leave button in action bar for phone UI.
     */
    public static final int NO_BUTTON_LEAVE = 1 << 7;

    /**
     * options: hide the switch camera button in bottom action bar for phone UI.
     */
    public static final int NO_BUTTON_SWITCH_CAMERA = 1 << 8;

    /**
     * 在音频选项中隐藏Switch Audio Source 音频转换按钮。没有此按钮，用户无法在扬声器和听筒之间切换，也无法连接/断开蓝牙音频设备。
     */
    public static final int NO_BUTTON_SWITCH_AUDIO_SOURCE = 1 << 9;


}
