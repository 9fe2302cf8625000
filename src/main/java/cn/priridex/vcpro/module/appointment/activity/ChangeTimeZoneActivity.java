/*
 * Lists time zones from TimeZoneUtil, lets the user pick one, and returns its name and id in the
 * "timeZoneName" and "timeZoneId" results. Typing in the search box narrows the list to names that
 * contain the query. The presenter holds the full map, a filtered map, and parallel name and id
 * lists that map2list rebuilds from whichever map it is given. checkedId is an index into those
 * current lists: it starts at the incoming zone and changes when a row is tapped. Each setAdapter
 * call builds a new adapter that marks the row at checkedId.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.module.appointment.presenter.ChangeTimeZonePresenter;
import cn.priridex.vcpro.module.appointment.presenter.ChangeTimeZoneView;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.common.adapter.CommonAdapter;
import cn.priridex.vcpro.module.common.adapter.ViewHolder;

import java.util.List;

public class ChangeTimeZoneActivity extends BaseActivity implements ChangeTimeZoneView {
    @BindView(R.id.time_zone_list)
    ListView listView;
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    //时区搜索框
    @BindView(R.id.time_zone_search)
    LinearLayout timeZoneSearch;
    @BindView(R.id.change_time_zone_search)
    EditText editText;

    @BindString(R.string.appointment)
    String appointment;
    @BindString(R.string.personal_list_edit)
    String edit;
    @BindString(R.string.personal_room_setting)
    String personalRoomSeeting;

    private ChangeTimeZonePresenter presenter = new ChangeTimeZonePresenter(this);
    /**
     * Position in the lists currently shown, not in the full list. After a search, 0 means the
     * first match. It stays 0 if the incoming name is not found.
     */
    private int checkedId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_time_zone);
        initLogic();
        // Runs after initLogic, and both run after setContentView because both use views from the
        // layout.
        initViews();
    }

    protected void initViews() {
        Intent intent = getIntent();
        String timeZoneName = intent.getStringExtra("timeZoneName");
        String fromPage = intent.getStringExtra("fromPage");
        getBackBar(fromPage);
        // The full map must be in the presenter before getCheckId and the first setAdapter read
        // its lists.
        presenter.setTimeZoneMap(TimeZoneUtil.getTimeZoneUtil().getTimeZoneMap());
        getCheckId(timeZoneName);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setAdapter(presenter.getTimeZoneNameList());
        //时区搜索代码逻辑
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // A non-blank query filters with its trimmed text. Empty or whitespace-only text
                // rebuilds the lists from the full map and shows them all again.
                if (editText.getText().length() > 0 && !(editText.getText().toString().trim()).equals("")) {
                    search(editText.getText().toString().trim());
                } else {
                    presenter.map2list(presenter.getTimeZoneMap());
                    setAdapter(presenter.getTimeZoneNameList());
                }
            }
        });
        // Scrolls the list so the preselected row is visible when the screen opens.
        listView.setSelection(checkedId);
    }

    /**
     * Same fromPage-to-label mapping as in ChangeNameActivity. Unknown values leave the label
     * unchanged.
     */
    private void getBackBar(String fromPage) {
        if (fromPage.equals("1")) {
            toolBarBack.setText(appointment);
        } else if (fromPage.equals("2")) {
            toolBarBack.setText(edit);
        } else if (fromPage.equals("3")) {
            toolBarBack.setText(personalRoomSeeting);
        }
    }

    //时区搜索框
    @Override
    protected void initLogic() {
        super.initLogic();
        // Once the search box gets focus, timeZoneSearch is hidden. Nothing here shows it again.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    timeZoneSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initTopbar() {
        super.initTopbar();
        // Sets the default labels for the toolbar. getBackBar may also set the back label from
        // fromPage.
        toolBarBack.setText(R.string.appointment_appointment);
        toolBarTitle.setText(R.string.time_zone);
        toolBarSave.setText(R.string.done);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // If checkedId is past the end of the current list (for example 10 when a filter
                // left 3 rows), save does nothing and the screen stays open.
                if (checkedId >= presenter.getTimeZoneNameList().size()) {
                    break;
                }
                // Name and id are read at the same index of the parallel lists, so both describe
                // the same zone.
                Intent intent = new Intent();
                //时区Name
                intent.putExtra("timeZoneName", presenter.getTimeZoneNameList().get(checkedId));
                //时区Id
                intent.putExtra("timeZoneId", presenter.getTimeZoneIdList().get(checkedId));
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    //在内容在List集合中显示
    public void search(String content) {
        //清空集合
        presenter.getTimeZoneMapNew().clear();
        //把Map转换为新的集合
        presenter.map2list(presenter.getTimeZoneMap());
        //遍历所有显示集合
        for (int i = 0; i < presenter.getTimeZoneMap().size(); i++) {
            // Uses a case-sensitive substring match, so "Tok" matches a name containing "Tokyo"
            // but "tok" does not. The loop bound is the full map's size, which matches the lists
            // just rebuilt from that map. Each hit is stored as an id-to-name pair in the filtered
            // map.
            if (presenter.getTimeZoneNameList().get(i).indexOf(content) > -1) {
                presenter.getTimeZoneMapNew().put(presenter.getTimeZoneIdList().get(i), presenter.getTimeZoneNameList().get(i));
            }
        }
        if (presenter.getTimeZoneMapNew() != null) {
            // The lists are rebuilt from the filtered map, so positions and checkedId now refer to
            // matches only.
            presenter.map2list(presenter.getTimeZoneMapNew());
            setAdapter(presenter.getTimeZoneNameList());
        } else {
            setAdapter(null);
        }
    }

    //设置时区展示界面Adapter
    public void setAdapter(final List<String> list) {
        // The list is captured by the anonymous adapter, and each row's text is read from it by
        // position.
        final CommonAdapter adapter = new CommonAdapter<String>(this, list, R.layout.public_time_zone_list_item) {
            @Override
            public void convert(ViewHolder viewHolder, String s, int position) {
                viewHolder.setText(R.id.time_zone, list.get(position));
                // Only the row at checkedId shows the check mark. INVISIBLE keeps the mark's
                // space, so row text does not shift as the selection moves.
                if (position == checkedId) {
                    viewHolder.getView(R.id.time_zone_checked).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.time_zone_checked).setVisibility(View.INVISIBLE);
                }
            }
        };
        listView.setAdapter(adapter);
        // A tap stores the tapped position in checkedId and refreshes the adapter so the check
        // mark moves to that row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < parent.getCount(); i++) {
                    ChangeTimeZoneActivity.this.checkedId = position;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //使checkedId记录传递过来的时区所在的位置
    private void getCheckId(String timeZoneName) {
        Log.e("God", "传入时区名为" + timeZoneName);
        // Assumes the name list is as long as the full map. If a name appears more than once, the
        // last match wins.
        for (int i = 0; i < presenter.getTimeZoneMap().size(); i++) {
            if (presenter.getTimeZoneNameList().get(i).equals(timeZoneName)) {
                checkedId = i;
            }
        }
    }
}
