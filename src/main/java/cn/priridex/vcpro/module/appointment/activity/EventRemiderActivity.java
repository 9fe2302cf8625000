/*
 * Shows a single-choice list of nine reminder labels and returns the chosen label and its paired
 * value string to the caller. setRemindTime builds the labels, and setListView copies them into
 * roomsList and attaches an adapter that marks the row at checkId. Row taps move checkId, and the
 * back button sends both results, read by that one index, with RESULT_OK. The save button is
 * hidden, and clickEvents is the only method here that sets a result.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.view.adapter.CommonAdapter;
import cn.priridex.vcpro.common.view.adapter.ViewHolder;
import cn.priridex.vcpro.module.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知提醒Activity界面
 */
public class EventRemiderActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.toolbar_save)
    TextView toolBarSave;

    @BindView(R.id.rooms_parties_list)
    ListView roomListView;

    /**
     * Row texts in display order; setListView fills this list once.
     */
    private List<String> roomsList;

    private String[] remind;

    /**
     * Starts at 0, so leaving without a tap returns the first label together with "0".
     */
    private int checkId = 0;

    /**
     * Must keep the same length and order as the labels from setRemindTime. For example, index 5
     * pairs "60" with oneHour.
     */
    private String[] remindTime = {"0", "5", "10", "15", "30", "60", "1440", "2880", "10080"};

    @BindString(R.string.appointment_success_add_event_remind)
    String addEventHint;

    @BindString(R.string.appointment_success_add_event)
    String addEvent;

    @BindString(R.string.back)
    String back;

    @BindString(R.string.remind_time_before_start)
    String beforeMeetingStart;
    @BindString(R.string.remind_time_before_5_min)
    String min5;
    @BindString(R.string.remind_time_before_10_min)
    String min10;
    @BindString(R.string.remind_time_before_15_min)
    String min15;
    @BindString(R.string.remind_time_before_30_min)
    String min30;
    @BindString(R.string.remind_time_before_1_hour)
    String oneHour;
    @BindString(R.string.remind_time_before_1_day)
    String oneDay;
    @BindString(R.string.remind_time_before_2_day)
    String TwoDays;
    @BindString(R.string.remind_time_before_1_week)
    String oneWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar ids and the rooms_parties_list id, because the
        // binder treats them as required.
        setContentView(R.layout.activity_appointment_number_people);
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        // The back label is addEvent when LocalUtil.isLanguageZH is true, and back otherwise.
        toolBarBack.setText(LocalUtil.isLanguageZH() ? addEvent : back);
        toolBarTitle.setText(addEventHint);
        toolBarSave.setVisibility(View.GONE);
        // roomsList is created here, before setListView appends to it.
        roomsList = new ArrayList<String>();
        remind = setRemindTime();
        setListView(remind);
    }

    @OnClick(R.id.toolbar_back)
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                Intent intent = new Intent();
                // Both extras are read by the same checkId. A tap on the fourth row, for example,
                // sends the min15 label with "15".
                intent.putExtra("remind", roomsList.get(checkId));
                intent.putExtra("remindTime", remindTime[checkId]);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 给列表设定数据
     */
    public void setListView(String[] remind) {
        // Rows are appended, not replaced, so roomsList is expected to be empty when this runs.
        for (int i = 0; i < remind.length; i++) {
            roomsList.add(remind[i]);
        }
        final CommonAdapter commonAdapter = new CommonAdapter<String>(this, R.layout.public_rooms_parties_list_item,
                roomsList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // Exactly one row, the one at checkId, shows the check image.
                if (position == checkId) {
                    holder.setVisible(R.id.rooms_parties_image_checked, true);
                } else {
                    holder.setVisible(R.id.rooms_parties_image_checked, false);
                }

                holder.setText(R.id.rooms_parties_show, roomsList.get(position).toString());

            }
        };

        roomListView.setAdapter(commonAdapter);

        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index changes here; the results are read from it when the back button
                // is pressed. The redraw clears the previous mark.
                checkId = position;

                commonAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * 设置时间
     */
    private String[] setRemindTime() {
        // This order must match remindTime index for index.
        String[] remindTime = {beforeMeetingStart, min5, min10, min15, min30, oneHour, oneDay, TwoDays, oneWeek};

        return remindTime;
    }
}
