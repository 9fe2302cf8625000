/*
 * Runs the join-by-number screen and handles incoming meeting links whose paths are /join, /start
 * or /appsso. Startup stores the launch intent and initialises the meeting SDK; onTick then parses
 * that intent and sends each path to its own handler. Manual and link joins both go through
 * requestEndTime to the presenter, whose answers come back through the LoginView callbacks, mainly
 * checkMeetingNumberSuccess, confInfoBymeetingNumber and checkMeetingEndTimeSuccess. The shared
 * field schemeMeetingType, set before each request, picks the branch every callback takes, and
 * some branches first log in to ZoomSDK and continue in onZoomSDKLoginResult. The voice, video and
 * mute checkmarks are kept in SharedPreferences and applied to the SDK before a join.
 */
package cn.priridex.vcpro.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.EncryptionDecryption;
import cn.priridex.common.util.SystemUtil;
import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.AuthCallBackClickListener;
import cn.priridex.vcpro.common.interfaces.DialogOneButtonClickListener;
import cn.priridex.vcpro.common.interfaces.DialogUpdateClickListener;
import cn.priridex.vcpro.common.interfaces.PopwindowClickListener;
import cn.priridex.vcpro.common.interfaces.SDKInitialListener;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.util.SaveEventLogUtils;
import cn.priridex.vcpro.common.view.dialog.CustomToast;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.PopwindowUtil;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.im.utils.AppManager;
import cn.priridex.vcpro.model.LoginInfoMode;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.presenter.LoginView;
import cn.priridex.vcpro.module.login.presenter.WelcomeLoginPresenter;
import cn.priridex.vcpro.module.setting.activity.AboutActivity;

import com.bramezo.sdk.util.MDMUtils;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import meeting.confcloud.cn.bizaudiosdk.AudioServers;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.ActionListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizMeetingFinishedListener;
import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKAuthenticationListener;

/**
 * One object acts as the screen, the presenter's view and the listener for SDK setup, ZoomSDK
 * authentication, meeting status, dialogs, the history popup and the about menu, so all of their
 * callbacks share the fields below.
 */
public class LoginJoinActivity extends BaseActivity implements SDKInitialListener, PopwindowClickListener,
		LoginView, ActionListener,PririDexMeetingServiceListener,
		ZoomSDKAuthenticationListener,AuthCallBackClickListener, DialogOneButtonClickListener, DialogUpdateClickListener, PopupMenu.OnMenuItemClickListener {

	/**
	 * Views are bound by ButterKnife from R.layout.activity_login_join. The checkmark ImageViews
	 * stand in for checkboxes: VISIBLE means the option is on.
	 */
	@BindView(R.id.login_join_id)
	EditText et_userid;
	@BindView(R.id.login_join_name)
	EditText et_username;
	@BindView(R.id.btn_meeting_list)
	FrameLayout popWindowShow;
	@BindView(R.id.meeting_logi_join_background)
	LinearLayout meetingBackground;
	@BindView(R.id.join_checkbox_connect_voice_checked)
	ImageView connectVoice;
	@BindView(R.id.join_checkbox_open_video_checked)
	ImageView openVideo;
	@BindView(R.id.join_checkbox_automute_checked)
	ImageView join_checkbox_automute_checked;
	@BindView(R.id.tv_returnMeeting)
	TextView tv_returnMeeting;
	@BindView(R.id.version_code)
	TextView versionCode;
	@BindView(R.id.tv_agreement)
	TextView tv_agreement;
	@BindView(R.id.checkbox)
	CheckBox checkBox;
	@BindView(R.id.login_button_back_login)
	Button login_button_back_login;
	@BindView(R.id.ivAbout)
	ImageView ivAbout;
	/**
	 * hint_login_name and hint_login_join_name are both bound to the same string resource.
	 */
	@BindString(R.string.hint_join_name)
	String name;
	@BindString(R.string.hint_login_join_name)
	String hint_login_name;
	@BindString(R.string.login_join_id)
	String hint_login_join_id;
	@BindString(R.string.hint_login_join_name)
	String hint_login_join_name;
	@BindString(R.string.meeting_not_open)
	String meeting_not_open1;
	@BindString(R.string.meeting_open_time)
	String meeting_not_open2;
	@BindString(R.string.meeting_finish)
	String meetingFinish;
	@BindString(R.string.check_meeting_falied)
	String checkMeetingFalied;
	@BindString(R.string.meetingJoinFailed)
	String meetingJoinFailed;
	@BindString(R.string.in_meeting)
	String inMeeting;
	@BindString(R.string.join_meeting_id_size)
	String joinMeetingSize;
	/**
	 * Holds the intent last passed to fillData. agreementStartorJoinMeeting reads the link from
	 * here, not from getIntent().
	 */
	Intent mIntent;
	/**
	 * Query values from open API links. When both openApi_Site_sign and openApi_Bak are non-empty,
	 * the link handlers choose types 3 or 4, and onMeetingStatusChanged clears the user cache once
	 * the meeting goes idle.
	 */
	String openApi_Site_sign , openApi_User_id ,
			openApi_Login_name , openApi_Conf_no, openApi_Timestamp, openApi_Bak
			,	openApi_Name;

	private int cursor = 0, before_length;
	/**
	 * Main presenter, built with false. onMeetingFinished builds a separate one with true for its
	 * re-login.
	 */
	private WelcomeLoginPresenter presenter = new WelcomeLoginPresenter(this, false);
	/**
	 * Meeting number for types 1 and 2. It comes from the text box or from the link's confno, and
	 * it is the number sent to getConfInfoBymeetingNumber and to the watermark joins.
	 */
	private String meetingNo;
	/**
	 * 判断是否授权
	 */
	private boolean isAuth;
	/**
	 * 是否启会
	 */
	private boolean isStart;
	private String userNameJoinMeeting = "";
	private String cuidJoinMeeting = "";
	private String tempPassword;
	/**
	 * Read by checkMeetingNumberSuccess, confInfoBymeetingNumber and onZoomSDKLoginResult to pick
	 * which number and which start or join call to use. It starts at 0, the start-link case, until
	 * a button press or a link sets it.
	 */
	private int schemeMeetingType = 0;//0:协议启会,1:协议加会,2:点击加会,3:open API协议启会,4:open API协议加会
	/**
	 * Set only just before a ZoomSDK login begins in the watermark methods, so that
	 * onZoomSDKLoginResult can finish the start or join once the login succeeds.
	 */
	private MeetingInfo mMeetingInfo;

	/**
	 * Values from a type 0 start link. checkMeetingNumberSuccess, urlStartMeetingLoginFail,
	 * startMeetingNoWaterMark and the watermark start read them later.
	 */
	private String urlUid, urlConfNo, urlUserName, urlCuidStartMeetign ;
	/*
	 * 会议监听
	 *
	 * */
	BizMeetingFinishedListener meetingListener = new BizMeetingFinishedListener() {
		@Override
		public void onMeetingFinished() { // 会议结束
			LogutilGeorge.logi("加会界面-会议结束","onMeetingFinished");
			// Clears the start and auth flags and the cached in-meeting flag, so the next link is
			// not turned away as "already in meeting".
			if (isStart()) {
				setStart(false);
			}
			UserCache.getInstance().setMeetingIng(false);
			setAuth(false);
			Uri uri = null;
			Intent intent = getIntent();
			try {
				// Reads the current intent again, not mIntent; onNewIntent calls setIntent, so
				// this sees the latest link. Its data is URL-decoded before parsing.
				uri = Uri.parse(intent == null ? null : URLDecoder.decode(String.valueOf(intent.getData()), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Only sessions opened from a join or start link lead to a re-login. A meeting joined
			// by hand leaves this screen as it is.
			if (uri != null &&(uri.getPath().contains("/join") || uri.getPath().contains("/start"))) {
				LogutilGeorge.logi("BizMeetingFinishedListener", "=UserCache.getmInstance().isLoginPro()="+UserCache.getmInstance().isLoginPro());
				if (UserCache.getmInstance().isLoginPro() && !TextUtils.isEmpty(UserCache.getInstance().getLoginName()) && !TextUtils.isEmpty(UserCache.getInstance().getLoginPassword())) {
					// If HomeActivity is already on the stack, finishing uncovers it. Otherwise a
					// fresh login runs with the cached credentials, and it needs both the name and
					// the password to be non-empty.
					if (AppManager.getAppManager().isIncludeHomeActivity(HomeActivity.class)) {
						finish();
					}else {
						presenter.setLoginName(UserCache.getInstance().getLoginName());
						new WelcomeLoginPresenter(LoginJoinActivity.this, true).serverLogin(UserCache.getInstance().getLoginName(), UserCache.getInstance().getLoginPassword());
					}
				}
			}

		}

		@Override
		public void inMeetingStatus() { //在会议中
			LogutilGeorge.logi("加会界面-会议结束","inMeetingStatus");

		}
	};

	/**
	 * Path of the last link handled. checkMeetingEndTimeSuccess compares it with "/start" and
	 * checkMeetingNumberSuccess tests it for emptiness. It keeps its value for the rest of the
	 * activity's life.
	 */
	String path = "";

	/**
	 * Compares the end of the language code, so "zh" gives true and "en" gives false.
	 */
	public boolean isZh(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String language = locale.getLanguage();
		if (language.endsWith("zh")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * initLogic starts the update check, initView fills the form, fillData stores the intent and
	 * starts SDK setup, and mClick attaches the agreement listener. The meeting service listener
	 * added here is reset to null in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogutilGeorge.logi("Activity生命周期", "--LoginJoinActivity onCreate--");
		setContentView(R.layout.activity_login_join);
		initLogic();
		initView();
		fillData(getIntent());
		mClick();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		//竖屏：
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		LogutilGeorge.logi("设备分辨率", "screenWidth=" + screenWidth
				+ "----screenHeight=" + screenHeight);
		AudioServers.getInstance(this).addPririDexMeetingServiceListener(this);
	}

	/**
	 * Stores the opposite of the checkbox. Checked saves false, and initView reads false (the
	 * default) as "check the box", so the box starts checked on a first run.
	 */
	private void mClick() {
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					SharedPreferenceUtil.getInstance().setBoolean("isShowServiceagreementAndPrivacypolicyJoinLogin",false);
				}else {
					SharedPreferenceUtil.getInstance().setBoolean("isShowServiceagreementAndPrivacypolicyJoinLogin",true);
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogutilGeorge.logi("Activity生命周期", "--LoginJoinActivity onSaveInstanceState--");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogutilGeorge.logi("Activity生命周期", "--LoginJoinActivity onRestoreInstanceState--");
	}

	/**
	 * The version check runs only when CustomController allows it. Its result arrives in
	 * showUpdateSuccess.
	 */
	@Override
	protected void initLogic() {
		super.initLogic();
		if (CustomController.Companion.getVersionUpdate()) {
			presenter.checkUpdate(getVersion());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogutilGeorge.logi("Activity生命周期", "LoginJoinActivity --onStart--");
	}

	/**
	 * Analytics page tracking here is matched by onPageEnd and onPause in onPause. The mini
	 * meeting window is pointed at this activity on every resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		LogutilGeorge.logi("Activity生命周期", "LoginJoinActivity --onResume--");
		MobclickAgent.onPageStart(getClass().getName()); //友盟
		MobclickAgent.onResume(this); //友盟
		if (ZoomSDK.getInstance().getMeetingService() != null && ZoomSDK.getInstance().getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING){
			tv_returnMeeting.setVisibility(View.GONE);
		}else {
			tv_returnMeeting.setVisibility(View.GONE);
		}
		BizVideoService.getInstance(this).setMiniWindows(this);
		LogutilGeorge.logi("最小化会议","LoginJoinActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogutilGeorge.logi("Activity生命周期", "LoginJoinActivity --onPause--");
		MobclickAgent.onPageEnd(getClass().getName()); //友盟
		MobclickAgent.onPause(this); //友盟
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogutilGeorge.logi("Activity生命周期", "LoginJoinActivity --onStop--");
	}


	/**
	 * setIntent lets the later getIntent() reads in onMeetingFinished and
	 * checkMeetingEndTimeSuccess see the new link. fillData restarts SDK setup, which brings the
	 * new link back through onTick.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		fillData(intent);
		LogutilGeorge.logi("schemeurl", "协议会议 fillData onNewIntent()");
	}

	@OnClick({R.id.login_join_button_join, R.id.connect_voice, R.id.open_video,R.id.autoMute, R.id.btn_meeting_list,R.id.login_button_back_login,
			R.id.tv_agreement, R.id.ivAbout,R.id.tv_returnMeeting})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_join_button_join:
				// Joining is blocked until the privacy agreement box is checked.
				if (!checkBox.isChecked()){
					ToastUtil.show(R.string.agree_Privacy);
					return;
				}
				// 判断网络状态返回
				if (!NetworkUtil.isNetworkAvailable()) {
					showError(401, null, null);
					return;
				}
				meetingNo = et_userid.getText().toString().trim();
				String userName = et_username.getText().toString().trim();
				// Both the meeting number and the display name must be non-empty after trimming.
				if (StringUtil.isEmpty(meetingNo) || StringUtil.isEmpty(userName)) {
					CustomToast.show(meetingJoinFailed, 0);
					return;
				}
				// The voice and video checkmarks are written to the SDK and to preferences before
				// the join starts.
				isShowVoice();
				isShowVideo();
				//去除ZOOM产品，会议号“-” 全半角空格逻辑
				meetingNo = getFinalMeetingNo(meetingNo);

				// The limit applies after hyphens and spaces are removed. For example, "123-456
				// 789 01" becomes "12345678901", 11 characters, and passes; 12 digits give error
				// 406.
				if (meetingNo.length() > 11) {
					showInfo(406, joinMeetingSize);
					return;
				}
				// Type 2 marks a join typed by hand. The callbacks will then use meetingNo instead
				// of the link fields.
				schemeMeetingType = 2;
				requestEndTime(meetingNo, userName);
				break;
			//切换界面
			case R.id.login_button_back_login:
				startActivity(new Intent(LoginJoinActivity.this, LoginActivity.class));
				finish();
				break;
			//开启应用内通话
			case R.id.connect_voice: {
				// Each tap flips the checkmark's visibility, and the next line writes the new
				// state to the SDK and to preferences.
				int visibility = connectVoice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
				connectVoice.setVisibility(visibility);
				isShowVoice();
				break;
			}
			//开启视频
			case R.id.open_video: {
				int visibility = openVideo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
				openVideo.setVisibility(visibility);
				isShowVideo();
				break;
			}
			//设置-默认开启静音
			case R.id.autoMute:
				int visibilityAutomatic = join_checkbox_automute_checked.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
				join_checkbox_automute_checked.setVisibility(visibilityAutomatic);
				isAutoaticMute();
				break;
			// The history popup is as wide as the background layout and drops below the number
			// field. A pick returns through popwindowClick or refreshHistoryImg.
			case R.id.btn_meeting_list:
				PopwindowUtil.getmInstance().showSelectNumberPoupWindow(this, meetingBackground.getWidth(), this, 410)
						.showAsDropDown(et_userid, 2, -5);
				break;
			case R.id.tv_agreement:
				Intent intent = new Intent();
				intent.setData(Uri.parse(getResources().getString(R.string.privacy_policy_url)));
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent);
				break;
			case R.id.ivAbout:
				// Opens the login menu; selections go to onMenuItemClick.
				PopupMenu popup = new PopupMenu(LoginJoinActivity.this, view);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.loginmenu, popup.getMenu());
				popup.setOnMenuItemClickListener(this);
				popup.show();
				break;
			// Hides the ZoomSDK mini window and returns to the running meeting.
			case R.id.tv_returnMeeting:
				ZoomSDK.getInstance().getZoomUIService().hideMiniMeetingWindow();
				ZoomSDK.getInstance().getMeetingService().returnToMeeting(this);
				break;

		}

	}

	/**
	 * 设置默认静音
	 */
	private void isAutoaticMute() {

		// Writes the same value to the SDK's join-muted setting and to the "auto_mute" preference,
		// which updateCheckBoxes reads back.
		if (join_checkbox_automute_checked.getVisibility() == View.VISIBLE) {
			BizVideoService.getInstance(LoginJoinActivity.this).setMuteMyMicrophoneWhenJoinMeeting(true);
			SharedPreferenceUtil.getInstance().setBoolean("auto_mute", true);
		} else {
			BizVideoService.getInstance(LoginJoinActivity.this).setMuteMyMicrophoneWhenJoinMeeting(false);
			SharedPreferenceUtil.getInstance().setBoolean("auto_mute", false);
		}

	}

	/**
	 * 去除ZOOM产品，会议号“-” 全半角空格逻辑
	 * @param meetingNumber
	 * @return
	 */
	private String getFinalMeetingNo(String meetingNumber) {
		if (meetingNumber.contains("-")){
			meetingNumber = meetingNumber.replace("-","");
		}
		if (meetingNumber.contains(" ")) {
			meetingNumber = meetingNumber.replace(" ", "");
		}
		return meetingNumber;
	}

	/**
	 * 开始加入会议
	 */
	private void startMeeting(String uid, String uName, String token, String confNo) {
		// Asks the presenter for the meeting's terminal time using only confNo, with "true" as the
		// second argument.
		presenter.requestServiceGetMeetingTerminalTime(confNo, "true");

	}

	/**
	 * 请求会议结束时间
	 * 只读-显示会议号和名称
	 */
	private void requestEndTime(String meetingNo, String userName) {
		// An empty name falls back to the cached join name for the current login state.
		if ( TextUtils.isEmpty(userName)) {
			if (UserCache.getInstance().isLoginPro()) {
				userNameJoinMeeting = UserCache.getInstance().getLoginJoinMeetingName();
			} else {
				userNameJoinMeeting = UserCache.getInstance().getNoLoginJoinMeetingName();
			}
		}else {
			userNameJoinMeeting = userName;
		}
		// The loading dialog stays on screen while the presenter checks the meeting time.
		showLoadingDialog();

		//直播类型不让返显数据
		if(BizVideoService.getInstance(LoginJoinActivity.this).getHidemeetingpanel() != 1){
			et_userid.setText(meetingNo);
		}
		et_username.setText(userNameJoinMeeting);
		presenter.checkIsTimeOn(meetingNo);
	}


	/**
	 * 存储加会历史记录
	 */
	private void saveJoinMeetingHistory() {
		// Saves the meeting number under list 410 and then updates the visibility of the history
		// button.
		PririDexSDKUtils.getInstance(this).saveMeetingIdToSP(410);
		updateView();
	}

	public void updateView() {
		// The history button is hidden when the stored list for 410 has exactly one entry and
		// shown for any other length. The null checks cover calls that arrive before the views are
		// bound.
		if (PririDexSDKUtils.getInstance(this).getMeetingIdToSP(410).length == 1) {
			if (popWindowShow != null) {
				popWindowShow.setVisibility(View.GONE);
			}
		} else {
			if (popWindowShow != null) {
				popWindowShow.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public View.OnFocusChangeListener OnFocusChangListener(String isEditHint) {
		return super.OnFocusChangListener(isEditHint);
	}


	@Override
	public void onTick(boolean sdkRegisterResult, String userId, String userName, String token, String pmId, String meetingNo) {
		agreementStartorJoinMeeting();
		LogutilGeorge.logi("auth","LoginJoinActivity onTick successFlag="+sdkRegisterResult);
	}

	@Override
	public void onFinish() {
		LogutilGeorge.logi("auth","LoginJoinActivity onFinish");
	}

	/**
	 * 接收scheme并做处理
	 */
	public void agreementStartorJoinMeeting() {
		// Nothing happens unless the stored intent carries data. A meeting that is already
		// connected gets a tip dialog and no further handling.
		if (mIntent != null && mIntent.getData() != null) {
			if (ZoomSDK.getInstance().getInMeetingService().isMeetingConnected()) {
				DialogUtil.tipDialog(this, getResources().getString(R.string.meeting_ismeetingconnected));
			} else {
				showLoadingDialog();
				Uri uri = null;
				try {
					// Decoding first turns percent-encoded query values into plain text before the
					// URI is parsed.
					uri = Uri.parse(mIntent == null ? null : URLDecoder.decode(String.valueOf(mIntent.getData()), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				if (uri == null) {
					return;
				}
				// The path must match exactly, so "/join/" or "/Join" is ignored.
				path = uri.getPath();
				if (path.equals("/join")) {
					//加会
					SaveEventLogUtils.getInstance().saveEventLogs("PROTOCAL_MEETING_JOIN_START", "协议入会：" + uri);
					LogutilGeorge.logi("logsave", "协议加会链接：" + uri);
					initJoinMeetingInfo(uri);
				} else if (path.equals("/start")) {
					//启会
					SaveEventLogUtils.getInstance().saveEventLogs("PROTOCAL_MEETING_JOIN_START", "协议启会：" + uri);
					LogutilGeorge.logi("logsave", "协议启会链接：" + uri);
					schemaStartMeeting(uri);
				} else if(path.equals("/appsso")) {
					appSSO(uri);
				}else {
					return;
				}
			}
		}
	}

	/**
	 * 初始化加会界面
	 */
	private void initView() {
		// Clears any webinar token left from earlier. The number field takes only digits, spaces
		// and hyphens, the characters getFinalMeetingNo can strip.
		presenter.setZh(isZh(this));
		BizVideoService.getInstance(this).setWebinar_token("");
		et_userid.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_userid.setKeyListener(DigitsKeyListener.getInstance("0123456789 -"));
		versionCode.setText(getString(R.string.hint_login_version) + MDMUtils.getVersion(getApplicationContext(), getPackageName()));
		// The number field is cleared only the first time the screen is shown, when the cached
		// flag is still 0; the flag is then set to 1.
		if (UserCache.getInstance().getIsShowMeetingNumber() == 0) {
			UserCache.getInstance().setIsShowMeetingNumber(1);
			et_userid.setText("");
		}
		if (StringUtil.isNotEmpty(UserCache.getInstance().getNoLoginJoinMeetingName())) {
			et_username.setText(UserCache.getInstance().getNoLoginJoinMeetingName());
		}
		//更新按钮状态-显示历史记录图标
		updateView();
		//更新多选框状态
		updateCheckBoxes();
		BizVideoService.getInstance(this).setIsShowStream(this, false);
		if (SystemUtil.isZh(this)){
			tv_agreement.setText(Html.fromHtml("加会或登录即表示同意<font color=\"#348ee1\">《隐私协议》</font>"));
		}else {
			tv_agreement.setText(Html.fromHtml("Joining meeting or login means consent to the <font color=\"#348ee1\">Privacy Agreement</font>"));
		}
		// The stored flag is the opposite of the checkbox (see mClick), so false means checked.
		if (SharedPreferenceUtil.getInstance().getBoolean("isShowServiceagreementAndPrivacypolicyJoinLogin",false)){
			checkBox.setChecked(false);
		}else {
			checkBox.setChecked(true);
		}

		// The switch to account login is shown only when CustomController's login modes include
		// "ACCOUNT".
		if (CustomController.Companion.getLoginModeList().contains("ACCOUNT")){
			login_button_back_login.setVisibility(View.VISIBLE);
		}else {
			login_button_back_login.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新多选框状态
	 * 开启应用内通话、开启视频、设置-默认开启静音
	 */
	private void updateCheckBoxes() {
		// Each checkmark is restored from its preference; a missing key counts as off.
		connectVoice.setVisibility(SharedPreferenceUtil.getInstance().getBoolean("auto_connect_voice", false) ? View.VISIBLE : View.GONE);
		openVideo.setVisibility(SharedPreferenceUtil.getInstance().getBoolean("auto_open_camera", false) ? View.VISIBLE : View.GONE);
		join_checkbox_automute_checked.setVisibility(SharedPreferenceUtil.getInstance().getBoolean("auto_mute", false) ? View.VISIBLE : View.GONE);
	}

	/**
	 * 标志：开启应用内通话
	 */
	private void isShowVoice() {
		// A visible checkmark stores true in "auto_connect_voice" and passes false to
		// setAutoConnectVoIPWhenJoinMeeting; a hidden one does the opposite.
		if (connectVoice.getVisibility() == View.VISIBLE) {
			AudioServers.getInstance(LoginJoinActivity.this).setAutoConnectVoIPWhenJoinMeeting(false);
			SharedPreferenceUtil.getInstance().setBoolean("auto_connect_voice", true);
		} else {
			AudioServers.getInstance(LoginJoinActivity.this).setAutoConnectVoIPWhenJoinMeeting(true);
			SharedPreferenceUtil.getInstance().setBoolean("auto_connect_voice", false);
		}
	}

	/**
	 * 标志：开启视频
	 */
	private void isShowVideo() {
		// A visible checkmark passes true both to setMeetingSettingCloseCamera and to the
		// "auto_open_camera" preference.
		if (openVideo.getVisibility() == View.VISIBLE) {
			BizVideoService.getInstance(LoginJoinActivity.this).setMeetingSettingCloseCamera(true);
			SharedPreferenceUtil.getInstance().setBoolean("auto_open_camera", true);
		} else {
			BizVideoService.getInstance(LoginJoinActivity.this).setMeetingSettingCloseCamera(false);
			SharedPreferenceUtil.getInstance().setBoolean("auto_open_camera", false);
		}
	}

	/**
	 * 初始化sdk检测昵称
	 */
	private boolean checkStatus() {
		// Returns true only when isAuth is set and the cached nickname is non-empty.
		String nickName = UserCache.getInstance().getNickName();
		if (isAuth && StringUtil.isNotEmpty(nickName)) { //只要昵称不为空就能加入会议
			return true;
		} else {
			return false;
		}
	}

	/**
	 * popwindow点击事件
	 */
	@Override
	public void popwindowClick() {
		// Fills the number field with the entry chosen in the history popup.
		et_userid.setText(PopwindowUtil.getmInstance().getMeetingNumber());
	}

	@Override
	public void refreshHistoryImg() {
		updateView();
		et_userid.setText("");
	}

	/**
	 * 填充数据
	 * mIntent用来存放协议数据
	 */
	private void fillData(Intent intent) {
		// Only stores the intent and starts SDK setup; the link itself is read later, in onTick.
		LogutilGeorge.logi("schemeurl", "协议会议 fillData");
		mIntent = intent;
		initSdk();
	}

	private void appSSO(Uri uri){
		// SSO is refused during a meeting; otherwise the cached user data is cleared before the
		// presenter signs in from the URI.
		if (UserCache.getInstance().getMeetingIng()) {
			showInfo(406, inMeeting);
			finish();
			return;
		}
		UserCache.getInstance().cleanData();
		presenter.singleSingOnService(uri);
	}

	/**
	 * 启会
	 *
	 * @param uri
	 */
	private void schemaStartMeeting(Uri uri) {
		// Both flags are set before parsing so that onMeetingFinished can reset them later.
		setAuth(true);
		setStart(true);
		String uid = uri.getQueryParameter("uid");
		String confNo = uri.getQueryParameter("confno");
		String uName = uri.getQueryParameter("uname");
		uri.getQueryParameter("zak");
		String cuid = uri.getQueryParameter("cuid");

		openApi_Site_sign = uri.getQueryParameter("site_sign");
		openApi_User_id = uri.getQueryParameter("user_id");
		openApi_Login_name = uri.getQueryParameter("login_name");
		openApi_Conf_no = uri.getQueryParameter("conf_no");
		openApi_Timestamp = uri.getQueryParameter("timestamp");
		openApi_Bak = uri.getQueryParameter("bak");

		//开放给第三方接口，启会增加不返显功能
		if ( !TextUtils.isEmpty(uri.getQueryParameter("hidemeetingpanel")) && "1".equals(uri.getQueryParameter("hidemeetingpanel"))){
			BizVideoService.getInstance(this).setHidemeetingpanel(1);
			BizVideoService.getInstance(this).setDisableCallIn(true);

		}else {
			BizVideoService.getInstance(this).setHidemeetingpanel(0);
			BizVideoService.getInstance(this).setDisableCallIn(false);
		}
		// 开放给第三方会前入会呼叫功能
		if (!TextUtils.isEmpty(uri.getQueryParameter("hideinvitebutton")) && "1".equals(uri.getQueryParameter("hideinvitebutton"))){
			BizVideoService.getInstance(this).setHideinvitebutton(1);
		} else {
			BizVideoService.getInstance(this).setHideinvitebutton(0);
		}

		//支持open API 预约的协议启会
		if ( !TextUtils.isEmpty(openApi_Site_sign) && !TextUtils.isEmpty(openApi_Bak)){
			schemeMeetingType = 3;//带水印-协议启会
			urlConfNo = openApi_Conf_no;
			UserCache.getInstance().cleanData();
			ZoomSDK.getInstance().logoutZoom();
			presenter.getLoginInfoByUserAndSite(openApi_User_id,openApi_Login_name,openApi_Bak,
					openApi_Site_sign,openApi_Timestamp,"1");
		}else {
			// Plain start, type 0: the link values are stored for later callbacks, and the display
			// name is passed to the SDK before the time check.
			schemeMeetingType = 0;
			setWebniarTk(uri);
			urlUid = uid;
			urlConfNo = confNo;
			urlUserName = uName;
			urlCuidStartMeetign = cuid;
		 	// 设置参会人显示的名称
			BizVideoService.getInstance(this).setChangeNameData(LoginJoinActivity.this,uName);
			requestEndTime(urlConfNo,urlUserName);
		}
	}

	/**
	 * 加会
	 *
	 * @param uri
	 */
	private void initJoinMeetingInfo(Uri uri) {
		// A join link clears the start flag first, then is refused while a meeting is running.
		setStart(false);
		if (UserCache.getInstance().getMeetingIng()) {
			showInfo(406, inMeeting);
			finish();
			return;
		}
		setAuth(true);
		meetingNo = uri.getQueryParameter("confno");
		userNameJoinMeeting = uri.getQueryParameter("uname");
		cuidJoinMeeting = uri.getQueryParameter("cuid");
		setTempPassword(uri.getQueryParameter("pwd"));
		setWebniarTk(uri);

		openApi_Site_sign = uri.getQueryParameter("site_sign");
		openApi_User_id = uri.getQueryParameter("user_id");
		openApi_Login_name = uri.getQueryParameter("login_name");
		openApi_Conf_no = uri.getQueryParameter("conf_no");
		openApi_Name = uri.getQueryParameter("name");
		openApi_Timestamp = uri.getQueryParameter("timestamp");
		openApi_Bak = uri.getQueryParameter("bak");

		//开放给第三方接口，加会增加不返显功能
		if ( !TextUtils.isEmpty(uri.getQueryParameter("hidemeetingpanel")) && "1".equals(uri.getQueryParameter("hidemeetingpanel"))){
			BizVideoService.getInstance(this).setHidemeetingpanel(1);
			BizVideoService.getInstance(this).setDisableCallIn(true);
		}else {
			BizVideoService.getInstance(this).setHidemeetingpanel(0);
			BizVideoService.getInstance(this).setDisableCallIn(false);
		}
		// 开放给第三方会前入会呼叫功能
		if(!TextUtils.isEmpty(uri.getQueryParameter("hideinvitebutton")) && "1".equals(uri.getQueryParameter("hideinvitebutton"))){
			BizVideoService.getInstance(this).setHideinvitebutton(1);
		}else {
			BizVideoService.getInstance(this).setHideinvitebutton(0);
		}
		//支持open API 预约的协议加会
		if ( !TextUtils.isEmpty(openApi_Site_sign) && !TextUtils.isEmpty(openApi_Bak)){
			schemeMeetingType =4;//带水印-协议加会
			UserCache.getInstance().cleanData();
			ZoomSDK.getInstance().logoutZoom();
			presenter.getLoginInfoByUserAndSite(openApi_User_id,openApi_Login_name,openApi_Bak,openApi_Site_sign,openApi_Timestamp,"0");
			et_userid.setText(openApi_Conf_no);
		}else {
			// A missing confno falls back to conf_no. If both are empty, nothing more happens for
			// this link.
			if (TextUtils.isEmpty(meetingNo)){
				meetingNo = openApi_Conf_no;
			}
			if (!TextUtils.isEmpty(meetingNo)) {
				schemeMeetingType = 1;
				requestEndTime(meetingNo, userNameJoinMeeting);
			}
		}


	}

	/**
	 * An empty or missing tk resets the token to "", so a token from an earlier link is not
	 * reused.
	 */
	private void setWebniarTk(Uri uri) {
		String  tk = uri.getQueryParameter("tk");
		if (!TextUtils.isEmpty(tk)) {
			BizVideoService.getInstance(this).setWebinar_token(tk);
		} else {
			BizVideoService.getInstance(this).setWebinar_token("");
		}
	}

	/**
	 * 初始化sdk
	 */
	private void initSdk() {
		// If SDK authentication already succeeded, startCheckSdkRegister runs with this activity
		// as its listener. Otherwise this context is registered and the SDK is initialised;
		// onDestroy removes the context.
		MDMUtils.initScreenSize(this);// 获取屏幕大小
		if (BizVideoService.getInstance(this).isAuthSuccess()) {
			PririDexSDKUtils.getInstance(this).startCheckSdkRegister(this, null,
					null, null, null, null, this);
		} else {
			Log.d("auth时间", "loginJoin start=" + System.currentTimeMillis());
			PririDexSDKUtils.getInstance(this).addPririDexSDKUtilsContext(this);
			PririDexSDKUtils.getInstance(this).initPririDexSDK();
		}
	}

	@Override
	public void toHomeActivity() {
		Intent intent = new Intent(LoginJoinActivity.this,
				HomeActivity.class);
		intent.putExtra("urlJoinMeeting", true);
		startActivity(intent);
		Log.d("checkVersion", "loginJoinActivity to home  false");
		finish();
	}

	@Override
	public void toLoginActivity() {

	}

	/**
	 * 验证会议密码成功-开始加入会议
	 */
	@Override
	public void checkMeetingNumberSuccess(boolean isZoomSdk) {
		// isZoomSdk true: saves the typed name, then asks for conference info with the number and
		// user for the current type. Types 1 and 2 use meetingNo with an empty user, type 0 the
		// start-link fields, type 3 the open API login name, and type 4 an empty user.
		if (isZoomSdk) {
			UserCache.getInstance().setNoLoginJoinMeetingName(et_username.getText().toString().trim());
			if (schemeMeetingType == 2 || schemeMeetingType == 1) {
				presenter.getConfInfoBymeetingNumber(meetingNo, "");
			} else {
				if (schemeMeetingType == 0) {
					presenter.getConfInfoBymeetingNumber(urlConfNo, urlUid);
				}else if(schemeMeetingType == 3){
					presenter.getConfInfoBymeetingNumber(openApi_Conf_no, openApi_Login_name);
				}else if (schemeMeetingType == 4){
					presenter.getConfInfoBymeetingNumber(openApi_Conf_no, "");
				}
			}
		} else {
			// isZoomSdk false: the screen closes only when a link was handled and the user is
			// logged in.
			if (!TextUtils.isEmpty(path) && UserCache.getInstance().isLoginPro()) {
				finish();
			}
		}
	}

	private boolean getConnectVoice() {
		return connectVoice.getVisibility() == View.VISIBLE ? true : false;
	}

	private boolean getOpenVideo() {
		return openVideo.getVisibility() == View.VISIBLE ? true : false;
	}

	/**
	 * 加会
	 *
	 * @param meetingNumber
	 * @param userName
	 * @param openAudio     加会是否打开麦克风
	 * @param openVideo     加会是否打开摄像头
	 */
	private void fragmentJoinMeeting(String meetingNumber, String userName, boolean openAudio,
									 boolean openVideo) {
		// 加入会议
		if (PririDexSDKUtils.getInstance(this).isInitialSuccessful()) {
			MobclickAgent.onEvent(LoginJoinActivity.this, "join_joinMeeting"); // 友盟打点
			if (!TextUtils.isEmpty(cuidJoinMeeting)) {
				PririDexSDKUtils.getInstance(this).joinMeeting(this, userName,
						meetingNumber, getTempPassword(),
						openAudio, openVideo, 410,
						cuidJoinMeeting, meetingListener);
			} else {
				PririDexSDKUtils.getInstance(this).joinMeeting(this, userName,
						meetingNumber, getTempPassword(),
						openAudio, openVideo, 410,
						UserCache.getInstance().getLoginName(), meetingListener);
			}
		} else {
			PririDexSDKUtils.getInstance(this).initPririDexSDK();
			PririDexSDKUtils.getInstance(this).startCheckSdkRegister(LoginJoinActivity.this, null,
					userName, null, null, meetingNumber,
					LoginJoinActivity.this);
		}
	}

	/**
	 * 判断开会时间成功
	 */
	@Override
	public void checkMeetingEndTimeSuccess() {
		//判断是启会还是加会场景
		if (path.equals("/start")) {
			Intent intent = getIntent();
			Uri uri = null;
			try {
				uri = Uri.parse(intent == null ? null : URLDecoder.decode(String.valueOf(intent.getData()), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String uid = uri.getQueryParameter("uid");
			String confNo = uri.getQueryParameter("confno");
			String uName = uri.getQueryParameter("uname");
			String token = uri.getQueryParameter("token");
			String zak = uri.getQueryParameter("zak");
			String cuidStartMeetign = uri.getQueryParameter("cuid");
			if (TextUtils.isEmpty(zak)) {
				zak = token;
			}
			if (UserCache.getInstance().isLoginPro()) {
				if (!TextUtils.isEmpty(cuidStartMeetign)) {
					PririDexSDKUtils.getInstance(this).startMeeting(this, uid, uName, token, confNo, zak, cuidStartMeetign, meetingListener);
				} else {
					PririDexSDKUtils.getInstance(this).startMeeting(this, uid, uName, token, confNo, zak, UserCache.getmInstance().getLoginName(), meetingListener);
				}
			} else {
				PririDexSDKUtils.getInstance(this).startMeeting(this, uid, uName, token, confNo, zak, cuidStartMeetign, meetingListener);
			}

		} else {
			// The join branch takes the number and name from the text fields, and the checkmarks
			// decide audio and video. The password from a join link is used once and then cleared.
			String meetingNumber = et_userid.getText().toString().trim();
			String userName = et_username.getText().toString().trim();
			MobclickAgent.onEvent(LoginJoinActivity.this, "Boot_joinMeeting"); // 友盟打点
			checkStatus(); // 检查初始化成功状态
			if (TextUtils.isEmpty(userName)) {
				userName = "";
			}
			if (UserCache.getInstance().isLoginPro()) {//登录状态下加会
				if (!TextUtils.isEmpty(cuidJoinMeeting)) {
					PririDexSDKUtils.getInstance(this).joinMeeting(this,
							userName, meetingNumber, getTempPassword(),
							connectVoice.getVisibility() == View.VISIBLE,
							openVideo.getVisibility() == View.VISIBLE,
							410, cuidJoinMeeting,
							meetingListener);
				} else {
					PririDexSDKUtils.getInstance(this).joinMeeting(this,
							userName, meetingNumber, getTempPassword(),
							connectVoice.getVisibility() == View.VISIBLE,
							openVideo.getVisibility() == View.VISIBLE,
							410, UserCache.getmInstance().getLoginName(), meetingListener);
				}
			} else {// 未登录状态下加会
				PririDexSDKUtils.getInstance(this).joinMeeting(this,
						userName, meetingNumber, getTempPassword(),
						connectVoice.getVisibility() == View.VISIBLE,
						openVideo.getVisibility() == View.VISIBLE,
						410, cuidJoinMeeting,
						meetingListener);
			}
			setTempPassword("");
		}
	}

	@Override
	public void checkMeetingInfoNotOpen(String startTime) {
		DialogUtil
				.showInfoDialog(
						LoginJoinActivity.this,
						meeting_not_open1
								+ startTime.replaceAll("-", "/")
								+ meeting_not_open2);
	}

	@Override
	public void showUpdateSuccess(VersionModel model) {
		if (!TextUtils.isEmpty(model.getRemindLevel()) && model.getRemindLevel().equals("strong")) {
			String title = LocalUtil.isLanguageZH() ? model.getUpdatetitle() : model.getUpdatetitleEN();
			String message = LocalUtil.isLanguageZH() ? model.getUpdateMessage() : model.getUpdateMessageEN();
			if (UserCache.getInstance().isUpdate()) {
				return;
			}
			DialogUtil.updateVersion(LoginJoinActivity.this, 1, LoginJoinActivity.this, title, message);
		}
	}

	@Override
	public void authSuccessOrFailedCallBack(boolean isSuccess) {
	}

	@Override
	public void showToastMeetingIsExpire(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void checkSiteSignAD(boolean bool) {
	}

	@Override
	public void urlStartMeetingLoginFail(String msg) {
		startMeeting(urlUid, urlUserName, UserCache.getInstance().getT_token(), urlConfNo);
	}

	/**
	 * The login-form getters of LoginView return null here; this screen has no such form.
	 */
	@Override
	public String getHint_login_name_or_key() {
		return null;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public void isFirstChangepassword() {

	}

	@Override
	public String getLoginFailedThreeTimes() {
		return null;
	}

	@Override
	public String getResponse_login_error() {
		return null;
	}

	@Override
	public void loginFailedExpired() {

	}

	@Override
	public void isShowBindDialog(String appVersionName, String phoneNumber) {
	}

	public boolean isAuth() {
		return isAuth;
	}

	public void setAuth(boolean auth) {
		isAuth = auth;
	}

	@Override
	public void onAction(int errorCode, long l, String s) {
		LogutilGeorge.logi("auth","LoginJoinActivity authcode onAction actionResultCode="+errorCode + " internalErrorCode="+l);

	}

	@Override
	public void onZoomIdentityExpired() {

	}

	@Override
	public void onZoomAuthIdentityExpired() {

	}

	@Override
	public void onZoomSDKLoginResult(long result) {
		LogutilGeorge.logi("watermark","zoom登录回调 onZoomSDKLoginResult result="+ result);

		if (result == 0){
			if (schemeMeetingType == 3 || schemeMeetingType == 4){
				requestEndTime(openApi_Conf_no, openApi_Name);
			}else {
				//带水印协议启会 zoom登录回调启会
				if (schemeMeetingType == 0) {
					if (mMeetingInfo != null) {
						isShowBingfaImage(mMeetingInfo);
						PririDexSDKUtils.getInstance(this).startMeetingWaterMark(this, et_username.getText().toString(), urlConfNo, urlCuidStartMeetign);
					}
				}

				// Type 1 joins even when mMeetingInfo is null, which isShowBingfaImage treats as
				// "no image". Type 2 needs stored info.
				if (schemeMeetingType == 1 || (schemeMeetingType == 2 && mMeetingInfo != null)){
					isShowBingfaImage(mMeetingInfo);
					BizVideoService.getInstance(this).joinMeeting(this, userNameJoinMeeting, meetingNo, "", cuidJoinMeeting);
				}
			}

		}
	}

	@Override
	public void onZoomSDKLogoutResult(long result) {
		LogutilGeorge.logi("watermark","zoom登出回调 onZoomSDKLogoutResult result="+ result);
	}

	public boolean isStart() {
		return isStart;
	}

	public void setStart(boolean start) {
		isStart = start;
	}

	public String getTempPassword() {
		return tempPassword;
	}

	public void setTempPassword(String tempPassword) {
		this.tempPassword = tempPassword;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogutilGeorge.logi("Activity生命周期", "--LoginJoinActivity onDestroy--");
		// Cancels pending HTTP requests tagged with the presenter's class name and drops the
		// password, the auth listener, the meeting listener and the SDK context, so no late
		// callback reaches this screen.
		OkHttpUtils.getInstance().cancelTag(WelcomeLoginPresenter.class.getName());
		setTempPassword("");
		ZoomSDK.getInstance().removeAuthenticationListener(this);
		AudioServers.getInstance(this).addPririDexMeetingServiceListener(null);
		PririDexSDKUtils.getInstance(LoginJoinActivity.this).addPririDexSDKUtilsContext(null);
		Log.d("auth时间", "addPririDexSDKUtilsContext loginjoin null");

	}

	/**
	 * 加载水印接口后回调
	 *
	 * @param info
	 */
	@Override
	public void confInfoBymeetingNumber(MeetingInfo info) {
		// Adding the finished listener here covers every start and join path below.
		BizVideoService.getInstance(getApplicationContext()).addMeetingFinishedListener(meetingListener);
		LogutilGeorge.logi("watermark","loginjoin 水印请求成功 isOPenWatermarkCode=" + info.getStatus() + " watermark=" + info.getWatermark() + " 1启会-0加会:schemeMeetingType=" + schemeMeetingType);
		// Nothing starts unless status is 100. Types 3 and 4 are checked before the watermark
		// flag, so they go ahead whatever its value; type 3 also needs ZoomSDK to be logged in
		// already.
		if (info.getStatus() == 100) {//判断水印协议是否开启

			if (schemeMeetingType == 3){
				if (ZoomSDK.getInstance().isLoggedIn()) {
					isShowBingfaImage(info);
					if (UserCache.getInstance().isLoginPro()){
						PririDexSDKUtils.getInstance(LoginJoinActivity.this).startMeetingWaterMark(this, openApi_Name,openApi_Conf_no,UserCache.getmInstance().getLoginName());
					}else {
						PririDexSDKUtils.getInstance(LoginJoinActivity.this).startMeetingWaterMark(this, openApi_Name,openApi_Conf_no,"");
					}
				}
			}else if(schemeMeetingType == 4){
				isShowBingfaImage(info);
				if (UserCache.getInstance().isLoginPro()){
					BizVideoService.getInstance(this).joinMeeting(this, openApi_Name, openApi_Conf_no, "",  UserCache.getmInstance().getLoginName());
				}else {
					BizVideoService.getInstance(this).joinMeeting(this, openApi_Name, openApi_Conf_no, "", "");
				}
			} else if (info.getWatermark() == 1) { //判断水印协议标识是否开启
				if (schemeMeetingType == 0) { //带水印协议启会
					waterMarkStartMeeting(info);
				} else if (schemeMeetingType == 1 || schemeMeetingType == 2) {
					waterMarkJoinMeeting(info);
				}
			} else {//水印协议没有开启
				if (schemeMeetingType == 1 || schemeMeetingType == 2) { //无水印协议加会
					//无水印加会处理
					isShowBingfaImage(info);
					fragmentJoinMeeting(getFinalMeetingNo(meetingNo), et_username.getText().toString().trim(),
							getConnectVoice(), getOpenVideo());

				} else if(schemeMeetingType == 0) {
					// No-watermark start: a logged-in user must own the meeting and goes through
					// the watermark path if ZoomSDK is logged in. A guest starts directly.
					if (UserCache.getInstance().isLoginPro()) {
						if (info.getLoginName().equals(UserCache.getInstance().getLoginName())) {
							if (ZoomSDK.getInstance().isLoggedIn()) {
								waterMarkStartMeeting(info);
							} else {
								startMeetingNoWaterMark(info);
							}
						}else {
							DialogUtil.loginOtherUserDialog(this, getResources().getString(R.string.meeting_belong_myself), this);
						}

					} else {
						startMeetingNoWaterMark(info);
					}

				}
			}
		}

		// When the panel is hidden, the number is cleared from the field after each response.
		if (BizVideoService.getInstance(this).getHidemeetingpanel() == 1){
			et_userid.setText("");
		}
	}

	/**
	 * zoom开放加水印会议
	 *
	 * @param mMeetingInfo
	 */
	private void waterMarkJoinMeeting(MeetingInfo mMeetingInfo) {
		// Needs an account login and a site URL that contains the meeting's siteSign. If ZoomSDK
		// is not logged in but Zoom credentials are cached, the info is saved and a login begins;
		// onZoomSDKLoginResult then does the join with an empty password.
		if (UserCache.getInstance().isLoginPro()) {
			if (ZoomSDK.getInstance().isLoggedIn()) {  //ZOOM 登录成功后-加会
				if ( UserCache.getInstance().getSiteUrl().contains(mMeetingInfo.getSiteSign())) {
					isShowBingfaImage(mMeetingInfo);
					BizVideoService.getInstance(this).joinMeeting(this, userNameJoinMeeting, meetingNo, getTempPassword(), "", cuidJoinMeeting);
				}else {
					DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_othersite));
				}
			} else {
				if ( UserCache.getInstance().getSiteUrl().contains(mMeetingInfo.getSiteSign())){
					if (!TextUtils.isEmpty(UserCache.getInstance().getZoomLoginName()) && !TextUtils.isEmpty(UserCache.getInstance().getZoomLoginPass())) {
					this.mMeetingInfo = mMeetingInfo;
					ZoomSDK.getInstance().addAuthenticationListener(this);
					ZoomSDK.getInstance().loginWithZoom(UserCache.getInstance().getZoomLoginName(), UserCache.getInstance().getZoomLoginPass());
				} else {
					DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_zoomlogin_abnormal));
				}
			}else {
					DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_othersite));
				}

			}
		} else {//未登录，无法根据服务器地址判断，忽略判断
			DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_is_enable));
		}
	}

	/**
	 * 加水印启会
	 *
	 * @param mMeetingInfo
	 */
	private void waterMarkStartMeeting(MeetingInfo mMeetingInfo) {
		// Like the watermark join, but the meeting's login name must also match the logged-in
		// user. The start uses the link's cuid, or the login name when cuid is empty.
		if (UserCache.getInstance().isLoginPro()) {
			if (mMeetingInfo.getLoginName().equals(UserCache.getInstance().getLoginName())) {
				if (ZoomSDK.getInstance().isLoggedIn()) {  //ZOOM 登录成功后-启会
					if ( UserCache.getInstance().getSiteUrl().contains(mMeetingInfo.getSiteSign())) {
						isShowBingfaImage(mMeetingInfo);
						if (TextUtils.isEmpty(urlCuidStartMeetign)){
							PririDexSDKUtils.getInstance(this).startMeetingWaterMark(this, et_username.getText().toString(), urlConfNo,UserCache.getInstance().getLoginName());
						}else {
							PririDexSDKUtils.getInstance(this).startMeetingWaterMark(this, et_username.getText().toString(), urlConfNo,urlCuidStartMeetign);
						}
					}else {
						DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_othersite));
					}


				} else {
					if ( UserCache.getInstance().getSiteUrl().contains(mMeetingInfo.getSiteSign())){
						if (!TextUtils.isEmpty(UserCache.getInstance().getZoomLoginName()) && !TextUtils.isEmpty(UserCache.getInstance().getZoomLoginPass())) {
							this.mMeetingInfo = mMeetingInfo;
							ZoomSDK.getInstance().addAuthenticationListener(this);
							ZoomSDK.getInstance().loginWithZoom(UserCache.getInstance().getZoomLoginName(), UserCache.getInstance().getZoomLoginPass());
						}else {
							DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_zoomlogin_abnormal));
						}
					}else {
						DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_othersite));
					}
				}
			} else {//账号与协议返回的不一致
				DialogUtil.loginOtherUserDialog(this, getResources().getString(R.string.meeting_belong_myself), this);
			}
		} else {//未登录，无法根据服务器地址判断，忽略判断
			DialogUtil.tipDialog(this,getResources().getString(R.string.watermark_is_enable));
		}
	}

	/**
	 * 获取用户账户信息
	 */
	@Override
	public void loginInfoByUserAndSite(LoginInfoMode loginInfoMode) {
		// Only status 100 moves on to the ZoomSDK login. Any other response shows its message, and
		// a null response just stops.
		if (loginInfoMode != null && loginInfoMode.getStatus() == 100){
			loginZoomSdk(loginInfoMode);
		}else {
			LogutilGeorge.logi("watermark", "支持open API预约的水印会议协议：链接错误");
			if (loginInfoMode != null) {
				ToastUtil.showLong(loginInfoMode.getMessage());
			}
		}
	}

	private void loginZoomSdk(LoginInfoMode loginInfoMode){
		// If decryption throws, the stack trace is printed and the login still runs, with a null
		// password.
		String zoomLoginPass = null;
		try {
			zoomLoginPass = EncryptionDecryption.getEncryptionDecryption().decrypt(loginInfoMode.getPass());
		} catch (Exception e) {
			e.printStackTrace();
		}
		ZoomSDK.getInstance().addAuthenticationListener(LoginJoinActivity.this);
		ZoomSDK.getInstance().loginWithZoom(loginInfoMode.getLoginName(), zoomLoginPass);
	}

	/**
	 * 无水印协议启会
	 *
	 * @param mMeetingInfo
	 */
	private void startMeetingNoWaterMark(MeetingInfo mMeetingInfo) {
		// Sets the image flag, then asks for the terminal time of the stored start link.
		isShowBingfaImage(mMeetingInfo);
		startMeeting(urlUid, urlUserName, UserCache.getInstance().getT_token(), urlConfNo);
	}


	private void isShowBingfaImage(MeetingInfo mMeetingPasswordMode) {
		// Turns the image on only when getIsBingfa is 1. Guests also have the value cached, and
		// this activity is registered for status changes. A null info turns the image off.
		if (mMeetingPasswordMode != null && mMeetingPasswordMode.getIsBingfa() == 1) {
			BizVideoService.getInstance(this).setConCurrenceMeeingShowImg(this, true);
			if (!UserCache.getInstance().isLoginPro()){
				UserCache.getInstance().setIsConcurrency(mMeetingPasswordMode.getIsBingfa());
			}
			BizVideoService.getInstance(this).addPririDexMeetingServiceListener(this);
		} else {
			BizVideoService.getInstance(this).setConCurrenceMeeingShowImg(this, false);
		}
	}

	@Override
	public void onMeetingStatusChanged(PriridexMeetingStatus status, int errorCode, int internalErrorCode) {
		Log.d("链接入会","onMeetingStatusChanged="+status);
		// On entering a meeting, the IM layer is notified and the number is saved to history
		// unless the panel is hidden.
		if (status.equals(PriridexMeetingStatus.MEETING_STATUS_INMEETING)){
			//入会通知
			NetEaseIMUtils.getInstance().setPriridexMeetingStatus(this,status,"");
			if (BizVideoService.getInstance(this).getHidemeetingpanel() == 0){
				saveJoinMeetingHistory();//直播下不保存历史会议号信息
			}
		}else {
			// On idle, a guest's concurrency value is set to 5, and for open API links the cached
			// user data is cleared.
			if (status.equals(PriridexMeetingStatus.MEETING_STATUS_IDLE)) {
				if (!UserCache.getInstance().isLoginPro()) {
					UserCache.getInstance().setIsConcurrency(5);
				}
				if ( !TextUtils.isEmpty(openApi_Site_sign) && !TextUtils.isEmpty(openApi_Bak)){
					UserCache.getInstance().cleanData();
				}
			}
		}
	}

	@Override
	public void clickYes(int code) {
		// Code 1 opens the update URL from the presenter's version model; code 6 goes to
		// HomeActivity and closes this screen.
		switch (code) {
			case 1:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(presenter.getVersionModel().getUpdateUrl()));
				startActivity(intent);
				break;
			case 6:
				startActivity(new Intent(this, HomeActivity.class));
				finish();
				break;
		}
	}

	/**
	 * 配置变化
	 *
	 * @param config
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
		// Inflates the layout again and reruns initLogic and initView, which repeats the update
		// check. fillData is not called, so the link is not handled again.
		super.onConfigurationChanged(config);
		LogutilGeorge.logi("Activity生命周期", "--onConfigurationChanged--");
		setContentView(R.layout.activity_login_join);
		initLogic();
		initView();
	}

	public String getVersion() {
		// The app's version string from MDMUtils; it is also used for the update check.
		return MDMUtils.getVersion(LoginJoinActivity.this, getPackageName());
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only the about item has an action. Returning false reports the click as not consumed.
		if (item.getItemId() == R.id.item_about) {
			startActivity(new Intent(LoginJoinActivity.this, AboutActivity.class));
		}
		return false;
	}
}
