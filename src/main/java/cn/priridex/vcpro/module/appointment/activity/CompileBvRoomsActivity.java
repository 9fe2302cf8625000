/*
 * Shows the rooms invited to the meeting whose id arrives in the "meetingId" extra, and opens
 * SelectBvRoomsActivity to add more. Each onResume asks the presenter for the invited rooms and
 * for the rooms by conference number, and deleteWebinar repeats both requests. The presenter
 * answers through showWebinarMeeting, which replaces the contents of the shared datas list shown
 * by the adapter. It also answers through getBVRoomsByConfNo, which shows the top-right button
 * only when that list has entries.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.model.BvRoomsByConfNo;
import cn.priridex.vcpro.model.InviteBvroomsBean;
import cn.priridex.vcpro.module.appointment.activity.adapter.CompileBvroomsAdapter;
import cn.priridex.vcpro.module.appointment.presenter.CompileBvRoomsPresenter;
import cn.priridex.vcpro.module.appointment.presenter.CompileWebinarMeetingView;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CompileBvRoomsActivity extends BaseActivity implements CompileWebinarMeetingView, DialogInfoClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CompileBvRoomsPresenter presenter = new CompileBvRoomsPresenter(this);
    /**
     * The adapter holds this same list instance. Results are therefore copied into it in place and
     * followed by notifyDataSetChanged, with no new adapter built.
     */
    List<InviteBvroomsBean> datas = new ArrayList<InviteBvroomsBean>();
    private CompileBvroomsAdapter adapter;
    @BindView(R.id.toolbar_back)                //返回
            TextView toolbar_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_save)
    TextView toolbar_save;
    /**
     * Read from the intent in initLogic and passed to every presenter request. It is null if the
     * extra is absent.
     */
    private String meetingID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compilebvrooms);
        initLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in SelectBvRoomsActivity appear on return.
        refreshInvitedBvroomsList();
        refreshTopRIghtBtn();
    }

    private void refreshTopRIghtBtn() {
        // Each request carries a new timestamp string from DateUtil.getTimeStamp.
        String date = DateUtil.getTimeStamp();
        presenter.getBVRoomsByConNo(meetingID, date);
    }

    private void refreshInvitedBvroomsList() {
        String date = DateUtil.getTimeStamp();
        presenter.getInvitedBvRooms(meetingID, date);
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        meetingID = getIntent().getStringExtra("meetingId");
        toolbar_back.setText("");
        toolbar_title.setText(R.string.appointment_compile_meeting);
        toolbar_save.setText(R.string.appointment_select_more);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the presenter and meetingID so its rows can call the presenter for
        // this meeting.
        adapter = new CompileBvroomsAdapter(this, datas, presenter, meetingID);
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // Opens the picker with the same meetingId. The screen stays open, and onResume
                // reloads the list on return.
                Intent intent = new Intent();
                intent.putExtra("meetingId", meetingID);
                intent.setClass(CompileBvRoomsActivity.this, SelectBvRoomsActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void showWebinarMeeting(List<InviteBvroomsBean> data) {
        // Null or empty results clear the list, so rooms that are no longer returned disappear.
        if (data == null || data.size() <= 0) {
            datas.clear();
        } else {
            datas.clear();
            datas.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void deleteWebinar() {
        // After a room is removed, both the list and the button visibility are refreshed from the
        // presenter.
        refreshInvitedBvroomsList();
        refreshTopRIghtBtn();
    }

    @Override
    public void getBVRoomsByConfNo(List<BvRoomsByConfNo> data) {
        if (data == null || data.size() <= 0) {
            // GONE removes the button and its space when there are no rooms to add.
            toolbar_save.setVisibility(View.GONE);
        } else {
            toolbar_save.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickYes(int entityId) {
        finish();
    }
}
