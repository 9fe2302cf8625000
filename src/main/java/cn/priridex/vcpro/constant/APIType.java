/*
 * Integer codes, one for each kind of server request, held as public static final int fields so
 * each is a compile-time constant that can serve as a case label in a switch. The numbering has
 * gaps: 1 to 27, then 32 to 38, 40 to 48, 52 to 66, then 70, 71 and 611. Every value in the class
 * is distinct, so check a new code against the whole list rather than taking the next number.
 */
package cn.priridex.vcpro.constant;

/**
 * API 类型
 */

public class APIType {
    /**
     * The first nine codes are written in hexadecimal, but 0x0001 through 0x0009 equal decimal 1
     * through 9, so they belong to the same sequence as the decimal codes below.
     */
    public static final int REQUEST_LOGIN = 0x0001;
    public static final int REQUEST_MEETING_BY_ID = 0x0002; // 通过ID获得会议
    public static final int REQUEST_USER_APPOINTED_MEETINGS = 0x0003; // 获得指定用户 某一段时间内会议列表
    public static final int REQUEST_ALL_ROOMS = 0x0004; // 获取所有的配置可列出的会议室
    public static final int REQUEST_MEETINGS_OF_SPECIFIED_ROOM = 0x0005; // 根据会议室ID获得该会议室在某个日期内的所有会议
    public static final int REQUEST_ROOMS_AND_MEETINGS_BY_DATE = 0x0006; // 根据日期和用户名获取 ：1、用户可以列出的所有会议室 2、当前会议室的所有预约会议
    public static final int REQUEST_APPLY_FOR_NEW_ROOM = 0x0007; //申请一个新的会议室
    public static final int REQUEST_ROOM_SIZE_TYPE = 0x0008; // 获得所有会议室规格表
    public static final int REQUEST_APPOINT_MEETING_OF_EXCLUSIVE_USER = 0x0009; // 预约专属时间会议
    /**
     * Decimal 10 follows 0x0009, which is 9, so the change from hex to decimal notation leaves no
     * gap and no overlap.
     */
    public static final int REQUEST_APPOINT_MEETING_OF_SHARE_USER = 10; // 预约并发型会议
    public static final int REQUEST_RECOMMOND_ROOMS = 11; // 获取推荐会议室设备
    public static final int REQUEST_MODIFY_MEETING_OF_EXCLUSIVE = 12; // 修改专属会议
    public static final int REQUEST_CANCEL_MEETING = 13; // 取消会议
    public static final int REQUEST_MODIFY_USER_INFO = 14; // 修改用户信息
    public static final int REQUEST_MODIFY_USER_PASSWORD = 15; // 修改用户密码
    public static final int REQUEST_UPLOAD_USER_PHOTO = 16; // 上传用户照片
    public static final int REQUEST_MESSAGE_TEMPLATE = 17; // 获取短信邀请模板
    public static final int REQUEST_EMAIL_TEMPLATE = 18; // 获取邮件邀请模板
    public static final int REQUEST_MAIL_OF_MODIFY_USER_PASSWORD = 19; // 通过邮件方式修改用户密码
    public static final int REQUEST_SEED_BACK_INFO = 20; // 发送意见反馈
    public static final int REQUEST_MODIFY_MEETING_OF_SHARE = 21; // 修改并发型会议
    public static final int REQUEST_MODIFY_MEETING_EXL_SETTING = 22; //修改专属会议设置
    public static final int REQUEST_UPDATE_VERSION = 23; //检测是否需要更新版本
    public static final int REQUEST_AUTH_LOGIN = 24; // 鉴权登录 创建会议 预约会议
    public static final int REQUEST_CHECK_MEETING_NUMBER = 25; // 检测用户可用易会号

    public static final int REQUEST_SSO = 26; //sso登录获取sesion
    public static final int REQUEST_END_TIME_AND_REMAIND_TIME = 27; //获取会议持续时间及会议剩余时长

    public static final int REQUEST_LOGIN_AD = 40; //AD登录
    public static final int REQUEST_IMCONTACTS=41;//获取通讯录列表
    public static final int REQUEST_IMICON=42;//获取im联系人头像

    public static final int REQUEST_SHAREOPENINGCONFMODIFY=43;//修改进行中的并发会议
    public static final int REQUEST_GETREMAINNUMPARTIES=44;//获取剩余方数
    public static final int REQUEST_CHECKSITESIGNAD=45;//校验免登录验证码的可用性
    public static final int REQUEST_SAVEEVENTLOG=46;//保存用户操作事件

    /**
     * Code 47 continues the run that starts at 40. After 48 the numbering jumps to 52, so 49 to 51
     * and 54 are unused in this class.
     */
    public static final int REQUEST_CONFREMAINDTIMRBF=47;//即将结束会议前，获取会议剩余时间
    public static final int REQUEST_IMCONTACTS_DEPTTREE=48;//获取部门树结构
    public static final int REQUEST_IMCONTACTS_BYPAGE=52;//分页获取部门树结构
    public static final int REQUEST_IMCONTACTS_SEARCH_BYPAGE=53;//分页搜索通讯录

    public static final int REQUEST_IMCONTACTS_ADDUNVITERS=55;//添加邀请人员
    public static final int REQUEST_IMCONTACTS_ATTENDEELIST=56;//获取通讯录人员列表

    public static final int REQUEST_GETBINDUSERBYMOBILE=57;//根据手机号获取已绑定用户
    public static final int REQUEST_SENDSMSBYPHONE = 58;//发送短信验证码
    public static final int REQUEST_CHECKSMSCODEBYPHONE = 59;//接验短信验证码

    public static final int REQUEST_RESETPASSWORD = 60;//重置密码
    public static final int REQUEST_GETCONFINFOBYMEETINGNUMBER = 61;//通过会议号获取会议信息
    public static final int REQUEST_GETCONFREMAINNUMPARTIS = 63;//通过易会号和用户名获取账号可用的方数
    public static final int REQUEST_GETALLCOUNTRYCODE = 65;//国际手机区号
    public static final int REQUEST_GETLOGININFOBYUSERANDSITE = 66;//根据用户名和站点获取登录信息

    /**
     * 611 lies far outside the 1 to 71 range that holds every other code, and 61 is already taken
     * by REQUEST_GETCONFINFOBYMEETINGNUMBER.
     */
    public static final int REQUEST_BINDMOBILE = 611;//绑定手机号


    /**
     * Codes 32 to 38 are declared here, below higher codes, yet they fill the gap between 27 and
     * 40. Declaration order has no effect on any value.
     */
    public static final int REQUEST_INVITEBVROOMS = 32;
    public static final int REQUEST_GETBVROOMSBYCONFNO = 33;
    public static final int REQUEST_GETINVITEDBVROOMS = 34;
    public static final int REQUEST_DELETEBVROOMS = 35;
    public static final int REQUEST_GET_AllBVROOMS = 36;
    public static final int REQUEST_ROOM_GET_AVAILABLEROOMS=37;//预约查询会议室占用时间类型

    public static final int REQUEST_CHECKISTIMEON=38;//预约查询会议室占用时间类型

    public static final int REQUEST_UPLOADUSERLOG = 71;//上传日志
    /**
     * 70 is declared after 71; as with the block above, only the literal values matter, not the
     * order of the fields.
     */
    public static final int REQUEST_MODIFY_USER_INFO_STRICT = 70; // 修改用户信息 Strict模式
}
