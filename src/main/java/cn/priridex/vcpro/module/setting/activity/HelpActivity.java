/*
 * Feedback screen: the user fills a contact field and a message, and the save button sends both to
 * HelpPresenter along with a service string and the presenter's equipment-information string. The
 * activity implements HelpView, exposes its bound strings through getters, and shows a success
 * dialog. Confirming that dialog with code 1 closes the screen. Requests tagged with the
 * presenter's class name are cancelled in onDestroy.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.setting.presenter.HelpPresenter;
import cn.priridex.vcpro.module.setting.presenter.HelpView;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Function Description: 意见反馈
 */

public class HelpActivity extends BaseActivity implements HelpView, DialogInfoClickListener {

    private HelpPresenter presenter = new HelpPresenter(this);
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.edit_contact_information)
    EditText contactInformation;

    @BindView(R.id.feed_back_msg)
    EditText feedBackMsg;

    @BindString(R.string.request_send_info_error)
    String request_send_info_error;

    @BindString(R.string.request_send_info_success)
    String request_send_info_success;
    @BindString(R.string.request_send_info_service)
    String getRequest_send_info_Service;
    @BindString(R.string.request_send_info_editNull)
    String getRequest_send_info_edit_null;
    @BindString(R.string.setting_edit_contact_information)
    String setting_edit_contact_information;
    @BindString(R.string.setting_edit_proposal)
    String setting_edit_proposal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with the presenter's class name once the screen is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(HelpPresenter.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(R.string.setting);
        toolBarTitle.setText(R.string.setting_help);
        toolBarSave.setText(R.string.done);
        // Each field gets a focus listener built from its own hint string: the contact hint for
        // one field and the proposal hint for the other.
        contactInformation.setOnFocusChangeListener(OnFocusChangListener(setting_edit_contact_information));
        feedBackMsg.setOnFocusChangeListener(OnFocusChangListener(setting_edit_proposal));
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // No check is made here; both fields are passed untrimmed, and the activity
                // exposes the empty-input message through getData_edit_null.
                presenter.sendMsgInfo(contactInformation.getText().toString(), feedBackMsg.getText().toString(),
                    getRequest_send_info_Service,getServiceMsg());
                break;
        }
    }

    @Override
    public String getRequest_seeBackInfo_success() {
        return this.request_send_info_success;
    }

    @Override
    public String getRequest_seeBackInfo_error() {
        return this.request_send_info_error;
    }

    @Override
    public String getData_edit_null() {
        return this.getRequest_send_info_edit_null;
    }

    @Override
    public void showHelpFeedbackSuccess() {
        // Code 1 ties this dialog to the case in clickYes that finishes the activity.
        DialogUtil.showInfoCheckDialog(HelpActivity.this, request_send_info_success, 1, this);
    }

    private String getServiceMsg() {
        // Passes the activity as context; the returned string becomes the last argument of
        // sendMsgInfo.
        return  presenter.getEquipmentInformation(this) ;
    }

    @Override
    public void clickYes(int saveCode) {
        // Only code 1, from the success dialog, is handled.
        switch (saveCode) {
            case 1:
                finish();
        }
    }
}
