/*
 * Lets the user pick a meeting room capacity from a list and returns that choice to the screen
 * that opened this one. initLogic reads the current choice ("confParties" text and "position"
 * index) and optional timing extras, then asks the presenter for the options, and for availability
 * only when a start time was passed. The list arrives through setListView, the RoomsPartiesView
 * callback, which builds the adapter and the row-tap handler. The fields checkId and result hold
 * the selected index and its label, and tapping a row or drawing the list updates both. Done sends
 * result, position and the whole list back with setResult and also stores result in
 * SharedPreferenceUtil under "confParties".
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.adapter.CommonAdapter;
import cn.priridex.vcpro.common.view.adapter.ViewHolder;
import cn.priridex.vcpro.model.AvailableRoomsBean;
import cn.priridex.vcpro.module.appointment.presenter.RoomsPartiesPresenter;
import cn.priridex.vcpro.module.appointment.presenter.RoomsPartiesView;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.SharedPreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 预约人数
 */
public class AppointmentNumberPeopleActivity extends BaseActivity implements RoomsPartiesView
{
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;// 返回
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;// 标题
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;// 完成
    @BindView(R.id.rooms_parties_list)
    ListView roomListView;

    /**
     * Built when the field is initialised, before onCreate runs, with this activity passed for
     * both constructor parameters.
     */
    private RoomsPartiesPresenter presenter = new RoomsPartiesPresenter(this,this);
    private String partiesStatus;
    private int checkId = 0;
    /**
     * Static, so the label of the chosen row is shared by every instance of this activity; it is
     * seeded from the incoming extra and later rebuilt from the list.
     */
    public static String result;

    // 即时/预约的参数
    private String startTime;
    private String durations;
    private String earlyTime;

    ArrayList<AvailableRoomsBean.NumPartiesBean> newroomsList;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_number_people);

        initLogic();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(RoomsPartiesPresenter.class.getName());
    }

    @Override
    protected void initLogic()
    {
        super.initLogic();
        toolBarBack.setText(R.string.instantmeetings);
        toolBarTitle.setText(R.string.number_of_meeting_rooms);
        toolBarSave.setText(R.string.done);

        Intent intent = getIntent();
        partiesStatus = intent.getStringExtra("confParties");
        result = partiesStatus;
        // Expects the caller to send the row index as a decimal string such as "2"; a missing or
        // non-numeric value makes Integer.valueOf throw here.
        checkId = Integer.valueOf(intent.getStringExtra("position"));

        startTime = intent.getStringExtra("startTime");
        durations = intent.getStringExtra("durations");
        earlyTime = intent.getStringExtra("earlyTime");

        // The option list is always requested, while the availability call below depends on the
        // start time.
        presenter.gentRoomsParties();

        // A start time is passed only for scheduled meetings; for an instant meeting the extra is
        // empty and only the plain option list is loaded.
        if(!TextUtils.isEmpty(startTime)) {
            presenter.getAvailableRooms(startTime,durations,earlyTime);
        } // end if isEmpty(startTime)

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View v)
    {
        switch (v.getId())
        {
            case R.id.toolbar_back:// 返回
                finish();
                break;
            case R.id.toolbar_save:// 完成
                Intent intent = new Intent();
                intent.putExtra("confParties",result);
                // Sent back as a string so the caller can hand it to this screen again in the same
                // form initLogic parses.
                intent.putExtra("position",checkId+"");
                // The whole option list goes back with the choice; it stays null if setListView
                // has not been called yet.
                intent.putExtra("confPartiesandavailable",newroomsList);
                this.setResult(RESULT_OK,intent);
                //保存当前的选择的会议室
                SharedPreferenceUtil.getInstance().setString("confParties",result);
                finish();
                break;
        }
    }

    @Override
    public void setListView(final ArrayList<AvailableRoomsBean.NumPartiesBean> roomsList)
    {
        // Kept in a field so the adapter, the tap handler and Done all read the same list.
        this.newroomsList = roomsList;
        final CommonAdapter<AvailableRoomsBean.NumPartiesBean> commonAdapter =
                new CommonAdapter<AvailableRoomsBean.NumPartiesBean>(this,R.layout.public_rooms_parties_list_item,this.newroomsList)
        {
            @Override
            protected void convert(ViewHolder viewHolder, final AvailableRoomsBean.NumPartiesBean item, final int position)
            {
                // The check mark shows only on the row whose index equals checkId, so exactly one
                // row is marked when checkId is in range.
                viewHolder.setVisible(R.id.rooms_parties_image_checked,position == checkId);
                // The label is num_partis plus a suffix: "available" when num_counts parses to
                // more than 0, otherwise "reserved"; for example counts "3" gives the available
                // text and counts "0" gives the reserved text.
                viewHolder.setText(R.id.rooms_parties_show,newroomsList.get(position).getNum_partis()+
                        (Integer.valueOf(newroomsList.get(position).getNum_counts())>0 ? "("+getResources().getString(R.string.available)+")" : "("+getResources().getString(R.string.be_reserved)+")" ) );
                // Rebuilds result from the checked row each time any row is drawn, so the label
                // matches the loaded data even before the user taps; checkId must be a valid index
                // into the list.
                result = newroomsList.get(checkId).getNum_partis() + (Integer.valueOf(newroomsList.get(checkId).getNum_counts())>0 ? "("+ getResources().getString(R.string.available)+")" : "("+getResources().getString(R.string.be_reserved)+")");
            }
        };

        roomListView.setAdapter(commonAdapter);

        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id)
            {
                // checkId is updated before the redraw so that convert moves the check mark to the
                // tapped row.
                checkId = position;
                result = newroomsList.get(position).getNum_partis()+(Integer.valueOf(newroomsList.get(position).getNum_counts())>0 ? "("+getResources().getString(R.string.available)+")" : "("+getResources().getString(R.string.be_reserved)+")");
                commonAdapter.notifyDataSetChanged();
            }
        });

    }
}
