/*
 * Shared key strings under which values are stored and read, plus a few plain values that such
 * entries carry and one static list. Keys match by their string value, so two constants with the
 * same string address the same entry, while similar names with different strings address different
 * ones.
 */
package cn.priridex.vcpro.constant;

import cn.priridex.vcpro.model.BvRoomsByConfNo;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共静态常量
 */
public class PririDexConstants {
    public static final String TIME_ZONES_ID = "timeZoneId";
    public static final String TIME_ZONES_NAME = "timeZoneName";

    public static final String ROOM_ID = "roomId";
    public static final String CONF_PARTIES = "confParties";
    public static final String CONF_PARTIES_AVAILABLE = "confPartiesandavailable";
    public static final String CONF_NAME = "conf_name";
    public static final String CONF_PASSWORD = "conf_password";
    public static final String TIME = "time";
    public static final String DURATIONS = "durations";
    public static final String DURATIONS_HOUR = "durationsHour";
    public static final String DURATIONS_MINUTES = "durationsMinutes";
    public static final String YEAR = "year";
    /**
     * Holds the same string "timeZoneName" as TIME_ZONES_NAME above, so the two constants can be
     * used interchangeably as keys.
     */
    public static final String TIME_ZONE_NAME = "timeZoneName";
    public static final String MEETING_INVITATION_MSG = "meetingInvitationMsg";
    public static final String MEETING_NUMBER = "meetingNumber";
    public static final String CYCLE_MEETING = "cycleMeeting";
    public static final String CYCLE_MEETING_END_TIME = "cycle_meeting_end_time";
    public static final String EARLY_TIME = "earlyTime";
    public static final String EARLY_TIME_POSITION = "earlyTimePosition";
    public static final String AVAILAABLE_TIME = "availableTime";
    public static final String CONFNUMPARTIES = "confNumParties";
    public static final String BVROOMS_DATA = "bvroomsdata";
    public static final String ISSHOWBVROOMS = "isshowbvrooms";
    /**
     * AUTH_WELCOME and AUTH_LOGINJOIN are int values 1 and 2, not string keys, so they are
     * compared as numbers.
     */
    public static final int AUTH_WELCOME = 1; // 登录进入桌面
    public static final int AUTH_LOGINJOIN = 2; // 登录进入加入会议
    public static final String MEETING_ID = "meetingId";
    public static final String STARTTIME = "startTime";
    /**
     * "confName" differs from CONF_NAME's "conf_name", so these are two separate keys despite
     * their similar names.
     */
    public static final String CONFNAME = "confName";
    public static final String APPID = "YOUR_WECHAT_APP_ID";
    public static final String SOS_TYPE = "type_jnj";
    public static final String FROM_PAGE = "fromPage";
    public static final String VIRCONFID = "virConfId";
    public static final String CHECKVERSION_STRONG = "strong";
    public static final String CHECKVERSION_WEAK = "weak";
    public static final String FIRSTCHANGEPWD = "firstchangepwd";
    public static final String PRIVACY_POLICY = "isShowServiceagreementAndPrivacypolicy";
    public static final String PRIVACY_POLICY_JOINLOGIN = "isShowServiceagreementAndPrivacypolicyJoinLogin";
    public static final String PAGE_TYPE = "pageType";
    /**
     * These are Strings "1" to "3" for the entry keyed by PAGE_TYPE, so any comparison must use
     * string equality; the int 1 would not match "1".
     */
    public static final String PAGE_FROM_APPOINTMENT = "1"; //预约页面
    public static final String PAGE_FROM_EDIT = "2"; //修改页面
    public static final String PAGE_FROM_PERSONAL_SETTING = "3"; //会议管理跳到预约页面设置类型（ 例如：并发转专属修改信息 ）
    /**
     * A single mutable list, created once when the class loads and shared by all code that names
     * this field. It is a plain ArrayList and the field is not final, so entries added, or a new
     * list assigned, anywhere are seen everywhere afterward.
     */
    public static List<BvRoomsByConfNo> datas = new ArrayList<BvRoomsByConfNo>();
}
