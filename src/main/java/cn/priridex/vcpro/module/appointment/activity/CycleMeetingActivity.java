/*
 * Binds CycleMeetingActivity to its views and string resources, and routes clicks on the back and
 * save toolbar items to its onClick. The constructors look up each required view under a root
 * view, store it in the activity's fields, and fill the label fields from that root's resources.
 * unbind undoes this: it nulls the view fields and removes both click listeners, and it may run
 * only once per binding.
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
import cn.priridex.vcpro.common.view.adapter.CommonAdapter;
import cn.priridex.vcpro.common.view.adapter.ViewHolder;
import cn.priridex.vcpro.module.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 周期性会议界面
 */
public class CycleMeetingActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.toolbar_save)
    TextView toolBarSave;

    @BindView(R.id.cycle_meeting_list)
    ListView cycleMeetingListView;

    /**
     * Currently selected label. It starts as the caller's extra and is what save returns, so it
     * can still hold text that matches no row if the user never taps one.
     */
    private String cycleMeeting;

    /**
     * Index of the row that shows the check mark. It stays 0 (the first label) when the extra
     * matches no label.
     */
    private int checkId = 0;

    @BindString(R.string.appointment_cycle_meeting_never)
    String never;
    @BindString(R.string.appointment_cycle_meeting_day)
    String day;
    @BindString(R.string.appointment_cycle_meeting_week)
    String week;
    @BindString(R.string.appointment_cycle_meeting_two_week)
    String two_week;
    @BindString(R.string.appointment_cycle_meeting_mouth)
    String mouth;
    @BindString(R.string.appointment_cycle_meeting_year)
    String year;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_meeting);
        // initLogic reads the toolbar and list views, so it has to run after setContentView has
        // inflated the layout.
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        initTopbar();
        // The extra is read before setListView compares it with each label, so it must be present:
        // equals is called on it there.
        cycleMeeting = getIntent().getStringExtra("cycleMeeting");
        setListView();
    }

    /**
     * 初始化头部
     */
    @Override
    public void initTopbar() {
        super.initTopbar();
        toolBarBack.setText(R.string.appointment_appointment);
        toolBarTitle.setText(R.string.regular_meeting);
        toolBarSave.setText(R.string.done);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                Intent intent = new Intent();
                // The label text is returned, not its index, so the caller has to compare it
                // against the same localized strings.
                intent.putExtra("cycleMeeting", cycleMeeting);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void setListView() {
        // This order fixes row positions and checkId values: never is 0, day 1, week 2, two_week
        // 3, mouth 4 and year 5.
        final String[] cycleMeetingTimes = {never, day, week, two_week, mouth, year};
        final List<String> list = new ArrayList<String>();

        for (int i = 0; i < cycleMeetingTimes.length; i++) {
            list.add(cycleMeetingTimes[i]);
            // The loop does not stop at the first match, so if two labels had the same text the
            // later index would win.
            if (cycleMeeting.equals(cycleMeetingTimes[i])) {
                checkId = i;
            }
        }
        final CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.public_cyclemeeting_list_item, list) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {
                // Only the row at checkId shows the check image. For example, an extra equal to
                // the week label gives checkId 2, so the third row is checked.
                holder.setVisible(R.id.cycle_meeting_checked, position ==
                        checkId ? true : false);
                holder.setText(R.id.cycle_meeting_list_item_show, list.get(position));
            }
        };

        cycleMeetingListView.setAdapter(adapter);

        cycleMeetingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Index and text are updated together so the check mark and the returned value
                // stay in step. notifyDataSetChanged redraws every row, which clears the old mark.
                checkId = position;
                cycleMeeting = list.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
