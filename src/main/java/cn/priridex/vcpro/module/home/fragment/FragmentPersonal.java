/*
 * Shows the user's meetings on a week calendar and lets them start, join, edit, delete or share
 * each one, or start a meeting in their own room. Calendar taps and swipes store the chosen day or
 * week in PersonaPresenter and ask it for meetings. The presenter answers through the PersonalView
 * callbacks, which fill the list, the day title and the marked calendar dates. A start or join tap
 * stores the row in mMeeting and sets the start/join flag, then waits on presenter checks and, if
 * the video SDK is not ready, on SDK registration through onTick before it launches through
 * PririDexSDKUtils. An edit or delete tap first sets a callback type on the presenter and acts in
 * requestLatestMeetingInfoCB. A share tap stores the meeting's details in the presenter, and the
 * invitation callbacks read them.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.CheckPermission;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInvitationListener;
import cn.priridex.vcpro.common.interfaces.SDKInitialListener;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.CalanderUtil;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.util.MessageUtils;
import cn.priridex.vcpro.common.util.WechatUtil;
import cn.priridex.vcpro.common.view.adapter.CommonAdapter;
import cn.priridex.vcpro.common.view.adapter.ViewHolder;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.expandlayout.ExpandableLayoutItem;
import cn.priridex.vcpro.common.view.expandlayout.ExpandableLayoutListView;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.utils.CommonUtils;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.appointment.activity.AddToCaledarActivity;
import cn.priridex.vcpro.module.appointment.activity.CompileBvRoomsActivity;
import cn.priridex.vcpro.module.appointment.activity.SelectBvRoomsActivity;
import cn.priridex.vcpro.module.common.BaseFragment;
import cn.priridex.vcpro.module.home.activity.FastStartMeetingActivity;
import cn.priridex.vcpro.module.personal.activity.MeetingEditActivity;
import cn.priridex.vcpro.module.personal.activity.PersonalRoomSettingActivity;
import cn.priridex.vcpro.module.personal.presenter.PersonaPresenter;
import cn.priridex.vcpro.module.personal.presenter.PersonalView;

import com.pelroto.weekcalendar.view.WeekCalendar;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.bramezo.sdk.util.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizMeetingFinishedListener;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/**
 * 个人
 */
public class FragmentPersonal extends BaseFragment implements PersonalView, SDKInitialListener ,DialogInvitationListener {

    @BindView(R.id.start_meeting) // 快速开会
            Button startMeeting;
    @BindView(R.id.week_calendar)
    WeekCalendar weekCalendar;//日历
    @BindView(R.id.appointment_meeting_number)//显示预定多少个会议的标题
            TextView timeTitle;
    @BindView(R.id.list_view)//会议列表
            ExpandableLayoutListView listView;
    @BindView(R.id.no_meeting)//没会议
            LinearLayout noMeetings;
    @BindView(R.id.have_meetings)//有会议
            LinearLayout haveMeetings;
    @BindView(R.id.toolbar_back)// 返回
            TextView toolBarBack;
    @BindView(R.id.toolbar_title)// 标题
            TextView toolBarTitle;
    @BindView(R.id.toolbar_save) // 快速开会
            TextView toolBarSave;
    @BindView(R.id.toolbar_reset)// 返回会议
            TextView toolbar_reset;
    @BindView(R.id.toobar_fastMetting)//快速开会
            ImageView toobar_fastMetting;
    @BindView(R.id.exclusive_layout) // 专属会议号布局
            LinearLayout exclusive_layout;
    @BindView(R.id.exclusive_conference_id) // 专属会议号编号
            TextView exclusive_conference_id;
    @BindString(R.string.min)
    String str_minute;
    @BindString(R.string.day)
    String day;
    @BindString(R.string.mouth)
    String mouth;
    @BindString(R.string.meeting_finish)
    String meetingFinish;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.invate_message_error)
            String invate_message_error;
    @BindString(R.string.no_wechat)
            String noWechat;
    @BindString(R.string.request_modify_meeting_success)
    String request_modify_meeting_success;
    @BindString(R.string.request_invitation_wx)
    String invitaon_wx;
    @BindString(R.string.meeting_much)
    String meetingsMuch;
    @BindString(R.string.meeting_ing_can_not_remove)
    String meetingIngRemoveFailed;
    @BindString(R.string.check_meeting_falied)
    String checkMeetingFalied;
    @BindString(R.string.meeting_time_early_now)
    String meetingTime_early;
    @BindColor(R.color.small_gray)
    int small_gray;
    @BindString(R.string.request_copy_msg)
    String copy_msg_success;
    @BindString(R.string.request_cancelMeeting_error)
    String request_cancelMeeting_error;
    private CommonAdapter commonAdapter;//预定会议列表的adapter
    /**
     * Position of the row that was tapped last; -1 means none. convert highlights the row at this
     * position only while its expandable layout is open. The value is reset to -1 each time
     * updateAdapter loads a new list into an existing adapter.
     */
    private int checkedID = -1;
    protected LayoutInflater inflater;
    /**
     * Built with this fragment as its view, so presenter results come back through the
     * PersonalView methods of this class.
     */
    private PersonaPresenter presenter = new PersonaPresenter(this);
    /**
     * confNumParties, meetingId and virConfId are set by the row's share and join taps. The BV
     * room callbacks and showBvroomsBtn read them later.
     */
    private String confNumParties;
    private String meetingId;
    /**
     * Password of the row being joined. joinMeetingNew receives it in confInfoBymeetingNumber.
     */
    private String joinMeetingPassword;
    /**
     * Read by checkEndTimeSuccess and confInfoBymeetingNumber to pick the start or join branch. It
     * is set only by the row's start and join taps.
     */
    private int isStartMeetingOrJoinMeeting; // 0:开会 1:加会
    private String virConfId;

    /**
     * Locale.getLanguage returns a lowercase ISO code, so a Chinese locale gives "zh" and this
     * returns true. onCreateView hands the result to the presenter.
     */
    public boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The language flag is set before presenter.init, so it is already in place when init
        // runs.
        presenter.setZh(isZh(getActivity()));
        this.inflater = inflater;
        // Inflating with a null parent means the root element's XML layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_personal, null);
        initCommonLogic(view);
        presenter.init();
        initViews(view);
        return view;
    }

    @Override
    public void showToastMeetingIsExpire(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkEndTimeSuccess() {
        // A null mMeeting marks the quick-start path for the user's own room, because the
        // quick-start button clears it. A row's start or join tap sets it instead.
        if (mMeeting == null) { // 快速开会
            UserCache userCache = UserCache.getInstance();
            String userId = userCache.getT_userId();
            String nickName = userCache.getNickName();
            String token = userCache.getT_token();
            String pmiId = userCache.getPmiId();
            String authMeetingNo = userCache.getAuthMeetingNo();
            if (PririDexSDKUtils.getInstance(getActivity()).isInitialSuccessful()) {
                // Prefers the cached authorised-login meeting number and falls back to the PMI.
                // For example, an empty authMeetingNo with PMI 1234567890 starts room 1234567890.
                String meetingNumber = TextUtils.isEmpty(authMeetingNo) ? UserCache.getInstance().getPmiId() : authMeetingNo;
                // When the video SDK is logged in, the watermark start is used, which needs only
                // the nickname, the number and the login name. Otherwise the full start with user
                // id and token runs, and meetingListener clears the in-meeting flag when the
                // meeting ends.
                if (ZoomSDK.getInstance().isLoggedIn()) {
                    PririDexSDKUtils.getInstance(getActivity()).startMeetingWaterMark(getActivity(), nickName,
                            meetingNumber, UserCache.getmInstance().getLoginName());
                } else {
                    PririDexSDKUtils.getInstance(getActivity()).startMeeting(getActivity(), userId, nickName, token,
                            meetingNumber, token, UserCache.getmInstance().getLoginName(), meetingListener);
                }
            } else {
                // If the SDK is not initialised, the loader is shown, the SDK is initialised, and
                // registration starts with this fragment as listener. The flow continues in
                // onTick, which requests the terminal time for the number passed here as pmiId.
                showLoadingDialog();
                PririDexSDKUtils.getInstance(getActivity()).initPririDexSDK();
                PririDexSDKUtils.getInstance(getActivity()).startCheckSdkRegister(getActivity(), userId, nickName,
                        token, pmiId, null, this);
            }
        } else { // 列表中的会议
            if (PririDexSDKUtils.getInstance(getActivity()).isInitialSuccessful()) {
                // Only the start case (flag 0) is launched from this branch. A join does nothing
                // here.
                if (isStartMeetingOrJoinMeeting == 0) {
                    if (ZoomSDK.getInstance().isLoggedIn()) {
                        PririDexSDKUtils.getInstance(getActivity()).startMeetingWaterMark(getActivity(),
                                UserCache.getInstance().getNickName(), mMeeting.getMeetingNumber(),
                                UserCache.getmInstance().getLoginName());
                    } else if (mMeeting.getWatermark() == 1) {
                        DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_zoomlogin_abnormal));
                    } else {
                        // This start uses the row's own user id, token and zak together with the
                        // cached nickname and login name.
                        PririDexSDKUtils.getInstance(getActivity()).startMeeting(getActivity(),
                                mMeeting.getT_userId(), UserCache.getInstance().getNickName(),
                                mMeeting.getT_token(), mMeeting.getMeetingNumber(), mMeeting.getZak(),
                                UserCache.getmInstance().getLoginName(), meetingListener);
                    }
                }
            } else {
                showLoadingDialog();
                PririDexSDKUtils.getInstance(getActivity()).initPririDexSDK();
                // For a row, the row's meeting number goes into the pmiId slot of the
                // registration. onTick later requests the terminal time for that number.
                PririDexSDKUtils.getInstance(getActivity()).startCheckSdkRegister(getActivity(),
                        mMeeting.getT_userId(), UserCache.getInstance().getNickName(), mMeeting.getT_token(),
                        mMeeting.getMeetingNumber(), null, this);
            }
            // mMeeting is cleared after every row-branch pass. The next callback therefore sees
            // quick start unless another row tap stores a row first.
            mMeeting = null;
        }
    }

    @Override
    public void showBvroomsBtn(boolean  isShow) {
        // Opens the invitation dialog with this fragment as DialogInvitationListener, so the
        // dialog's choices call the invitation_ methods below. isShow is passed on unchanged,
        // along with the meeting id, virtual conference id and party count that the share tap
        // stored.
        DialogUtil.invitationDialog(getActivity(),1,this,isShow,meetingId,presenter,virConfId,confNumParties);
    }

    @Override
    public void showgetInvitedBvRooms(List<InviteBvroomsBean> benList) {
        //先查询当前会议有没有添加过BV会议室,如果有,则直接跳转页面;否则,再查询会议室列表
        if(benList != null && benList.size()>0){
            // A non-empty list opens the room edit screen for meetingId. An empty or null list
            // asks the presenter for rooms by conference number, and the answer arrives in
            // showWebinarMeeting.
            Intent intent = new Intent();
            intent.putExtra("meetingId", meetingId);
            intent.setClass(getActivity(), CompileBvRoomsActivity.class);
            startActivity(intent);
        }else{
            presenter.getBVRoomsByConNo(meetingId, DateUtil.getTimeStamp());
        }
    }

    @Override
    public void showWebinarMeeting(List<BvRoomsByConfNo> benList) {
        // Available rooms open the selection screen for meetingId. None shows an info dialog
        // instead.
        if(benList != null && benList.size()>0){
            Intent intent = new Intent();
            intent.putExtra("meetingId",meetingId);
            intent.setClass(getActivity(), SelectBvRoomsActivity.class);
            startActivity(intent);
        }else{
            DialogUtil.showInfoDialog(getActivity(),
                    getResources().getString(R.string.appointment_nomeeting_no));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the OkHttp requests tagged with the presenter's class name, so their responses
        // are not delivered after the fragment is gone.
        OkHttpUtils.getInstance().cancelTag(PersonaPresenter.class.getName());
    }

    //初始化View
    protected void initViews(View view) {
        initCanlendar();//日历控件初始化
        initExclusiveArea(UserCache.getInstance().isShareUser()); // 判断专属会议号布局是否显示
        // A row tap only records its position and redraws the list. convert then decides the
        // highlight based on whether that row's layout is open.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkedID = position;
                commonAdapter.notifyDataSetChanged();//刷新界面
            }
        });
        // Runs last, after the calendar, the own-room area and the list listener are set up.
        isAuthLogin(); // 是否是授权登陆，授权登陆自动进入自己会议
    }


    //根据列表的额数量动态的设置listview高度
    public void setListViewHeigh(ExpandableLayoutListView listview) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listview.getAdapter();
        // There is nothing to size before setAdapter has run.
        if (listAdapter == null) {
            return;
        }
        // Builds each row fresh, measures it and sums the heights. The list then grows to show
        // every row without scrolling inside itself.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listview);
            // 计算子项View 的宽高
            listItem.measure(1, 1);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();

        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // The sum is doubled, then dividers for count + 1 gaps and the vertical padding are added.
        // For example, 3 rows of 100 px, a 2 px divider and 10 + 10 px padding give 600 + 8 + 20 =
        // 628 px.
        params.height = totalHeight * 2 + (listview.getDividerHeight() * (listAdapter.getCount() +
                1)) + listview.getPaddingTop() + listview.getPaddingBottom(); // listview.getDividerHeight()获取子项间分隔符占用的高度
        // 最后再加上子项间分隔符的总高度
        listview.setLayoutParams(params);
    }


    //topbar初始化
    @Override
    public void initTopbar() {
        super.initTopbar();
        // The back arrow is hidden on this screen.
        toolBarBack.setVisibility(View.GONE);
        toolBarTitle.setText(R.string.personal);
        // Share users get the toolbar save text as a start-meeting entry that opens
        // FastStartMeetingActivity. Other users see no such entry.
        if (UserCache.getInstance().isShareUser()) {
            toolBarSave.setVisibility(View.VISIBLE);
            toolBarSave.setTextColor(getResources().getColor(R.color.violet));
            toolBarSave.setText(getResources().getString(R.string.personal_start_meeting));
        } else {
            toolBarSave.setVisibility(View.GONE);
        }
    }

    //点击事件
    @OnClick({R.id.start_meeting, R.id.toolbar_back, R.id.turn_personal_room_setting, R.id.toolbar_save, R.id
            .toolbar_reset, R.id.toobar_fastMetting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_meeting://快速开会
                // Without a network, code 401 goes to showError and nothing else runs.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showError(401, null, null);
                } else {
                    MobclickAgent.onEvent(getActivity(), "me_quickStart");
                    if (!TextUtils.isEmpty(UserCache.getInstance().getNickName()))
                        BizVideoService.getInstance(getActivity()).setChangeNameData(getActivity(),
                                UserCache.getInstance().getNickName());
                    // Clearing mMeeting makes checkEndTimeSuccess take the own-room branch for
                    // this start.
                    mMeeting = null;
                    // The concurrent-meeting icon is turned off here. confInfoBymeetingNumber can
                    // turn it on for row meetings.
                    BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false); // 快速开会不带并发图标
                    // Starts the PMI with an empty password. startMeeting returns without any
                    // feedback if the user id, token or PMI is empty.
                    startMeeting(UserCache.getInstance().getT_userId(), UserCache.getInstance().getNickName(),
                            UserCache.getInstance().getT_token(), UserCache.getInstance().getPmiId(), "");
                }
                break;
            case R.id.turn_personal_room_setting://个人房间设置
                MobclickAgent.onEvent(getActivity(), "me_setup");
                Intent setting = new Intent(getActivity(), PersonalRoomSettingActivity.class);
                startActivity(setting);
                break;
            case R.id.toolbar_back://返回
                getActivity().finish();
                break;
            case R.id.toolbar_reset://返回会议

                // Hides the floating mini window before returning to the running meeting. onResume
                // shows this button only while the SDK reports an in-meeting status.
                ZoomSDK.getInstance().getZoomUIService().hideMiniMeetingWindow();//隐藏悬浮框
                ZoomSDK.getInstance().getMeetingService().returnToMeeting(getActivity());
                break;
            case R.id.toolbar_save://快速开会
                Intent intent = new Intent(getActivity(), FastStartMeetingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 专属会议号布局处理
     *
     * @param isShareUser
     */
    private void initExclusiveArea(boolean isShareUser) {
        // Only account users, not share users, see their personal meeting number.
        exclusive_layout.setVisibility(isShareUser ? View.GONE : View.VISIBLE);
        if (!isShareUser) {//账号登录设置账号
            String pmiId = UserCache.getInstance().getPmiId();
            if (!TextUtils.isEmpty(pmiId)) {
                // Groups the number as three, four and the rest. For example, 1234567890 becomes
                // 123 4567 890. An empty PMI leaves the text as it was.
                pmiId = pmiId.substring(0, 3) + " " + pmiId.substring(3, 7) + " " + pmiId.substring(7);
                exclusive_conference_id.setText(pmiId);
            }
        }
    }

    /**
     * 日历控件初始化
     */
    private void initCanlendar() {
        /**
         * 设置item点击事件回调处理
         */
        weekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String date) {
                Log.e("God", "开始时间" + date);
                // The stored day is read again by updateSelectedDateListView for the title and by
                // convert to decide whether a row shows its own date.
                presenter.setSelectedDate(date); // 保存当前选择的日期
                presenter.requestMyMeetings(); // 获取选中日期的数据
            }
        });

        /**
         * 设置拖动日历控件时的回调处理
         */
        weekCalendar.setOnSwipeCalendarListener(new WeekCalendar.OnSwipeCalendarListener() {
            @Override
            public void onSwipe(String startDate, String endDate) {
                Log.e("God", "滑动后开始时间" + startDate + " 结束日期:" + endDate);
                // A swipe stores the new week bounds and refetches meetings for that week. The
                // selected day stays as it was.
                presenter.setCurWeekStartDate(startDate); // 当前周的开始时间
                presenter.setCurWeekEndDate(endDate); // 当前周的结束时间
                presenter.requestMyMeetings(); // 获取当前周的开始时间到结束时间段内的会议数据
            }
        });
    }

    /**
     * @param listView
     * @param meetings
     */
    private void setAdapter(final ExpandableLayoutListView listView, final List<Meeting> meetings) {

        // The adapter is built on the application context and binds each Meeting into
        // public_list_item_row through convert. Each bind creates a new click listener, so every
        // button acts on its own row's Meeting.
        commonAdapter = (new CommonAdapter<Meeting>(getActivity().getApplicationContext(), R.layout.public_list_item_row,
                meetings) {

            @Override
            protected void convert(ViewHolder holder, final Meeting item, final int position) {
                Log.i("convert", "position=" + position + "mid=" + item.getMeetingNumber());
                ListViewItemClickListenrer listenrer = new ListViewItemClickListenrer(item);//监听事件
                final ExpandableLayoutItem expandLayout = (ExpandableLayoutItem) holder.getView(R.id.expandItem);//可展开布局

                // The highlight needs both the tapped position and an open layout. Every other row
                // is collapsed without animation, so after a redraw only the tapped row can stay
                // expanded.
                if ((checkedID == position) && expandLayout.isOpened()) {//点击可编辑item显示高亮
                    holder.getView(R.id.my_meeting).setBackgroundColor(small_gray);
                } else {
                    holder.getView(R.id.my_meeting).setBackgroundColor(Color.WHITE);
                    if (expandLayout.isOpened()) {
                        expandLayout.hideWithNoAnimation();
                    }
                }

                final ImageView cycleMeetingIcon = (ImageView) holder.getView(R.id.cycle_meeting_icon);// 周期会议图标
                final ImageView liveIcon = (ImageView) holder.getView(R.id.live_meeting_icon);// 直播图标
                // confType "2" shows the cycle-meeting icon. Any other value hides it.
                if (item.getConfType().equals("2")) {
                    cycleMeetingIcon.setVisibility(View.VISIBLE);
                    cycleMeetingIcon.setBackgroundResource(R.drawable.cycle_meeting_icon);
                } else {
                    cycleMeetingIcon.setVisibility(View.GONE);
                }

                // The live icon needs all three values to be non-empty: the watch URL, the stream
                // URL and the stream key.
                if (!TextUtils.isEmpty(item.getWatchUrl()) && !TextUtils.isEmpty(item.getStreamUrl())
                        && !TextUtils.isEmpty(item.getStreamKey())) {
                    liveIcon.setVisibility(View.VISIBLE);
                    liveIcon.setBackgroundResource(R.drawable.live_mobile);
                } else {
                    liveIcon.setVisibility(View.GONE);
                }
                // When neither icon shows, the cycle icon becomes INVISIBLE instead of GONE, so it
                // still takes up its space in the row.
                if (cycleMeetingIcon.getVisibility() == View.GONE && liveIcon.getVisibility() == View.GONE) {
                    cycleMeetingIcon.setVisibility(View.INVISIBLE);
                }

                try {
                    // Compares the month-day of the selected date with the month-day of the start
                    // time. A ParseException is only printed, and the label keeps whatever state
                    // the recycled view had.
                    if (!DateUtil.ymdTomd(presenter.getSelectedDate()).equals(DateUtil.ymdhmsTomd(item.getStartTime
                            ()))) { // 会议日期与选中日期不同时显示日期
                        holder.setVisible(R.id.my_meeting_mouthandday, true); //日期显示
                        holder.setText(R.id.my_meeting_mouthandday, DateUtil.ymdhmsTomd(item.getStartTime()));//日期显示
                    } else {
                        holder.setVisible(R.id.my_meeting_mouthandday, false);//日期显示
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.my_meeting_name, item.getConfName());
                // The start time is shown in 24-hour HH:mm with an AM/PM tag from Calendar.AM_PM,
                // where 0 means AM. For example, 14:30 shows as 14:30 with PM.
                holder.setText(R.id.my_meeting_time, DateUtil.date2Str(DateUtil.str2Date(item.getStartTime()),
                        "HH:mm")); // 表示24小时格式的时间
                // This text is replaced further down with the id or host label for both row kinds.
                holder.setText(R.id.my_meeting_meetingidorhost, item.getMeetingNumber());
                holder.setText(R.id.my_meeting_time_all, presenter.duration2String(item.getDuration()));
                holder.setText(R.id.my_meeting_time_zone, DateUtil.str2Calendar(item.getStartTime()).get(Calendar
                        .AM_PM) == 0 ? "AM" : "PM");
                // All five buttons share one listener, which switches on the tapped view's id.
                holder.getView(R.id.list_item_add).setOnClickListener(listenrer);//参会
                holder.getView(R.id.list_item_start).setOnClickListener(listenrer);//开会
                holder.getView(R.id.list_item_edit).setOnClickListener(listenrer);//编辑
                holder.getView(R.id.list_item_remove).setOnClickListener(listenrer);//删除
                holder.getView(R.id.list_item_share).setOnClickListener(listenrer);//分享


                // Own meetings hide join and show start, edit, remove and share. The id column
                // shows the meeting number.
                if (item.getBeInvited() == 0) {//自己主持的会议
                    holder.setVisible(R.id.list_item_add, false); // 隐藏参会
                    holder.setVisible(R.id.list_item_start, true); // 显示开会
                    holder.setVisible(R.id.list_item_edit, true); // 显示编辑
                    holder.setVisible(R.id.list_item_remove, true); // 显示删除
                    holder.setVisible(R.id.list_item_share, true); // 显示邀请
                    ((TextView) holder.getView(R.id.my_meeting_meetingidorhost)).setText(FragmentPersonal.this
                            .getContext().getResources()
                            .getString(R.string.personal_list_id));
                    holder.setText(R.id.my_meeting_id, item.getMeetingNumber());
                } else if (item.getBeInvited() == 1) {// 被邀请的会议
                    ((TextView) holder.getView(R.id.my_meeting_meetingidorhost)).setText(FragmentPersonal.this.getContext()
                            .getResources()
                            .getString(R.string.personal_list_host));
                    // Invited meetings show join and the host name. The other buttons become
                    // INVISIBLE, so they keep their space.
                    holder.setText(R.id.my_meeting_id, item.getHostName());
                    holder.setVisible(R.id.list_item_add, true);
                    holder.getView(R.id.list_item_start).setVisibility(View.INVISIBLE); // 隐藏开会
                    holder.getView(R.id.list_item_edit).setVisibility(View.INVISIBLE); // 隐藏编辑
                    holder.getView(R.id.list_item_remove).setVisibility(View.INVISIBLE); // 隐藏删除
                    holder.getView(R.id.list_item_share).setVisibility(View.INVISIBLE); // 隐藏分享

                }
            }
        });
        listView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();//刷新界面
    }

    /**
     * 微信邀请
     */
    @Override
    public void invitation_WX() {
        // This only shows a notice when WeChat is missing. The type and message requests still go
        // ahead.
        checkInvatition();
        // Invitation types set by these methods: 1 WeChat, 2 SMS, 3 clipboard, 4 email, 7
        // calendar.
        presenter.setInvation_type(1);//邀请的类型
        presenter.getMessageMode(language);//获取信息
    }

    /**
     * 短信邀请
     */
    @Override
    public void invitation_Message() {
        presenter.setInvation_type(2);
        presenter.getMessageMode(language);
    }

    /**
     * 邮件邀请
     */
    @Override
    public void invitation_Email() {
        presenter.setInvation_type(4);
        presenter.getEmailMode(language);
    }

    /**
     * 复制到剪切板
     */
    @Override
    public void invitation_CopyMsgToClipBoard() {
        // Copying to the clipboard uses the email template, matching inbation_copy, which reads
        // getInvitionEmialText.
        presenter.setInvation_type(3);
        presenter.getEmailMode(language);// 获取邮件的邀请信息
    }

    /**
     * 日历
     */
    @Override
    public void invitation_addCalendar() {
        // Stops without any request when CheckPermission.checkPermission returns false.
        if (!CheckPermission.checkPermission(getActivity())) {
            return;
        }
        presenter.setInvation_type(7);
        presenter.getMessageMode(language);
    }

    @Override
    public void invitation_Cancel() {
    }


    /**
     * 移除会议的点击事件
     *
     * @param context
     * @param data
     */
    private void removeDialogBuilder(Context context, final Meeting data) {
        // Confirmation dialog for deleting a meeting. It opens from requestLatestMeetingInfoCB
        // after fresh data showed the meeting is not in progress.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_remove);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.show();
        Button btn_sure = (Button) dialog.getWindow().findViewById(R.id.remove_sure);
        Button btn_cancel = (Button) dialog.getWindow().findViewById(R.id.remove_cancel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty meeting number nothing is sent. The cancel-error text is shown
                // with code 400 and the dialog closes.
                if (StringUtil.isEmpty(data.getMeetingNumber())) {
                    showInfo(400, getRequest_cancelMeeting_error());
                    dialog.dismiss();
                    return;
                }
                // Deletes the meeting on the server. The matching calendar entry is then removed,
                // looked up by number, name and the start time converted to local yyyy-MM-dd
                // HH:mm:ss.
                presenter.opMeetingById(data.getMeetingNumber(), 13);
                // 删除日历
                removeCaledar(data.getMeetingNumber(), data.getMeetingName()
                        , DateUtil.convert2LocalTime(data.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }


    @Override
    public void renderFragment() {
        Log.e("God", "render FragmentPersonal");
        // Refetches the meetings and moves the calendar back to today, if the calendar view is
        // bound.
        presenter.requestMyMeetings(); // 获取数据
        Log.e("God", "刷新日历控件");
        if (weekCalendar != null) {
            weekCalendar.initDatas();
            weekCalendar.goToDate(new Date(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the calendar data and returns it to today, so a swiped week does
        // not survive a return to this screen.
        if (weekCalendar != null) {
            weekCalendar.initDatas();
            weekCalendar.goToDate(new Date(), false);
        }
        dismissLoadingDialog();//隐藏loading
        // The return-to-meeting button shows only while the SDK reports MEETING_STATUS_INMEETING.
        // The null check covers a missing meeting service.
        if (ZoomSDK.getInstance().getMeetingService() != null&&ZoomSDK.getInstance().getMeetingService().getMeetingStatus
                () == MeetingStatus.MEETING_STATUS_INMEETING) {
            toolbar_reset.setVisibility(View.VISIBLE);
            toolbar_reset.setTextColor(getResources().getColor(R.color
                    .return_meeting_color));
            toolbar_reset.setText(getResources().getString
                    (R.string.return_meeting));
            Drawable drawable = getResources().getDrawable(R.mipmap.returnmeeting);
            // setCompoundDrawables draws with the bounds already on the drawable, so the intrinsic
            // size must be set first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight());
            toolbar_reset.setCompoundDrawables(drawable, null, null,
                    null);
        } else {
            toolbar_reset.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkMeetingNumberSuccess(boolean success) {
        // A passed number check fetches the conference info for the stored row, and the answer
        // arrives in confInfoBymeetingNumber. This needs mMeeting to still be set. A failed check
        // shows the check-failed text with code 407.
        if (success)
            presenter.getConfInfoBymeetingNumber(mMeeting.getMeetingNumber(), "");
        else {
            showInfo(407, checkMeetingFalied);
        }

    }

    @Override
    public void updateSelectedDateListView(List<Meeting> curDateMeetings) {
        // A null haveMeetings means the views are not bound, and the whole update is skipped.
        if (haveMeetings == null) { // 视图未绑定时不处理
            return;
        }
        // An empty list only switches to the no-meetings panel. The adapter keeps its old data out
        // of sight.
        if (curDateMeetings.size() > 0) {
            haveMeetings.setVisibility(View.VISIBLE);
            noMeetings.setVisibility(View.GONE);
            updateAdapter(curDateMeetings);
        } else {
            haveMeetings.setVisibility(View.GONE);
            noMeetings.setVisibility(View.VISIBLE);
        }

        if (LocalUtil.isLanguageZH()) {
            // For example, if getOff0Time returns "3.5" and there are two meetings, the title is
            // "3" + month label + "5" + day label + "(2" + meetingsMuch. The split depends on the
            // "." in that string.
            String temp = DateUtil.getOff0Time(presenter.getSelectedDate(),0,null);
            String title = temp.substring(0,temp.indexOf("."))+mouth+temp
                            .substring(temp.indexOf(".") + 1)+day+"(" + curDateMeetings.size()
                    + meetingsMuch;
            timeTitle.setText(title);
        } else {
            // Builds the English month name from the two-digit month, then a space, the two-digit
            // day, "(", the count, a space and meetingsMuch.
            String title = DateUtil.getEnMouth(DateUtil.getFormatDate(presenter.getSelectedDate(), "MM",
                    "yyyy-MM-dd")) + " " + DateUtil.getFormatDate(presenter.getSelectedDate(), "dd",
                    "yyyy-MM-dd") + "("
                    + curDateMeetings.size() + " " + meetingsMuch;
            timeTitle.setText(title);
        }
    }

    /**
     * 通过adapter更新listview中的数据
     *
     * @param curDateMeetings
     */
    private void updateAdapter(List<Meeting> curDateMeetings) {
        // The first list creates the adapter. Later lists replace its data, reset checkedID so no
        // old row stays highlighted, and resize the list before redrawing.
        if (commonAdapter == null) {
            setAdapter(listView, curDateMeetings);
            setListViewHeigh(listView);
            LogutilGeorge.logi("会议列表高度", "curDateMeetings.size()1=" + curDateMeetings.size());
        } else {
            checkedID = -1;
            commonAdapter.setmDatas(curDateMeetings);
            setListViewHeigh(listView);
            commonAdapter.notifyDataSetChanged();
            LogutilGeorge.logi("会议列表高度", "curDateMeetings.size()2=" + curDateMeetings.size());
        }
    }

    @Override
    public void updateAppointedDates(List<String> datas) {
        // A null list changes nothing. An empty list clears the marked dates by passing null.
        if (weekCalendar != null && datas != null) {
            if (datas.size() > 0) {
                weekCalendar.setSelectDates(datas);
            } else {
                weekCalendar.setSelectDates(null);
            }
        }
    }

    @Override
    public String getMeeting_ing_remove_failed() {
        return meetingIngRemoveFailed;
    }

    @Override
    public String getWXmessage() {
        return invitaon_wx;
    }

    @Override
    public void removeCaledar(String meetingNumber, String meetingName, String time) {
        // The argument order changes here: CalanderUtil takes the name, then the time, then the
        // number.
        CalanderUtil.removeCaledar(getActivity(), meetingName, time, meetingNumber);
    }

    @Override
    public String getRequest_cancelMeeting_error() {
        return request_cancelMeeting_error;
    }

    @Override
    public void showShareDialog() {
    }

    @Override
    public void invation_WX(String wx) {
    }

    @Override
    public void invation_SMS(String message) {
        // Opens MessageUtils.toWechatMessagePage with the presenter's invitation text.
        MessageUtils.toWechatMessagePage(getActivity(), presenter.getInvitionText());
    }

    @Override
    public void invation_Email(String email) {
        MessageUtils.toEmailMessagePage(getActivity(), presenter.getInvitionEmialText());
    }

    @Override
    public void inbation_copy(String msg_copied) {
        // Copies the email-style invitation text, then confirms with code 406.
        MessageUtils.CopyMsgToClipBoard(getActivity(), presenter.getInvitionEmialText());
        showInfo(406, copy_msg_success);
    }

    @Override
    public void invation_addCalendar(String title) {
        // Passes the details the share tap stored in the presenter. That tap sets the cycle end
        // time and cycle flag to empty strings.
        Intent intent = new Intent(getActivity(), AddToCaledarActivity.class);
        intent.putExtra("conf_name", presenter.getTheme());
        intent.putExtra("meetingId", presenter.getMeetingNumber());
        intent.putExtra("meetingInvitationMsg", presenter.getInvitionText());

        intent.putExtra("startTime", presenter.getStartTime());
        intent.putExtra("durations", presenter.getDurations());
        intent.putExtra("cycle_meeting_end_time", presenter.getCycleMeetingEndTime());
        intent.putExtra("cycleMeeting", presenter.getCycleMeeting());
        startActivity(intent);
    }

    @Override
    public void requestLatestMeetingInfoCB(boolean success, Meeting data) {
        // Acts only when an edit (5) or delete (6) tap has set the callback type. A failed fetch
        // leaves the type unchanged.
        if (presenter.getCallback_type() > 0) {
            if (success) {
                // Status 2 blocks both edit and delete, shows code 407, and returns before the
                // callback type is reset.
                if (data.getConfStatus() == 2) { // 2:进行中
                    showInfo(407, meetingIngRemoveFailed);
                    return;
                }
                // Edit opens MeetingEditActivity with request code 112, which onActivityResult
                // handles. The type is reset right away, so the delete check below does not also
                // run.
                if (presenter.getCallback_type() == 5) {// 编辑
                    long mS_endTime = DateUtil.str2Date(DateUtil.convert2LocalTime(data.getStartTime(),null)).getTime();//开始时间
                    long mS_now = new Date().getTime();
                    MobclickAgent.onEvent(getActivity(), "me_meetingInfo_edit");
                    Intent intent = new Intent(getActivity(), MeetingEditActivity.class);
                    intent.putExtra("meetingNumber", data.getMeetingNumber());
                    startActivityForResult(intent, 112);
                    presenter.setCallback_type(-1);
                }
                // Delete opens the confirmation dialog, built from the fresh data rather than the
                // list row.
                if (presenter.getCallback_type() == 6) { // 删除会议
                    MobclickAgent.onEvent(getActivity(), "me_meetingInfo_delete");
                    removeDialogBuilder(getActivity(), data);
                    commonAdapter.notifyDataSetChanged();
                }
                presenter.setCallback_type(-1);
            }
        }

    }


    @Override
    public void onTick(boolean sdkRegisterResult, String userId, String userName, String token,
                       String pmId, String meetingNo) {
        // Only a successful registration with a non-empty user id, name, token and pmId requests
        // the terminal time for pmId, which for a row start is the row's meeting number. In every
        // other case the loader stays up until onFinish hides it.
        if (sdkRegisterResult && !StringUtil.isEmpty(userId) && !StringUtil.isEmpty(userName) && !StringUtil.isEmpty
                (token)
                && !StringUtil.isEmpty(pmId)) {
            presenter.requestServiceGetMeetingTerminalTime(pmId, "true");//传递会议号码
            dismissLoadingDialog();
        }
    }

    @Override
    public void onFinish() {
        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request 112 is the edit screen. A success notice is shown and presenter.init reloads the
        // data.
        if (requestCode == 112) {
            showInfo(406, request_modify_meeting_success);
            presenter.init();
        }
    }


    /**
     * Shared start path for the own-room button and for authorised logins. An empty user id, token
     * or number ends it without any feedback. With the SDK ready it goes straight to the
     * presenter's terminal-time request. Otherwise it shows the loader, initialises the SDK and
     * registers, then continues in onTick. An empty nickname falls back to the login name for
     * registration.
     */
    private void startMeeting(String userId, String nickName, String token, String meetingNumberOrDid,
                              String pwd) {
        if (StringUtil.isEmpty(userId) || StringUtil.isEmpty(token) || StringUtil.isEmpty
                (meetingNumberOrDid)) {
            return;
        }
        nickName = StringUtil.isEmpty(nickName) ? UserCache.getInstance().getLoginName() : nickName;
        TextUtils.isEmpty(pwd);

        if (PririDexSDKUtils.getInstance(getActivity()).isInitialSuccessful()) {
            presenter.requestServiceGetMeetingTerminalTime(meetingNumberOrDid, "true");//传递会议号码
        } else {
            //SDK未初始化时先显示loading，再初始化并检查注册
            showLoadingDialog();//等待菊花
            PririDexSDKUtils.getInstance(getActivity()).initPririDexSDK();
            PririDexSDKUtils.getInstance(getActivity()).startCheckSdkRegister(getActivity(), userId, nickName, token,
                    meetingNumberOrDid, null, this);
        }
    }

    private void isAuthLogin() {

        // Nothing starts while the cache says a meeting is in progress. meetingListener clears
        // that flag when a meeting started through startMeeting finishes.
        if(UserCache.getInstance().getMeetingIng()){
            showInfo(406, "会议正在进行中");
            return;
        }

        // An authorised login with a cached meeting number starts that number through
        // startMeeting. Every other case only writes a log line.
        if (UserCache.getInstance() != null && UserCache.getInstance().getAuthLogin() && StringUtil.isNotEmpty
                (UserCache.getInstance().getAuthMeetingNo())) {
            if (!TextUtils.isEmpty(UserCache.getInstance().getNickName()))
                BizVideoService.getInstance(getActivity()).setChangeNameData(getActivity(),
                        UserCache.getInstance().getNickName());
            startMeeting(UserCache.getInstance().getT_userId(), UserCache.getInstance().getNickName(),
                    UserCache.getInstance().getT_token(), UserCache.getInstance().getAuthMeetingNo(),
                    "");

        } else {
            Log.e("God", "协议失败");
        }

    }

    private void checkInvatition() {
        // Shows a notice when WeChat is not installed. The caller carries on either way.
        if (!WechatUtil.isWeixinAvilible(getActivity())) {
            showInfo(406, noWechat);
        }
    }

    @Override
    public void confInfoBymeetingNumber(MeetingInfo info) {
        LogutilGeorge.logi("watermark", "loginjoin 被邀请加会 水印请求成功 isOPenWatermarkCode=" + info.getStatus() +
                " watermark=" + info.getWatermark() + " 1启会-0加会:schemeMeetingType=");
        // Status 100 counts as success. Any other status does nothing.
        if (info.getStatus() == 100) { // 100 表示请求成功
            // isBingfa 1 turns the concurrent-meeting icon on, and any other value turns it off.
            if (info.getIsBingfa() == 1) { // 并发会议显示并发图标
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), true);
            } else {
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(), false);
            }
            // A start follows the same rules as the row branch of checkEndTimeSuccess: the
            // watermark start when logged in, a tip dialog for watermark rows without login, and
            // the full start otherwise.
            if (isStartMeetingOrJoinMeeting == 0) { // 开会
                if (ZoomSDK.getInstance().isLoggedIn()) {
                    PririDexSDKUtils.getInstance(getActivity()).startMeetingWaterMark(getActivity(),
                            UserCache.getInstance().getNickName(), mMeeting.getMeetingNumber(),
                            UserCache.getmInstance().getLoginName());
                } else {
                    if (info.getWatermark() == 1) {
                        DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_zoomlogin_abnormal));//弹提示
                    } else {
                        PririDexSDKUtils.getInstance(getActivity()).startMeeting(getActivity(),
                                mMeeting.getT_userId(), UserCache.getInstance().getNickName(),
                                mMeeting.getT_token(), mMeeting.getMeetingNumber(), mMeeting.getZak(),
                                UserCache.getmInstance().getLoginName(), meetingListener);
                    }

                }
            } else if (isStartMeetingOrJoinMeeting == 1) { // 加会
                // A join uses meetingId and the password that the join tap stored. Without an SDK
                // login, a watermark meeting gets a tip dialog instead of the join.
                if (ZoomSDK.getInstance().isLoggedIn()) {
                    PririDexSDKUtils.getInstance(getActivity()).joinMeetingNew(getActivity(),
                            UserCache.getInstance().getNickName(), meetingId, joinMeetingPassword, true, true,
                            410);
                } else {
                    if (info.getWatermark() == 1) {
                        DialogUtil.tipDialog(getActivity(), getResources().getString(R.string.watermark_zoomlogin_abnormal));//弹提示
                    } else {
                        PririDexSDKUtils.getInstance(getActivity()).joinMeetingNew(getActivity(),
                                UserCache.getInstance().getNickName(), meetingId, joinMeetingPassword, true, true,
                                410);
                    }

                }
            }
        }
    }

    // 会议结束时清除会议中状态
    BizMeetingFinishedListener meetingListener = new BizMeetingFinishedListener() {
        @Override
        public void onMeetingFinished() {
            // Resetting this flag lets isAuthLogin start meetings again.
            UserCache.getInstance().setMeetingIng(false);
        }

        @Override
        public void inMeetingStatus() {
        }
    };
    /**
     * The row chosen by the last start or join tap. checkMeetingNumberSuccess and
     * confInfoBymeetingNumber read it, and a null value selects quick start in
     * checkEndTimeSuccess.
     */
    Meeting mMeeting = null;

    /**
     * One instance per bound row, created in convert and holding that row's Meeting.
     */
    private class ListViewItemClickListenrer implements View.OnClickListener {
        private Meeting item;

        public ListViewItemClickListenrer(Meeting item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.list_item_add://参会
                    // A false from CommonUtils.isFastClick drops the tap. Join, start and share
                    // use this guard; edit and remove do not.
                    if (!CommonUtils.isFastClick()) {
                        return;
                    }
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                    } else {
                        // Clears the webinar token before the join flow starts.
                        BizVideoService.getInstance(getActivity()).setWebinar_token("");
                        if (!NetworkUtil.isNetworkAvailable()) {
                            showError(401, null, null);
                        } else {
                            // These fields must be set before checkIsTimeOn, because the later
                            // callbacks read them for the join call.
                            meetingId = item.getMeetingNumber();
                            joinMeetingPassword = item.getPassword();
                            isStartMeetingOrJoinMeeting = 1; // isStartMeeting=1表示加会
                            mMeeting = item; // 保存当前会议
                            // 判断会议是否已经过期
                            presenter.checkIsTimeOn(item.getMeetingNumber()); // 先判断会议是否过期
                        }
                    }
                    break;
                case R.id.list_item_start: // 开会
                    if (!CommonUtils.isFastClick()) {
                        return;
                    }
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                    } else {
                        MobclickAgent.onEvent(getActivity(), "me_meetingInfo_begin");
                        if (UserCache.getInstance().isShareUser()) {
                            // Share users may not start before the start time minus the lead
                            // minutes. For example, a 10:00 start with getBeforeTime 15 subtracts
                            // 15*60*1000 = 900000 ms, so taps from 09:45 pass and earlier taps
                            // show the too-early notice.
                            long starttime = DateUtil.str2Date(item.getStartTime()).getTime();
                            if (item.getBeforeTime() > 0) {
                                starttime = starttime - item.getBeforeTime() * 60 * 1000;
                            }
                            boolean isStartTime = starttime > new Date().getTime();
                            if (isStartTime) {
                                showInfo(406, meetingTime_early);
                                return;
                            }
                        }
                        // mMeeting and the flag are set before the requests below, because their
                        // callbacks read both.
                        mMeeting = item; // 保存当前会议
                        if (!TextUtils.isEmpty(UserCache.getInstance().getNickName()))
                            BizVideoService.getInstance(getActivity()).setChangeNameData(getActivity(),
                                    UserCache.getInstance().getNickName());
                        isStartMeetingOrJoinMeeting = 0; // 开会isStartMeeting=0
                        // 判断会议是否已经过期
                        presenter.checkIsTimeOn(item.getMeetingNumber()); // 先判断会议是否过期
                        // The expiry check and the terminal-time request both go out for the row's
                        // meeting number.
                        presenter.requestServiceGetMeetingTerminalTime2(item.getMeetingNumber(), "true");
                    }
                    break;
                case R.id.list_item_edit://编辑
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                        return;
                    }
                    // The callback type tells requestLatestMeetingInfoCB which action to take once
                    // fresh data arrives.
                    presenter.setCallback_type(5);//编辑
                    presenter.serverGetMeetingMsg(item.getMeetingNumber());
                    break;
                case R.id.list_item_remove: // 删除会议，先查询会议信息，再提示是否进行删除
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                        return;
                    }
                    // Remove follows the same path with type 6, so the confirmation dialog opens
                    // only after the fresh data shows the meeting is not in progress.
                    presenter.setCallback_type(6);//移除会议
                    presenter.serverGetMeetingMsg(item.getMeetingNumber());
                    break;
                case R.id.list_item_share: // 分享
                    if (!CommonUtils.isFastClick()) {
                        return;
                    }
                    if (!NetworkUtil.isNetworkAvailable()) {
                        showError(401, null, null);
                    } else {
                        // Stores a non-empty meeting name in shared preferences under conf_name.
                        if (!TextUtils.isEmpty(item.getConfName()))
                            SharedPreferenceUtil.getInstance().setString("conf_name", item.getConfName());
                        // These presenter values feed the later invitation callbacks, such as
                        // invation_addCalendar.
                        presenter.setMeetingNumber(item.getMeetingNumber());
                        presenter.setTheme(item.getConfName());
                        presenter.setStartTime(item.getStartTime());
                        presenter.setDurations(item.getDuration() + "");
                        presenter.setCycleMeetingEndTime("");
                        presenter.setCycleMeeting("");
                        MobclickAgent.onEvent(getActivity(), "me_meetingInfo_invite");
                        // Asks for all BV rooms for this meeting. meetingId, virConfId and
                        // confNumParties, set just after, are what showBvroomsBtn passes to the
                        // invitation dialog.
                        presenter.getAllBVRooms(item.getMeetingNumber());
                        meetingId = item.getMeetingNumber();
                        virConfId = item.getVirConfId();
                        confNumParties = item.getConfNumParties();
                        Log.i("convert22", "meetingId="+item.getMeetingNumber());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
