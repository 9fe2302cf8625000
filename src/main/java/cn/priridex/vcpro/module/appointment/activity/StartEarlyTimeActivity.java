/*
 * Offers a single choice of how early to start, from four options read from string resources, and
 * returns the choice to the caller. checkId holds the checked row's index: it starts from the
 * intent, changes on each tap, and decides which row shows the check mark. result holds that row's
 * text, and save returns it together with the index.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.adapter.CommonAdapter;
import cn.priridex.vcpro.common.view.adapter.ViewHolder;
import cn.priridex.vcpro.module.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StartEarlyTimeActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.rooms_parties_list)
    ListView roomListView;
    private String earlyTime;
    private List<String> earlyTimeList = new ArrayList<>();
    /**
     * Index into earlyTimeList, so it must stay in 0..3; convert reads earlyTimeList.get(checkId)
     * and a larger value throws.
     */
    private int checkId = 0;
    public String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_number_people);
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText("");
        toolBarTitle.setText(R.string.appointment_earlytime);
        toolBarSave.setText(R.string.done);

        Intent intent = getIntent();
        earlyTime = intent.getStringExtra("earlyTime");
        String earlyTimePostion = intent.getStringExtra("earlyTimePosition");
        // The position extra must be present, since equals is called on it. The literal maps to
        // row 0 and any other value must be a number, or Integer.valueOf throws.
        if (earlyTimePostion.equals("不提前")) {
            checkId = 0;
        }else {
            checkId = Integer.valueOf(earlyTimePostion);
        }
        setListView();
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.toolbar_save:
                Intent intent = new Intent();
                intent.putExtra("earlyTime", result);
                // The index goes back as a string, the same form initLogic parses from
                // earlyTimePosition.
                intent.putExtra("earlyTimePosition",""+checkId);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    public void setListView() {
        earlyTimeList.clear();
        earlyTimeList.add(getResources().getString(R.string.advance_no));
        earlyTimeList.add(getResources().getString(R.string.advance_30));
        earlyTimeList.add(getResources().getString(R.string.advance_60));
        earlyTimeList.add(getResources().getString(R.string.advance_120));
        final CommonAdapter commonAdapter = new CommonAdapter<String>(this,R.layout.public_rooms_parties_list_item, earlyTimeList) {

            @Override
            protected void convert(ViewHolder holder, String s, int i) {
                // The check mark is shown only on the row whose index equals checkId.
                holder.setVisible(R.id.rooms_parties_image_checked, i == checkId);
                holder.setText(R.id.rooms_parties_show, earlyTimeList.get(i));
                // Filled during binding so that saving without a tap still returns the text of the
                // row checked at start, for example row 2 when the intent passed "2".
                result = earlyTimeList.get(checkId);
            }
        };

        roomListView.setAdapter(commonAdapter);
        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View myView, int position, long id) {
                // Moves the check to the tapped row, and notifyDataSetChanged rebinds the rows to
                // redraw the marks.
                checkId = position;
                result = earlyTimeList.get(position);
                commonAdapter.notifyDataSetChanged();
            }
        });
    }
}
