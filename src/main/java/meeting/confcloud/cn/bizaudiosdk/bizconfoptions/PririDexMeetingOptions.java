package meeting.confcloud.cn.bizaudiosdk.bizconfoptions;

/**
 * 会议配置项
 * */
public class PririDexMeetingOptions {

	/**
	 * 是否需要禁用“启用车载模式”按钮
	 */
	public boolean no_driving_mode = false;
	
	/**
	 * 是否需要禁用“邀请”按钮
	 */
	public boolean no_invite = false;
	
	/**
	 * 禁用会议结束提示信息
	 */
	public boolean no_meeting_end_message = false;
	
	/**
	 * 禁用会议错误提示信息
	 */
	public boolean no_meeting_error_message = false;
	
	/**
	 * 是否需要禁用顶部的SessionName，SessionID按钮
	 */
	public boolean no_titlebar  = false;
	
	/**
	 * 是否需要禁用底部操作条区域的所有基本功能按钮（包括“连接及连接音频”按钮、“屏幕共享中”按钮、“更多”按钮图标）
	 */
	public boolean no_bottom_toolbar   = false;
	
	/**
	 * 是否需要禁用底部工具栏(操作条区域)的“连接音频”按钮
	 */
	public boolean no_dial_in_via_phone = false;
	
	/**
	 * 是否需要禁用“呼出电话”功能
	 */
	public boolean no_dial_out_to_phone  = false;
	
	/**
	 * 是否需要禁用底部工具栏(操作条区域)的“断开音频”按钮
	 */
	public boolean no_disconnect_audio  = false;
	
	/**
	 * 是否需要禁用底部工具栏(操作条区域)的“屏幕共享”按钮
	 */
	public boolean no_share = false;
	
	/**
	 * 是否需要禁用底部工具栏(操作条区域)的“视频开关”按钮
	 */
	public boolean no_video = false;
	
	/**
	 * 指定邀请的方式，可使用BizInviteOptions组合的值来实现，默认是“INVITE_ENABLE_ALL”，即可通过邮件和短信来邀请加入会议
	 */
	public int invite_options  =BizInviteOptions.INVITE_ENABLE_ALL;
	
	/**
	 *  用于将用户ID号与自己的业务系统的ID号进行关联，这样当与会者加入任何会议以后，我们都可以用过这个该自己定义的ID号来取得当前与会者
	 */
	public String  participant_id = null;


    /**
     * 用于将meeting id号与自己的业务系统的ID号进行关联
     */
    public String  custom_meeting_id=null;

    /**
     *  会议列表上、底部工具栏图标隐藏设置，参考BizConfMeetingViewsOptions中NO_BUTTON_LEAVE、NO_BUTTON_PARTICIPANTS等常量
     * */
    public  int meeting_views_options = 0;
}
