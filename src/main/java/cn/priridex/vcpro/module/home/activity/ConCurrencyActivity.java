/*
 * Lets the user either extend the current meeting's duration or raise its party count, then
 * submits the change through the presenter. On creation it asks the presenter for the remaining
 * party count. The presenter answers through the view callbacks below, which store the total
 * limit, request meeting info, and from it derive the party headroom and the most hours that can
 * still be added. Text watchers and the plus/minus buttons keep durationChange and partiesChange
 * in step with the two edit fields. The radio group picks which of the two the promote button
 * checks and submits.
 */
package cn.priridex.vcpro.module.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.im.NetEaseIMUtils;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.home.present.ConcurrencyPresenter;
import cn.priridex.vcpro.module.home.present.ConcurrencyView;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

import us.zoom.sdk.ZoomSDK;

public class ConCurrencyActivity extends BaseActivity implements ConcurrencyView {

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llDuration)
    LinearLayout llDuration;
    @BindView(R.id.llParties)
    LinearLayout llParties;
    @BindView(R.id.btnAddDuration)
    Button btnAddDuration;
    @BindView(R.id.btnSubtractDuration)
    Button btnSubtractDuration;
    @BindView(R.id.btnAddParties)
    Button btnAddParties;
    @BindView(R.id.btnSubtractParties)
    Button btnSubtractParties;
    @BindView(R.id.btnPromote)
    Button btnPromote;
    @BindView(R.id.etDuration)
    EditText etDuration;
    @BindView(R.id.etParties)
    EditText etParties;
    @BindView(R.id.tvMaxParties)
    TextView tvMaxParties;
    /**
     * Gets this activity both as context and as view, so the presenter's replies arrive in the
     * callback methods at the end of the class.
     */
    ConcurrencyPresenter presenter = new ConcurrencyPresenter(this, this);
    /**
     * Set by the radio group and read on promote to choose which input is validated; it is also
     * passed to the presenter as the mode flag.
     */
    private boolean isDurationOrParties = false;//true 为增加方数，false 为增加时长
    /**
     * Hours to add: the buttons move it in half-hour steps, and the watcher also accepts any
     * one-decimal value typed in. It is turned into minutes on submit.
     */
    private double durationChange = 0;//用于监听时长是否发生变化
    /**
     * Set by three callbacks as 24 minus the meeting's current hours. It stays 0 until one of them
     * runs, so until then both the add button and a duration submit are refused.
     */
    private double maxDurationChange =0;//当前可用最大时长时间
    private int partiesChange = 0;//用于监听方数是否发生变化
    private long maxConCurrencyParties = 0;
    /**
     * Total party limit reported by the presenter, kept so confInfoBymeetingNumber can subtract
     * the parties already in the meeting.
     */
    private  long mMaxParties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the helpers below, since they write to the bound views.
        setContentView(R.layout.activity_concurrency);
        initLogic();
        initTopbar();
        initView();
        mClick();
    }

    private void initView() {
        // Starts the callback chain: the limit comes back in updateConCurrenceMaxParties, which
        // then requests the meeting info.
        presenter.getConfReMainNumPartis("" + BizVideoService.getInstance(this).getMeetingNumber(), "");
//        光标后移
        etDuration.setSelection(etDuration.getText().toString().trim().length());
        etParties.setSelection(etParties.getText().toString().trim().length());
//        设置button的文字
        btnPromote.setText(getResources().getString(R.string.immediately_increase));
    }

    /**
     * 以时长为主标签，用于判断时长的样式
     */
    private void setDurationButtonbgGray() {
        // A zero change grays out promote and makes it unclickable; any other value restores the
        // clickable style.
        if (durationChange == 0) {
            btnPromote.setBackgroundColor(getResources().getColor(R.color.light_gray));
            btnPromote.setTextColor(getResources().getColor(R.color.black));
            btnPromote.setClickable(false);
        } else {
            btnPromote.setClickable(true);
            btnPromote.setBackground(getResources().getDrawable(R.drawable.shape_login_join));
            btnPromote.setTextColor(getResources().getColor(R.color.violet));
        }
    }

    /**
     * 设置注册监听事件
     * 1:监听radioGroup，设置两个tab
     * 2：监听etDuration，记录时长变化
     * 3：监听etParties，记录方数变化
     */
    private void mClick() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows one panel, hides the other and relabels the promote button. Any other id
                // leaves the mode unchanged.
                switch (checkedId) {
                    case R.id.rbTimeDuration:
                        isDurationOrParties = false;
                        llDuration.setVisibility(View.VISIBLE);
                        llParties.setVisibility(View.GONE);
                        btnPromote.setText(getResources().getString(R.string.immediately_increase));
                        break;
                    case R.id.rbParties:
                        isDurationOrParties = true;
                        llDuration.setVisibility(View.GONE);
                        llParties.setVisibility(View.VISIBLE);
                        btnPromote.setText(getResources().getString(R.string.immediately_improvement));
                        break;
                }
            }
        });
        etDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String toString = editable.toString();
                int index = toString.indexOf(".");
                // The cursor is moved to the end first, so pos equals the text length and the
                // delete below removes the last character.
                etDuration.setSelection(etDuration.getText().toString().trim().length());
                int pos = etDuration.getSelectionStart();
                // 小数点后只保留一位
                if (index >= 0 && toString.length() - 2 > index) {
                    editable.delete(pos - 1, pos);
                    return;
                } else if (!TextUtils.isEmpty(editable.toString().trim()) && !".".equals(editable.toString().trim())) {
                    durationChange = Double.parseDouble(editable.toString().trim());
                } else {
                    durationChange = 0;
                }
                LogutilGeorge.logi("Concurrency", "并发变化，时长输入变化" + editable.toString().toString());
            }
        });
        etParties.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogutilGeorge.logi("Concurrency", "并发变化beforeTextChanged，方数变化输入变化 charSequence="+charSequence+"i="+
                        i+" i1="+i1+" i2="+i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogutilGeorge.logi("Concurrency", "并发变化onTextChanged，方数变化输入变化" +
                        "charSequence="+charSequence+"i="+i+" i1="+i1+" i2="+i2);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns early and leaves partiesChange at its last value.
                if(TextUtils.isEmpty(editable.toString())){
                    return;
                }else {
                    partiesChange = Integer.parseInt(editable.toString().trim());
                }
            }
        });
    }

    @Override
    public void initTopbar() {
        super.initTopbar();
        toolBarBack.setText("");
        toolBarTitle.setText(getResources().getString(R.string.modify_meeting));
        toolBarSave.setText("");
    }

    @OnClick({R.id.toolbar_back, R.id.btnPromote, R.id.btnAddDuration, R.id.btnSubtractDuration
            , R.id.btnAddParties, R.id.btnSubtractParties})
    public void mOnClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.btnAddDuration: {
//                超出最大时间则禁止添加
                if(durationChange>= maxDurationChange){
                    return;
                }
                durationChange += 0.5;
                etDuration.setText(durationChange + "");
                break;
            }
            case R.id.btnSubtractDuration:
                // Values under half an hour are not reduced, so this button never drives the value
                // below zero.
                if (durationChange == 0 || durationChange < 0.5 )  {
                    return;
                }
                durationChange -= 0.5;
                etDuration.setText(durationChange + "");
                break;
            case R.id.btnAddParties: //增加方数
                // Nothing bounds this step; the party limit is only checked on promote.
                partiesChange += 5;
                etParties.setText(partiesChange + "");
                break;
            case R.id.btnSubtractParties:
                if (partiesChange == 0 || partiesChange < 5) {
                    return;
                }
                partiesChange -= 5;
                etParties.setText(partiesChange + "");
                break;
            case R.id.btnPromote:
                if (isDurationOrParties) {//为true代表方数

                    if (TextUtils.isEmpty(etParties.getText().toString()
                            .trim()) || Double.valueOf(etParties.getText().toString().trim()) <= 0) {
                        etParties.setText("0");
                        ToastUtil.show(getResources().getString(R.string.concurrency_parties));
                        return;
                    }
                    Double num = Double.valueOf(etParties.getText().toString().trim());
                    // This is the headroom stored by confInfoBymeetingNumber. If it is zero or
                    // less, no parties can be added and the click does nothing.
                    Long aLong = NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties();
                    if (num <= 0 || aLong <= 0) {
                        return;
                    }
                    // intValue truncates, so an entry of 7.9 is compared as 7.
                    if (num.intValue() > NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties()) {//大于最大方数
                        ToastUtil.show(String.format(getResources().getString(R.string.please_enter_meeting_parties3)
                                , NetEaseIMUtils.getInstance().getConCurrencyIdMaxParties()));
                        return;
                    }
                } else if (durationChange <= 0 || durationChange > maxDurationChange) {
                    ToastUtil.show(getResources().getString(R.string.concurrency_durationtime));
                    return;
                }
                // 时长按分钟提交
                Double minutes = durationChange * 60;
                presenter.shareOpeningconfModify(ConCurrencyActivity.this, "" + minutes.intValue(), etParties.getText().toString().trim(), isDurationOrParties);
                break;
        }
    }

    @Override
    public void updateConCurrenceMaxParties(long maxparties) {

        this.mMaxParties = maxparties;
        // The meeting number comes from the SDK's in-meeting service. The reply arrives in
        // confInfoBymeetingNumber.
        presenter.getConfInfoBymeetingNumber(""+ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber(),"");
    }

    @Override
    public void requeseSucces() {
        // Skips finish when the activity is already closing.
        if (!isFinishing()) {
            finish();
        }
    }
    //    设置增加不能超过24
    @Override
    public void confInfoBymeetingNumber(MeetingInfo meetingInfo) {
        // Headroom is the limit minus the booked parties, e.g. 50 - 12 = 38. It is stored in the
        // shared singleton, where the promote check reads it, and is also shown in tvMaxParties.
        NetEaseIMUtils.getInstance().setConCurrencyIdMaxParties(mMaxParties-meetingInfo.getNumPartis());
        String msg = String.format(getResources().getString(R.string.currently_available_max_parties)
                , mMaxParties-meetingInfo.getNumPartis());
        if (tvMaxParties != null) {
            tvMaxParties.setText(msg);
        }
        // Duration and beforeTime are in minutes. Example: 120 + 30 = 150, so 24 - 150/60 = 21.5
        // hours can still be added.
        Double x = 24 - Double.valueOf(((meetingInfo.getDuration() + meetingInfo.getBeforeTime()))) / 60;
        maxDurationChange = x;
    }

    @Override
    public void promotepartiesSuccess() {

    }

    @Override
    public void promoteDurationSuccess() {
    }

    @Override
    public void ordinaryPush(String msg) {
    }

    @Override
    public void getMeetingMsg(Meeting meetingInfo) {
        // Passes the meeting's start time, duration and beforeTime to the presenter to get the
        // remaining parties, and derives the hour limit with the same formula as above.
        presenter.getReMainNumPartis(this, meetingInfo.getStartTime(), "" + meetingInfo.getDuration(), "" + meetingInfo.getBeforeTime(), BizVideoService.getInstance(this).getMeetingNumber());
        Double x = 24 - Double.valueOf(((meetingInfo.getDuration() + meetingInfo.getBeforeTime()))) / 60;
        maxDurationChange = x;
    }

    @Override
    public void remaindTime(int time) {
        presenter.confRemaindTimeer(this);
        // The time is taken as minutes: 90 gives 24 - 1.5 = 22.5 hours.
        Double x = 24 - Double.valueOf("" + time) / 60;
        maxDurationChange = x;
    }

}
