/*
 * Lets the user pick rooms to invite to a meeting, each row having a left and a right check box.
 * The room list lives in the static PririDexConstants.datas, which the presenter callback refills
 * in place and the adapter reads. Save turns the left-checked rows into a JSON array of
 * registration code and autoCall value and sends it with the meeting id. Success or failure comes
 * back as a dialog whose confirm button closes the screen.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.constant.PririDexConstants;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.module.appointment.activity.adapter.SelectBvRoomsAdapter;
import cn.priridex.vcpro.module.appointment.presenter.SelectWebinarMeetingPresenter;
import cn.priridex.vcpro.module.appointment.presenter.SelectWebinarMeetingView;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.DateUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectBvRoomsActivity extends BaseActivity implements SelectWebinarMeetingView,DialogInfoClickListener {

    @BindView(R.id.toolbar_back)
    TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Counted by splideJsonArray and used again in the success dialog's message, so it must not
     * change between sending the invite and the reply.
     */
    int selectedCount;
    SelectWebinarMeetingPresenter presenter = new SelectWebinarMeetingPresenter(this);
    private SelectBvRoomsAdapter adapter;
    /**
     * The meeting id comes from the intent's meetingId extra and is used both to fetch rooms and
     * to send the invite.
     */
    private String meetingID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectwebinarmeeting);
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        Intent i = getIntent();
        meetingID = i.getStringExtra("meetingId");
        toolbar_back.setText("");
        toolbar_title.setText(R.string.appointment_select_meeting);

        // The response fills the shared static PririDexConstants.datas, which the adapter below
        // uses directly.
        presenter.getBVRoomsByConNo(meetingID, DateUtil.getTimeStamp());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the static list instance itself, which is why showWebinarMeeting
        // changes its contents rather than replacing it.
        adapter = new SelectBvRoomsAdapter(this, PririDexConstants.datas);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                splideJsonArray();
                break;
        }
    }

    /**
     * Example: A checked left and right, B left only, C neither gives
     * [{"code":A,"autoCall":0},{"code":B,"autoCall":1}] and selectedCount 2. The count is reset at
     * the start, so pressing save again does not add to the old total.
     */
    private void splideJsonArray() {
        JSONArray dataArray = new JSONArray();
        try {
            selectedCount = 0;
            for(int i = 0; i < PririDexConstants.datas.size();i++) {
                //遍历列表，只处理左侧已勾选的项
                JSONObject objectParam = new JSONObject();
                if(PririDexConstants.datas.get(i).isCheckedLeft()){
                    selectedCount++;
                    if (PririDexConstants.datas.get(i).isCheckedRight()) {
                        //右侧已勾选时autoCall为0
                        objectParam.put("code", PririDexConstants.datas.get(i).getRegistrationCode());
                        objectParam.put("autoCall", 0);
                    } else {
                        //右侧未勾选时autoCall为1
                        objectParam.put("code", PririDexConstants.datas.get(i).getRegistrationCode());
                        objectParam.put("autoCall", 1);
                    }
                    //加入json数组
                    dataArray.put(objectParam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no left-checked row, only a toast is shown and no request is sent.
        if(selectedCount==0){
            ToastUtil.show(R.string.appointment_please_select_meeting);
            return;
        }
        String parameter = dataArray.toString();//将json数组转为字符串
        if (!TextUtils.isEmpty(parameter)) {//判断是否为空
            presenter.inviteBvRooms(meetingID, parameter, DateUtil.getTimeStamp());
        }
    }

    @Override
    public void showWebinarMeeting(List<BvRoomsByConfNo> datas) {
        // Null and empty results both empty the list, so an earlier result never stays on screen.
        if (datas != null && datas.size() > 0) {
            PririDexConstants.datas.clear();
            PririDexConstants.datas.addAll(datas);
        }else{
            PririDexConstants.datas.clear();
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccessDialog() {
        // The message is the selected count followed by a resource string; this activity is passed
        // as the listener, so confirming calls clickYes.
        DialogUtil.showAppointmentSuccessDialog(this, getResources().getString(R.string.appointment_invite_bvrooms_appointment_success), selectedCount+getResources().getString(R.string.appointment_invite_bvrooms_numbers), 1, this);
    }

    @Override
    public void showFailDialog() {
        DialogUtil.showAppointmentFailDialog(this, getResources().getString(R.string.appointment_reserved_meeting), 101, this);
    }

    @Override
    public void clickYes(int type) {
        // The dialog type is ignored; confirming either dialog closes the screen.
        finish();
    }
}
