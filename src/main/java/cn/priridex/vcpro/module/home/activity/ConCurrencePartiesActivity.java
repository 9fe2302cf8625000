/*
 * Screen where the user types a number of conference parties and returns it to the caller. Save
 * puts the trimmed text under the extra "confParties" with RESULT_OK and finishes; back finishes
 * without setting a result. Clicks reach clickEvents through the listeners set in
 * ConCurrencePartiesActivity_ViewBinding.
 */
package cn.priridex.vcpro.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.common.BaseActivity;

public class ConCurrencePartiesActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.et_selectParties)
    EditText et_selectParties;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concurrenceparties);
        initLogic();
    }

    @Override
    public void initLogic() {
        super.initLogic();
        // The back button shows the caller's section name as its text instead of being left empty.
        toolBarBack.setText(getText(R.string.appointment_appointment));
        toolBarTitle.setText(getText(R.string.number_of_meeting_rooms));
        toolBarSave.setText(getText(R.string.setting_change_save));
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View v){
        switch (v.getId()){
            case R.id.toolbar_back:// 返回
                finish();
                break;

            case R.id.toolbar_save:// 保存
                Intent mIntent = new Intent();
                // The text is not validated, so an empty string can be returned with RESULT_OK.
                mIntent.putExtra("confParties", et_selectParties.getText().toString().trim());
                setResult(RESULT_OK, mIntent);
                finish();
                break;
        }
    }}
