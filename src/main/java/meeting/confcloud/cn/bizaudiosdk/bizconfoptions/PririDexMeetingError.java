/*
 * Integer result codes for joining a meeting. 0 is success, 1 to 21 name specific join failures,
 * and 99 to 101 form a separate general group.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconfoptions;

/**
 * 会议基本错误
 * */

public interface PririDexMeetingError {

    /**
     *  加入会议失败信息
     * */
    int MEETING_ERROR_SUCCESS							= 0;
    /**
     * Each nonzero value here is a failure, so success can be tested against 0 alone.
     */
    int MEETING_ERROR_INCORRECT_MEETING_NUMBER			= 1;
    int MEETING_ERROR_TIMEOUT							= 2;
    int MEETING_ERROR_NETWORK_UNAVAILABLE				= 3;
    int MEETING_ERROR_CLIENT_INCOMPATIBLE				= 4;
    int MEETING_ERROR_NETWORK_ERROR						= 5;
    int MEETING_ERROR_MMR_ERROR						    = 6;
    int MEETING_ERROR_SESSION_ERROR					    = 7;
    int MEETING_ERROR_MEETING_OVER						= 8;
    int MEETING_ERROR_MEETING_NOT_EXIST				    = 9;
    int MEETING_ERROR_USER_FULL				            = 10;
    int MEETING_ERROR_NO_MMR				            = 11;
    int MEETING_ERROR_LOCKED				            = 12;
    int MEETING_ERROR_RESTRICTED			            = 13;
    int MEETING_ERROR_RESTRICTED_JBH		            = 14;
    int MEETING_ERROR_WEB_SERVICE_FAILED		        = 15;
    int MEETING_ERROR_REGISTER_WEBINAR_FULL		        = 16;
    int MEETING_ERROR_DISALLOW_HOST_RESGISTER_WEBINAR   = 17;
    int MEETING_ERROR_DISALLOW_PANELIST_REGISTER_WEBINAR = 18;
    int MEETING_ERROR_HOST_DENY_EMAIL_REGISTER_WEBINAR   = 19;
    int MEETING_ERROR_WEBINAR_ENFORCE_LOGIN				 = 20;
    /**
     * The join-specific codes run contiguously from 1 to 21 with no gaps.
     */
    int MEETING_ERROR_EXIT_WHEN_WAITING_HOST_START       = 21;

    /**
     * The numbering jumps from 21 to 99, so no code between 22 and 98 is defined.
     */
    int MEETING_ERROR_INVALID_ARGUMENTS                 =  99;
    int MEETING_ERROR_UNKNOWN							= 100;
    int MEETING_ERROR_INVALID_STATUS					= 101;
}
