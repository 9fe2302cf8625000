/*
 * Screen for starting an instant meeting, either as a plain quick start or as a group call to
 * contacts passed in the intent. initView fills the defaults (theme from the nickname, a 60-minute
 * length) and asks the presenter for room or capacity data, which returns through
 * showAvaiableRoomParties or updateConCurrenceMaxParties. The start button checks the party count
 * and asks the presenter to book the meeting. appointmentMeetingSuccess keeps the booked Meeting
 * in mMeeting, and checkEndTimeSuccess and checkMeetingNumberSuccess then hand it to the SDK
 * helper. Fields such as durationTiem, positionCheck, roomNumParties and numParties carry the
 * current selection between the pickers, the room list screen and the booking call.
 */
package cn.priridex.vcpro.module.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInputParties;
import cn.priridex.vcpro.common.interfaces.DialogOneButtonClickListener;
import cn.priridex.vcpro.common.interfaces.DialogTwoButtonClickListener;
import cn.priridex.vcpro.common.interfaces.SDKInitialListener;
import cn.priridex.vcpro.common.util.PririDexSDKUtils;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.NumberPickerUtil;
import cn.priridex.vcpro.common.view.dialog.NumberPickerView;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.appointment.activity.AppointmentNumberPeopleActivity;
import cn.priridex.vcpro.module.appointment.activity.OccupancyMeetingStatusActivity;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.home.present.FastStartMeetingPresenter;
import cn.priridex.vcpro.module.home.present.FastStartMeetingView;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.LogUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.Locale;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.PririDexMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.bizconflistener.BizMeetingFinishedListener;
import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;

import us.zoom.sdk.ZoomSDK;

/**
 * Acts as the view for its presenter and as the listener for pickers, dialogs, SDK initialisation
 * and meeting status, so most of its methods are callbacks rather than calls made from inside the
 * class.
 */
public class FastStartMeetingActivity extends BaseActivity implements NumberPickerView, FastStartMeetingView,SDKInitialListener,
        DialogOneButtonClickListener,DialogTwoButtonClickListener,PririDexMeetingServiceListener,DialogInputParties{

    @BindView(R.id.toolbar_back)
    TextView toolbar_back;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.toolbar_save)
    TextView toolbar_save;

    @BindView(R.id.et_meetingname)
    EditText et_meetingname;

    @BindView(R.id.et_meetingpwd)
    EditText et_meetingpwd;

    @BindView(R.id.rl_meetingtime)
    RelativeLayout rl_meetingtime;

    @BindView(R.id.tv_meetinglenth)
    TextView tv_meetinglenth;

    @BindView(R.id.rl_meetingnum)
    RelativeLayout rl_meetingnum;

    @BindView(R.id.tv_meeting_num)
    TextView tv_meeting_num;

    @BindView(R.id.btn_fastStartMeeting)
    Button btn_fastStartMeeting;

    /**
     * Label of the chosen shared room in the form "<parties>(<status>)"; it is sent to the room
     * list screen and replaced whenever showAvaiableRoomParties picks a room.
     */
    private String roomNumParties = "2(可用)";
    /**
     * Full room list from the last availability reply, passed unchanged to the room list screen so
     * it can show every option.
     */
    private ArrayList<AvailableRoomsBean.NumPartiesBean> numParties = new ArrayList<AvailableRoomsBean.NumPartiesBean>();
    /**
     * Meeting length in minutes, 60 by default; numberPickerClickYes recomputes it, and it is sent
     * with each availability query and booking.
     */
    private long durationTiem = 60;
    /**
     * Index, kept as a string, of the selected entry in numParties; it is set by
     * showAvaiableRoomParties or by the room list screen's result.
     */
    public String positionCheck = "0";
    /**
     * Index of the first room with free capacity that was found in non-group mode; if a later
     * search finds none, it keeps its earlier value.
     */
    private int displayNums;
    /**
     * Password text captured before each edit, so an edit that makes it too long can be rolled
     * back.
     */
    private String hostPasswordBefore;
    /**
     * True when the screen was opened with the "contactsmeeting" extra, which turns on the
     * group-call rules for room choice and party checks.
     */
    private boolean isContactsInstantMeeting = false;
    ArrayList<ContactsMode> callingData = new ArrayList<>();
    /**
     * Passed with each meeting status change to the IM helper; it is "fast" for a plain instant
     * meeting, or otherwise the intent's "callingtype" value.
     */
    public String callingType = "";
    /**
     * Password captured when the start button is pressed; onMeetingStatusChanged forwards it only
     * when it is non-empty.
     */
    public String meetingPwd = "";

    @BindString(R.string.appointment_fail)
    String appointment_fail;
    @BindString(R.string.appointment_fail_to_recommond_content_share)
    String appointment_fail_to_recommond;
    @BindString(R.string.appointment_fail_to_recommond_content_exclusive)
    String appointment_fail_to_recommond_content_exclusive;
    String appointment_fail_to_recommond_content_share;
    @BindString(R.string.appointment_nomeeting)
    String appointment_nomeeting;
    @BindString(R.string.meeting_finish)
    String meetingFinish;
    @BindString(R.string.please_enter_meeting_theme)
    String meetingTheme;

    //动态修改多方的布局
    @BindString(R.string.still_need_to_start)
    String sure;
    @BindString(R.string.cannot_enter_meeting)
    String cannot_enter_meeting;
    @BindString(R.string.personal_remove_no)
    String cancel;
    @BindView(R.id.tvMaxParties)
    TextView tvMaxParties;
    @BindView(R.id.rl_conurrence_setconfparties)
    RelativeLayout rl_conurrence_setconfparties;
    @BindView(R.id.tv_concurrence_confparties)
    TextView tv_concurrence_confparties;

    /**
     * Created with this activity as both context and view, so every presenter reply comes back to
     * the view methods below.
     */
    FastStartMeetingPresenter presenter = new FastStartMeetingPresenter(this,this);

    /**
     * Meeting returned by a successful booking; it is set before the SDK start chain and cleared
     * once checkMeetingNumberSuccess has launched it.
     */
    Meeting mMeeting;

    /**
     * 判断当前语言是否为中文
     * @param context
     * @return
     */
    public boolean isZh(Context context) {
        // Only the language code is tested, so any locale whose code ends in "zh" counts as
        // Chinese, whatever its region.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faststartmeeting);
        // Runs the shared BaseActivity setup, which then calls initView through the initLogic
        // override.
        initLogic();
    }

	@Override
	protected void onResume() {
		super.onResume();

	}
	
    @Override
    protected void initLogic() {
        super.initLogic();
        initView();
    }

    private void initView() {

        // Matches the default durationTiem of 60 minutes: one hour and zero minutes.
        tv_meetinglenth.setText("01" + getResources().getString(R.string.hour)+ "00" + getResources().getString(R.string.min));
        // Lets the presenter know whether the UI is in Chinese, using the locale test in isZh.
        presenter.setZh(isZh(this));

        toolbar_back.setText(getResources().getString(R.string.personal));
        toolbar_title.setText(getResources().getString(R.string.fast_and_will));
        toolbar_save.setVisibility(View.GONE);

        UserCache mCache = UserCache.getInstance();
        et_meetingname.setText(mCache.getNickName()+ getResources().getString(R.string.default_name));
        LocalUtil.setEditTextInhibitInputSpacchat(et_meetingname, getResources().getString(R.string.meeting_theme_input_restrict));
        // Asks for shared-room availability for the default 60-minute length;
        // showAvaiableRoomParties receives the reply.
        presenter.getAvailableRooms("" + 60);
        //会议密码输入限制
        LocalUtil.setEditTextInhibitInputSpacchat(et_meetingpwd, getResources().getString(R.string.meeting_theme_input_restrict_pwd_length));
        // Limits the password to 10 characters by restoring the text saved just before the edit
        // that went past the limit.
        et_meetingpwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.i("addTextChangedListener beforeTextChanged1=","charSequence="+charSequence);
                // Snapshot taken before every change; afterTextChanged restores it when the new
                // text is too long.
                hostPasswordBefore = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.i("addTextChangedListener onTextChanged2=","charSequence="+charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.i("addTextChangedListener afterTextChanged3=","editable="+editable);
                // Example: typing an 11th character restores the 10-character snapshot. The
                // setText call fires the watcher again, but the restored text is within the limit,
                // so nothing further happens.
                if(et_meetingpwd.getText().toString().length()>10) {
                    ToastUtil.show(getResources().getString(R.string.meeting_theme_input_restrict_pwd_length));
                    et_meetingpwd.setText(hostPasswordBefore);
                }
            }
        });


        // Contacts to call in a group-call start; the non-concurrency group branch compares their
        // count plus the host against the chosen room size.
        callingData = (ArrayList<ContactsMode>)getIntent().getSerializableExtra("callinglist");
        isContactsInstantMeeting = getIntent().getBooleanExtra("contactsmeeting",false);
        // Registers this activity for meeting status changes, which onMeetingStatusChanged
        // forwards to the IM helper.
        BizVideoService.getInstance(this).addPririDexMeetingServiceListener(this);
        if(isContactsInstantMeeting){
            callingType = getIntent().getStringExtra("callingtype");
        }else{
            callingType = "fast";
        }

        // Concurrency accounts enter a party count directly instead of choosing a shared room, so
        // the room row is hidden.
        if(UserCache.getInstance().getIsConcurrency()==1){  //并发账号
            rl_meetingnum.setVisibility(View.GONE); //隐藏共享会议房间参数
            tvMaxParties.setVisibility(View.VISIBLE);
            // With automatic capacity growth and a positive initial capacity, the party count is
            // fixed at that capacity and the editor and max label are hidden. Otherwise the user
            // sets the count.
            if(UserCache.getInstance().isAutoIncreaseCapacity()){ //自动扩容
                if(UserCache.getInstance().getInitCapacity()>0){
                    tv_concurrence_confparties.setText(""+UserCache.getInstance().getInitCapacity());
                    rl_conurrence_setconfparties.setVisibility(View.GONE);
                    tvMaxParties.setVisibility(View.GONE);
                }else{
                    rl_conurrence_setconfparties.setVisibility(View.VISIBLE);
                    tvMaxParties.setVisibility(View.VISIBLE);
                }
            }else{
                rl_conurrence_setconfparties.setVisibility(View.VISIBLE);
                tvMaxParties.setVisibility(View.VISIBLE);
            }
            // Asks for the remaining party capacity for a 60-minute meeting starting now;
            // updateConCurrenceMaxParties shows the result.
            presenter.getReMainNumPartis(this,DateUtil.getTodayDetailStr(),"60","0");
        }else{   //非并发账号
            // Non-concurrency shared users see a fixed hint text in the max-parties label; other
            // users don't see the label at all.
            if(UserCache.getInstance().isShareUser()){
                tvMaxParties.setVisibility(View.VISIBLE);
                tvMaxParties.setText(R.string.faststartmeeting);
            }else{
                tvMaxParties.setVisibility(View.GONE);
            }
            rl_meetingnum.setVisibility(View.VISIBLE); //显示共享会议房间参数
            rl_conurrence_setconfparties.setVisibility(View.GONE);
        }
    }



    @OnClick({R.id.toolbar_back, R.id.rl_meetingtime, R.id.rl_meetingnum, R.id.btn_fastStartMeeting,R.id.rl_conurrence_setconfparties})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl_meetingtime:
                // Opens the duration picker with "01:00" as the preset; numberPickerClickYes
                // handles the choice.
                NumberPickerUtil.showTimePicker(this, this, DateUtil.getHours(), DateUtil.getMinute2(),"01:00");
                break;
            case R.id.rl_meetingnum:
                // Offline, the room list is not opened and showError is called with code 401.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showError(401, null, null);
                    return;
                }
                // Sends the current label, the full room list, the selected index and the length
                // to the room list screen; its result comes back under request code 109.
                Intent intent = new Intent(this, AppointmentNumberPeopleActivity.class);
                intent.putExtra("confParties", roomNumParties);
                intent.putExtra("confPartiesandavailable", numParties);
                if (positionCheck.equals("0")) {
                    intent.putExtra("position", "0");
                } else {
                    intent.putExtra("position", positionCheck);
                }
                intent.putExtra("startTime", DateUtil.getCurTimeStr());
                intent.putExtra("durations", ""+durationTiem);
                intent.putExtra("earlyTime", "不提前");
                startActivityForResult(intent, 109);
                break;
            case R.id.btn_fastStartMeeting:
                String confNumPartieNum = "";
                if(TextUtils.isEmpty(et_meetingname.getText().toString().trim())){
                    ToastUtil.show(R.string.please_enter_meeting_theme);
                    return;
                }
                // Shared-room labels look like "4(available)", so the number before "(" is the
                // party count. Example: "4(available)" gives selectNum "4", and a label with no
                // "(" is used whole.
                confNumPartieNum = tv_meeting_num.getText().toString();
                String selectNum = "";
                if (UserCache.getInstance().getIsConcurrency() == 1) {
                    selectNum = tv_concurrence_confparties.getText().toString().trim();
                    if(TextUtils.isEmpty(selectNum)){
                        ToastUtil.show(R.string.please_enter_parties);
                        return;
                    }
                    // The concurrency count must be at least 2 and no more than both the IM
                    // helper's current max and the cached max capacity. Example: with a max of 8,
                    // "1" and "9" are rejected with a message showing 8.
                    if (2 > Integer.parseInt(selectNum) || Integer.parseInt(selectNum) > NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties() || Integer.parseInt(selectNum) > UserCache.getInstance().getMaxCapacity()) {
                        ToastUtil.show(String.format(getResources().getString(R.string.please_enter_meeting_parties2),UserCache.getInstance().getMaxCapacity()));
                        return;
                    }
                }else{
                    if (confNumPartieNum.contains("(")) {
                        selectNum = confNumPartieNum.substring(0, confNumPartieNum.indexOf("(")).trim();
                    } else {
                        selectNum = confNumPartieNum;
                    }
                }
                meetingPwd = et_meetingpwd.getText().toString().trim();
                // In group-call mode without concurrency, the host plus the contacts may outnumber
                // the room size. Example: 4 contacts plus the host is 5, which exceeds a 4-party
                // room, so a confirm dialog opens unless the label carries the reserved status.
                if(isContactsInstantMeeting){ //群呼（呼叫等待）
                    if(UserCache.getInstance().getIsConcurrency() == 1){  //并发账号
                        presenter.appointShareMeeting(et_meetingname.getText().toString(), et_meetingpwd.getText().toString(), durationTiem, selectNum);
                        // The chosen count is stored in the IM helper in every branch, whether or
                        // not the booking is sent straight away.
                        NetEaseIMUtils.getInstance().setShareConfCurrentNumParties(Integer.parseInt(selectNum));
                    }else{  //非并发账号
                        if(callingData.size()+1>Integer.parseInt(selectNum)){
                            if(confNumPartieNum.contains(getResources().getString(R.string.be_reserved))){
                                presenter.appointShareMeeting(et_meetingname.getText().toString(), et_meetingpwd.getText().toString(), durationTiem, selectNum);
                            }else{
                                //人数超过会议室最大承载数时弹窗确认是否仍要开始
                                showFangshuDialog(selectNum);
                            }
                        }else{
                            presenter.appointShareMeeting(et_meetingname.getText().toString(), et_meetingpwd.getText().toString(), durationTiem, selectNum);
                        }
                        NetEaseIMUtils.getInstance().setShareConfCurrentNumParties(Integer.parseInt(selectNum));
                    }
                }else{   //非群呼
                    NetEaseIMUtils.getInstance().setShareConfCurrentNumParties(Integer.parseInt(selectNum));
                    presenter.appointShareMeeting(et_meetingname.getText().toString(), et_meetingpwd.getText().toString(), durationTiem, selectNum);
                }
                break;
            case R.id.rl_conurrence_setconfparties:
                // Opens the input dialog for the concurrency party count; the entry comes back
                // through inputPartiesSure.
                DialogUtil.inputPartiesDialog(this,getResources().getString(R.string.number_of_meeting_rooms),getResources().getString(R.string.please_enter_parties),getResources().getString(R.string.setting_sure),getResources().getString(R.string.personal_remove_no),this);
                break;
        }
    }

    /**
     * Confirm dialog for a group call with more people than the room holds; only the confirm
     * button books the meeting, using the party count passed in.
     */
    private void showFangshuDialog(final String confNumPartieNum){
        final Dialog dialog = new Dialog(this,R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_remove);
        TextView tv_content = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button btn_sure = (Button) dialog.getWindow().findViewById(R.id.remove_sure);
        Button btn_cancel = (Button) dialog.getWindow().findViewById(R.id.remove_cancel);
        // All three texts come from bound string resources, so the dialog follows the app
        // language.
        tv_content.setText(cannot_enter_meeting);
        btn_sure.setText(sure);
        btn_cancel.setText(cancel);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.appointShareMeeting(et_meetingname.getText().toString(), et_meetingpwd.getText().toString(), durationTiem, confNumPartieNum);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 时间通知
     * @param hour
     * @param minFen
     * @param seconds
     */
    @Override
    public void numberPickerClickYes(int hour, int minFen, int seconds, int year) {
        // The picker gives minutes as a quarter-hour index. Example: hour 1 and index 2 give 60+30
        // = 90 minutes, shown as "01" hour "30" min. Hour 0 and index 0 give 0 minutes, shown as
        // "00" hour "00" min.
        durationTiem = 60*hour+minFen*15;
        tv_meetinglenth.setText((hour==0?"00"+getResources().getString(R.string.hour):(hour>9?hour:"0" + hour) + getResources().getString(R.string.hour)) + (minFen == 0 ? "00" : minFen*15) + getResources().getString(R.string.min));
        // A length change refreshes the matching data: remaining capacity for concurrency
        // accounts, room availability for everyone else.
        if(UserCache.getInstance().getIsConcurrency() == 1){
            presenter.getReMainNumPartis(this,DateUtil.getTodayDetailStr(),""+durationTiem,"0");
        }else{
            presenter.getAvailableRooms(""+ durationTiem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored, which keeps the current
        // selection.
        if (resultCode == Activity.RESULT_OK && data!=null) {
            switch (requestCode) {
                // From the room list screen: both the displayed label and the selected index are
                // replaced.
                case 109:
                    String confparties = data.getStringExtra("confParties");
                    data.getStringExtra("position");
                    positionCheck =  data.getStringExtra("position");
                    tv_meeting_num.setText(confparties);
                    break;
                // Result code 6 carries a concurrency party count, which replaces the value in the
                // count field.
                case 6:
                    tv_concurrence_confparties.setText(data.getStringExtra("confParties"));
                    break;
            }
        }
    }

    @Override
    public void showRoomNumParties(String conNumParties) {

    }

    @Override
    public void showAvaiableRoomParties(String num_partis, String num_count, ArrayList<AvailableRoomsBean.NumPartiesBean> numParties) {
        LogutilGeorge.logi("IMMessage", "共享账号即时会议参数\n" +
                " 方数 num_partis=" + num_partis+"\n" +
                " 可用会议室数量 num_count="+num_count+"\n" +
                " 返回的会议室情况 numParties.size()=" + numParties.size());
        String roomPraties = "";
        String roomPosition = "";
        // A reply with an empty num_partis is ignored for a plain start but still processed for a
        // group call.
        if (!TextUtils.isEmpty(num_partis)||isContactsInstantMeeting) { //非群呼时取第一个可用的方数，群呼时按联系人数筛选
            int y = numParties.size();
            if(!isContactsInstantMeeting && !TextUtils.isEmpty(num_partis)) {
                // Plain start: the first entry whose count is not "0" wins. Example:
                // [(2,"0"),(4,"3")] gives "4(available)" at index 1.
                for (int i = 0; i < y; i++) {
                    if (!numParties.get(i).getNum_counts().equals("0")) {
                        roomPraties = numParties.get(i).getNum_partis() + "(" + getResources().getString(R.string.available) + ")";
                        displayNums = i;
                        break;
                    }
                }
                // When no entry has free rooms, the label is built from the reply's num_partis,
                // and num_count decides between the available and reserved statuses.
                if(TextUtils.isEmpty(roomPraties)){
                    roomPraties = num_partis + (Integer.valueOf(num_count) > 0 ? ("(" + getResources().getString(R.string.available) + ")") : ("(" + getResources().getString(R.string.be_reserved) + ")"));
                }
                roomPosition = "" + displayNums;
            }else{
                ArrayList<AvailableRoomsBean.NumPartiesBean> numPartiesArrayList = new ArrayList<>(); //当前符合筛选的列表所有数据
                ArrayList<Integer> positions = new ArrayList<>(); //当前符合筛选的列表的位置
                //根据判断人数判断 会议室可以显示的回显
                int contactSize = callingData.size();
                numPartiesArrayList.clear();
                positions.clear();
                // Group call: keeps entries that have free rooms and hold more parties than there
                // are contacts. Example: with 3 contacts, [(2,"5"),(4,"0"),(6,"2")] leaves only
                // the 6-party entry at index 2.
                for(int i2 = 0;i2<numParties.size();i2++){
                    AvailableRoomsBean.NumPartiesBean partis = numParties.get(i2);
                    if(Integer.parseInt(partis.getNum_partis())> contactSize && Integer.parseInt(partis.getNum_counts())>0){
                        numPartiesArrayList.add(partis);
                        positions.add(i2);
                    }
                }
                if(numPartiesArrayList.size()>0) {
                    roomPraties = numPartiesArrayList.get(0).getNum_partis() + (Integer.valueOf(numPartiesArrayList.get(0).getNum_counts()) > 0 ? ("(" + getResources().getString(R.string.available) + ")") : ("(" + getResources().getString(R.string.be_reserved) + ")"));
                    roomPosition = "" + positions.get(0);
                } else if (numParties.isEmpty()) {
                    return;
                } else {
                    // If no room fits the group, the largest-index entry is shown with the
                    // reserved status, which later triggers the confirm dialog on start.
                    roomPraties = numParties.get(numParties.size()-1).getNum_partis() + "(" + getResources().getString(R.string.be_reserved) + ")";
                    roomPosition = "" + (numParties.size() - 1);
                }
            }
            if (tv_meeting_num != null) {
                tv_meeting_num.setText(roomPraties);
                roomNumParties = roomPraties;
                this.numParties = numParties;
                positionCheck = roomPosition;
            }
        }
    }


    @Override
    public void appointmentMeetingSuccess(Meeting meeting) {
        this.mMeeting = meeting;

        // Tells the video service whether to use the concurrency avatar before the meeting starts.
        if(UserCache.getInstance().getIsConcurrency() == 1){
            BizVideoService.getInstance(this).setConCurrenceMeeingShowImg(this,true);//设置并发时的头像
        }else{
            BizVideoService.getInstance(this).setConCurrenceMeeingShowImg(this,false);
        }
        //开启会议
        startMeeting(meeting.getT_userId(), UserCache.getInstance().getNickName(),meeting.getT_token(),meeting.getMeetingNumber());
    }

    /**
     * Clears the cached meeting-in-progress flag when the SDK reports that a meeting started from
     * this screen has finished.
     */
    BizMeetingFinishedListener meetingListener = new BizMeetingFinishedListener() {
        @Override
        public void onMeetingFinished() {
            //会议结束的时候回调
            UserCache.getInstance().setMeetingIng(false);
        }

        @Override
        public void inMeetingStatus() {

        }
    };

    @Override
    public void meetingConflict() {
        // Shown when the presenter reports a booking conflict.
        DialogUtil.showInfoDialog(this,getResources().getString(R.string.personal_remove_no), getResources().getString(R.string.dialog_content));
    }


    /**
     * @param meetingID     用户ID
     * @param userName      用户名称，为空时使用登录名
     */
    public void startMeeting(final String meetingID, String userName, String meetingPassword, String meetingNumer) {
        // The third argument carries the meeting token from appointmentMeetingSuccess; if the id,
        // token or number is missing, the method returns without doing anything.
        if(StringUtil.isEmpty(meetingID) || StringUtil.isEmpty(meetingPassword) || StringUtil.isEmpty(meetingNumer)) {
            return;
        }

        if(StringUtil.isEmpty(userName)){
            userName = UserCache.getInstance().getLoginName();
        }

        // If the SDK is ready, the start goes on through the presenter's end-time check. If not,
        // the SDK is initialised and registration is checked with this activity as listener, and
        // onTick and onFinish do nothing here.
        if(PririDexSDKUtils.getInstance(this).isInitialSuccessful()){
            presenter.requestServiceGetMeetingTerminalTime(meetingNumer,"true");
        }else{
            PririDexSDKUtils.getInstance(this).initPririDexSDK();
            PririDexSDKUtils.getInstance(this).startCheckSdkRegister(this,meetingID,userName,meetingPassword,meetingNumer,null,this);
        }
    }

    @Override
    public void showToastMeetingIsExpire(String meetingNumber) {
        Toast.makeText(this,meetingNumber,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkEndTimeSuccess() {
        // With no booked meeting, starts a meeting from the cached user values, but only when a
        // login name is cached. With a booked meeting, asks the presenter whether it is on, which
        // leads to checkMeetingNumberSuccess.
        if (mMeeting == null) {
            UserCache userCache = UserCache.getInstance();
            String meetingID = userCache.getT_userId();
            String meetingPW = userCache.getNickName();
            String token = userCache.getT_token();
            String loginUserName = userCache.getPmiId();
            //开启会议
            if (!TextUtils.isEmpty(UserCache.getmInstance().getLoginName())) {
                PririDexSDKUtils.getInstance(this).startMeeting(this,meetingID, meetingPW, token, loginUserName, "", UserCache.getmInstance().getLoginName(),meetingListener);
            }
        } else{
            if(PririDexSDKUtils.getInstance(this).isInitialSuccessful()){
                presenter.checkIsTimeOn(mMeeting.getMeetingNumber());
            }
        }
    }

    @Override
    public void showAppointErrorDialogShare() {
        // Tag 1 ties this dialog to clickYes, which then opens the occupancy screen.
        DialogUtil.showAppointmentFailDialog(this, appointment_fail, appointment_nomeeting, 1, this);
    }

    @Override
    public void showAppointErrorDialogExclisive() {
        // Tag 5 has no case in clickYes, so confirming this dialog does nothing more.
        DialogUtil.showCheckMsgDialog(this, appointment_fail_to_recommond, appointment_fail_to_recommond_content_exclusive, sure, 5, this);
    }

    @Override
    public void clickYes(int tag) {
        switch (tag) {
            case 1:
                gotoOccupancyActivity();
                break;
        }

    }

    @Override
    public void clickNo(int tag) {

    }

    @Override
    public void onTick(boolean sdkRegisterResult, String userId, String userName, String token, String pmId, String meetingNo) {

    }

    @Override
    public void onFinish() {
    }

    /**
     * Opens the room occupancy screen so the user can see why no shared room was free.
     */
    private void gotoOccupancyActivity() {
        Intent intent = new Intent();
        intent.setClass(this, OccupancyMeetingStatusActivity.class);
        startActivity(intent);
    }

    @Override
    public void onMeetingStatusChanged(PriridexMeetingStatus priridexMeetingStatus, int i, int i1) {
        LogutilGeorge.logi("IMMessage", "群呼后，判断是否进入会中，进入会中发消息给好友 会议状态为" + "priridexMeetingStatus=" + priridexMeetingStatus
                + "\n BizVideoService.getInstance(this).getMeetingID()=" + BizVideoService.getInstance(this).getMeetingID()
                + "\n BizVideoService.getInstance(this).getMeetingNumber()=" + BizVideoService.getInstance(this).getMeetingNumber());
        // Status changes are forwarded to the IM helper, along with the password when one was
        // entered; callingType is always set in initView, so the forwarding runs once that has
        // happened.
        if (!TextUtils.isEmpty(callingType)) {
            NetEaseIMUtils.getInstance().setPriridexMeetingStatus(this, priridexMeetingStatus, callingType);
            if (!TextUtils.isEmpty(meetingPwd)) {
                NetEaseIMUtils.getInstance().setShareUserMeetingPwd(meetingPwd);
            }
        }
    }

    @Override
    public void checkMeetingNumberSuccess(boolean onGoing) {
        // Only a meeting reported as ongoing is launched. If ZoomSDK is already logged in, the
        // watermark start is used with the nickname; otherwise a full start uses the booked user
        // id and token. mMeeting is then cleared, so a later checkEndTimeSuccess takes the
        // cached-user path.
        if(onGoing){
            if(ZoomSDK.getInstance().isLoggedIn()){
                PririDexSDKUtils.getInstance(this).startMeetingWaterMark(FastStartMeetingActivity.this, UserCache.getInstance().getNickName(), mMeeting.getMeetingNumber(),"");
            }else{
                PririDexSDKUtils.getInstance(this).startMeeting(FastStartMeetingActivity.this, mMeeting.getT_userId(), UserCache.getInstance().getNickName(), mMeeting.getT_token(), mMeeting.getMeetingNumber(), "", "",meetingListener);
            }
            mMeeting = null;
        }
    }

    @Override
    public void updateConCurrenceMaxParties(long MaxParties) {
        // Shows the current max in the label and shares it with the IM helper, which the start
        // button's range check reads.
        String strMaxParties = String.format(getResources().getString(R.string.currently_available_max_parties),(int)MaxParties);
        if(!TextUtils.isEmpty(strMaxParties)&&tvMaxParties!=null)
            tvMaxParties.setText(strMaxParties);
        NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(MaxParties);
        // The default count is the max capped at 10. Example: 25 gives "10" and 6 gives "6". When
        // automatic growth has a positive initial capacity, the count set in initView is kept.
        if(UserCache.getInstance().isAutoIncreaseCapacity()){ //自动扩容
            if(UserCache.getInstance().getInitCapacity()>0){
            }else{
                if(MaxParties>=10)
                    tv_concurrence_confparties.setText("10");
                else
                    tv_concurrence_confparties.setText(""+MaxParties);
            }
        }else{
            if(MaxParties>=10)
                tv_concurrence_confparties.setText("10");
            else
                tv_concurrence_confparties.setText(""+MaxParties);
        }
    }


    @Override
    public void inputPartiesSure(String parties) {
        // An empty dialog entry leaves the current party count unchanged; range checks happen only
        // when the start button is pressed.
        if(!TextUtils.isEmpty(parties))
            tv_concurrence_confparties.setText(parties);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
