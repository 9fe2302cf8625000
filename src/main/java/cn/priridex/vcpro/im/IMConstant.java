/*
 * String constants shared by the IM and calling code, used as keys and as type tags. The class has
 * no state or logic. Every field is a public static final String, so callers compare or store
 * these exact values, and changing one alters every lookup that uses it.
 */
package cn.priridex.vcpro.im;

public class IMConstant {
    /**
     * The keys in this first group are lowercase strings that differ from their field names, so
     * when tracing a use, search for the field rather than for the value.
     */
    public static final String CALLINGTYPE = "callingtype";
    public static final String CALLINNGUSERLIST = "callinglist";
    public static final String CONTACTSMEETING = "contactsmeeting";
    public static final String SAFE = "safe";
    public static final String WATERMARK = "watermark";
    public static final String AUTH = "auth";
    public static final String LOGSAVED = "logsave";

    public static final String BIZCONFSDKUTILS = "PririDexSDKUtils";
    public static final String METTINGID = "meetingId";
    public static final String MEETINGPWD = "meetingPwd";
    public static final String WATERMARK_INTERFACE = "watermarkinterface";

    //IM
    public static final String SID = "sid";
    public static final String SCHEMEURL = "schemeurl";
    /**
     * IMSID holds "SID" while SID just above holds "sid"; string comparison is case-sensitive, so
     * these are two distinct keys and cannot be swapped for each other.
     */
    public static final String IMSID = "SID";
    public static final String IMMESSAGE = "IMMessage";
    public static final String IMACCOUNT = "account";
    public static final String IMNICKNAME = "nickename";
    public static final String CONCURRENCY = "Concurrency";
    public static final String OrganizationalStructure = "OrganizationalStructure";
    public static final String MSGCONTENT = "messageContetn";
    public static final String SENDID = "sendId";
    /**
     * From here to the end, each value is spelled exactly as its field name, so a tag read back as
     * a string can be matched to its constant by name alone.
     */
    public static final String PROTOCAL_MEETING_JOIN_START = "PROTOCAL_MEETING_JOIN_START";
    public static final String APP_LOGIN = "APP_LOGIN";
    public static final String OUTLOOK_LOGIN = "OUTLOOK_LOGIN";
    public static final String OUTLOOK_START_MEETING = "OUTLOOK_START_MEETING";
    public static final String OUTLOOK_SCHEDULE_MEETING = "OUTLOOK_SCHEDULE_MEETING";
    public static final String OUTLOOK_EDIT_MEETING = "OUTLOOK_EDIT_MEETING";
    public static final String AD_LOGIN = "AD_LOGIN";
    public static final String CALL_CONTACT_MULTI = "CALL_CONTACT_MULTI";
    public static final String CALL_CONTACT_SINGLE = "CALL_CONTACT_SINGLE";
    public static final String CANCEL_CALL = "CANCEL_CALL";
    public static final String CALL_AGAIN = "CALL_AGAIN";
    public static final String CALL_SUCCESS_ACCEPT = "CALL_SUCCESS_ACCEPT";
    public static final String CALL_FAIL_BUSY = "CALL_FAIL_BUSY";
    public static final String CALL_FAIL_TIMEOUT = "CALL_FAIL_TIMEOUT";
    public static final String CALL_FAIL_REFUSE = "CALL_FAIL_REFUSE";
    public static final String CALL_IN_MEETING = "CALL_IN_MEETING";
}
