/*
 * Edits either the user's nickname or email, chosen by the "intentdata" extra, and submits it
 * through ChangeUserNamePresenter. initLogic reads the extra to pick the title and the hint shown
 * from UserCache. clickEvents reads it again to pick the validation and which argument of
 * serverChangeUserName carries the text. Results come back through the ChangUserNameView methods;
 * on success a dialog with code 1 leads through clickYes to toMyMessageActivity, which returns the
 * trimmed text to the caller with result code 408. Requests tagged with the presenter's class name
 * are cancelled in onDestroy.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.common.view.dialog.MyProgressDialog;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.setting.presenter.ChangUserNameView;
import cn.priridex.vcpro.module.setting.presenter.ChangeUserNamePresenter;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Function Description: 修改用户信息
 */

public class ChangeUserNameActivity extends BaseActivity implements ChangUserNameView, DialogInfoClickListener {

    private ChangeUserNamePresenter changeUserNamePresenter = new ChangeUserNamePresenter(this);
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.edit_change_name)
    EditText edit_change_name;
    @BindString(R.string.request_modify_userInfo_success)
    String request_modify_userInfo_success;
    @BindString(R.string.request_modify_userinfo_error)
    String request_modify_userinfo_error;
    @BindString(R.string.request_change_nick_name_length)
    String request_change_name_length;
    @BindString(R.string.request_change_email_length)
    String request_change_email_length;
    @BindString(R.string.back)
    String back;
    @BindString(R.string.setting_user_message)
    String userMessage;

    /**
     * Set to true only by the focus listener built in OnFocusChangListener when a field gains
     * focus; while true, each save first pushes the current trimmed text, or "", to the
     * presenter's setNickName.
     */
    private Boolean isClick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding OkHttp calls tagged with the presenter's class name, so no response
        // is delivered to this view after it is destroyed.
        OkHttpUtils.getInstance().cancelTag(ChangeUserNamePresenter.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        // In a Chinese locale the back button shows the user-info label; otherwise it shows the
        // generic back label.
        toolBarBack.setText(LocalUtil.isLanguageZH()?userMessage:back);
        toolBarSave.setText(R.string.setting_change_save);
        // Expected values are "nickname" or "email"; any other value, or a missing extra, leaves
        // the title and hint unset and makes a save do nothing beyond the isClick step.
        intentdata = getIntent().getStringExtra("intentdata");
        if ("nickname".equals(intentdata)){
            toolBarTitle.setText(R.string.setting_change_name);
        }else if ("email".equals(intentdata)){
            toolBarTitle.setText(R.string.setting_change_email);
        }
        myProgressDialog = new MyProgressDialog(this);
        edit_change_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Multi-line input is flattened, so "a\nb" becomes "a b". Calling setText
                // re-enters this callback, but the replaced text has no newline, so the second
                // pass does nothing and the recursion stops.
                String string = s.toString();
                if (string.contains("\n"))
                {
                    //将换行符替换为空格
                    edit_change_name.setText(string.toString().replaceAll("\n", " "));
                    if (edit_change_name.getText().toString()!=null){
                        //设置光标到最后一个位置
                        edit_change_name.setSelection(edit_change_name.getText().toString().length());
                    }
                }
            }
        });
        if ("nickname".equals(intentdata)){
            // The current value from UserCache is shown as a hint, not as text, so an untouched
            // field is empty and a save is refused with a toast.
            edit_change_name.setHint(UserCache.getInstance().getNickName());
        }else if ("email".equals(intentdata)){
            edit_change_name.setHint(UserCache.getInstance().getUserEmail());
        }
    }

    private String intentdata;
    private MyProgressDialog myProgressDialog;
    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                String content;
                if (isClick){
                    if (edit_change_name.getText().toString().trim().length() != 0 ){
                        changeUserNamePresenter.setNickName(edit_change_name.getText().toString().trim());
                    }else {
                        changeUserNamePresenter.setNickName("");
                    }
                }
                // Trimming means input of only spaces counts as empty; in nickname mode that shows
                // the nickname-length toast and returns without a request.
                content = edit_change_name.getText().toString().trim();
                if ("nickname".equals(intentdata)){
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.show(request_change_name_length);
                        return;
                    } else {
                        // The new nickname goes in the second argument, while the third and fourth
                        // are left empty.
                        changeUserNamePresenter.serverChangeUserName(UserCache.getInstance().getLoginName(), content, "","");
                    }
                }else if ("email".equals(intentdata)){
                    if (TextUtils.isEmpty(content)){
                        ToastUtil.show(request_change_email_length);
                        return;
                    }else {
                        // The only email check here is the presence of "@": "a@b" is sent in the
                        // fourth argument, while "ab" shows the incorrect-email toast and no
                        // request is made.
                        if (content.contains("@")){
                            changeUserNamePresenter.serverChangeUserName(UserCache.getInstance().getLoginName(), "", "", content);
                        }else{
                            ToastUtil.show(getResources().getString(R.string.request_modify_emial_incorrect));
                            return;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void getUserName() {
        // Hands the presenter the trimmed text, or "" when only whitespace was entered, using the
        // same logic as the isClick branch of clickEvents.
        if (edit_change_name.getText().toString().trim().length() != 0 ){
            changeUserNamePresenter.setNickName(edit_change_name.getText().toString().trim());
        }else {
            changeUserNamePresenter.setNickName("");
        }
    }

    @Override
    public void toMyMessageActivity() {
        Intent intent = new Intent();
        // The result carries the trimmed field text under the "changeusername" key with result
        // code 408.
        intent.putExtra("changeusername", edit_change_name.getText().toString().trim());
        setResult(408, intent);
        finish();
    }

    @Override
    public void showChangeNameSuccess() {
        // Any mode other than "nickname", including a missing extra, shows the email success
        // message. Dialog code 1 is what clickYes matches to return to the caller.
        if ("nickname".equals(intentdata)){
            DialogUtil.showInfoCheckDialog(ChangeUserNameActivity.this, request_modify_userInfo_success, 1, this);
        }else {
            DialogUtil.showInfoCheckDialog(ChangeUserNameActivity.this, getResources().getString(R.string.request_modify_email_success), 1, this);
        }
    }

    @Override
    public void getRequest_modify_userinfo_error(int changeCode) {
            // Codes 601 to 603 map to email messages and 604 and 605 to nickname messages; any
            // other code shows nothing.
            if (601 == changeCode){
                ToastUtil.showLong(getResources().getString(R.string.request_modify_emial_incorrect));
            }else if (602 == changeCode){
                ToastUtil.showLong(getResources().getString(R.string.request_modify_emial_cannot_same));
            }else if (603 == changeCode){
                ToastUtil.showLong(getResources().getString(R.string.request_modify_emial_hasbeen_occupied));
            }else if (604 == changeCode){
                ToastUtil.showLong(getResources().getString(R.string.request_modify_nickname_incorrect));
            }else if (605 == changeCode){
                ToastUtil.showLong(getResources().getString(R.string.request_modify_nickname_cannot_same));
            }
    }

    @Override
    public String getRequest_modify_userInfo_success() {
        return this.request_modify_userInfo_success;
    }

    @Override
    public String getRequest_modify_userInfo_length() {
        return this.request_change_name_length;
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Besides the base class's dialog, this also closes the progress dialog created in
        // initLogic; the null check covers a call made before initLogic has run.
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }

    @Override
    public void clickYes(int clickCode) {
        // Only code 1, from the success dialog, is handled; other codes are ignored.
        switch (clickCode){
            case 1:
                toMyMessageActivity();
                break;
        }
    }

    @Override
    public View.OnFocusChangeListener OnFocusChangListener(final String hint) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus restores the hint passed in; gaining focus clears it and sets
                // isClick. The view is cast to TextView, so the listener only fits text views.
                if (!hasFocus) {
                    TextView textView = (TextView) v;
                    textView.setHint(hint);
                } else {
                    isClick = true;
                    TextView textView = (TextView) v;
                    textView.setHint("");
                }
            }
        };
    }
}
