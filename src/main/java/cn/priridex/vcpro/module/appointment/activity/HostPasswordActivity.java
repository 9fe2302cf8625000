/*
 * Edits a host password and returns it to the caller as "conf_password" with RESULT_OK. The
 * incoming "conf_password" becomes the field's hint, or passwordNoThing when it equals either
 * optional label. On focus gain, the focus listener turns that hint into editable text and sets
 * isClick. A text watcher caps input at 10 characters by restoring the previous text, and save
 * rejects trimmed lengths from 1 to 5. If the field never gained focus, save returns the optional
 * label instead of the typed text.
 */
package cn.priridex.vcpro.module.appointment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.LogUtil;

/**
 * 设置主持密码Activity界面
 */
public class HostPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;

    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;

    @BindView(R.id.toolbar_save)
    TextView toolBarSave;

    @BindView(R.id.edit_password)
    EditText etPassword;

    /**
     * Set on the first focus gain and never cleared. It decides whether save returns the typed
     * text or the optional label.
     */
    private boolean isClick;

    /**
     * Text just before the latest edit, captured in beforeTextChanged so afterTextChanged can roll
     * an edit back.
     */
    private String hostPasswordBefore;

    /**
     * Holds either the caller's password or passwordNoThing; it serves both as the hint and as the
     * text restored on focus gain.
     */
    private String hostPasswordHint ;

    @BindString(R.string.appointment_host_password_nothing)
    String passwordNoThing;

    @BindString(R.string.optional)
    String optional;

    @BindString(R.string.appointment)
    String appointment;

    @BindString(R.string.personal_list_edit)
    String edit;

    @BindString(R.string.personal_room_setting)
    String personalRoomSeeting;

    @BindString(R.string.back)
    String back;

    @BindString(R.string.setting_host_password_size)
    String hostPasswordSize;

    @BindString(R.string.en_optional)
    String enOptainal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_password);
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        Intent intent = getIntent();
        // The extra must be present, since equals is called on it next.
        hostPasswordHint = intent.getStringExtra("conf_password");
        // Both the localized optional label and enOptainal mean "no password", so either is shown
        // as passwordNoThing.
        if(hostPasswordHint.equals(optional) ||hostPasswordHint.equals(enOptainal))
             hostPasswordHint=passwordNoThing ;

        // "fromPage" must be present. Values other than "1", "2" and "3" leave the back label
        // unchanged.
        getBackBar(intent.getStringExtra("fromPage"));

        toolBarTitle.setText(R.string.set_password);
        toolBarSave.setText(R.string.setting_change_save);

        etPassword.setHint(hostPasswordHint);

        etPassword.setLongClickable(false);
        etPassword.setOnFocusChangeListener(OnFocusChangListener(hostPasswordHint));
        LocalUtil.setEditTextInhibitInputSpacchat(etPassword,getResources().getString(R.string.meeting_theme_input_restrict_pwd_length));
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.i("addTextChangedListener beforeTextChanged1=", "charSequence length=" + charSequence.length());
                hostPasswordBefore = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtil.i("addTextChangedListener onTextChanged2=", "charSequence length=" + charSequence.length());

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.i("addTextChangedListener afterTextChanged3=", "editable length=" + editable.length());
                // The limit is 10 characters. An 11th character shows a toast and restores the
                // earlier text, which fires the watcher again. That second pass sees 10 or fewer
                // characters, so it stops there.
                if (etPassword.getText().toString().length() > 10) {
                    ToastUtil.show(getResources().getString(R.string.meeting_theme_input_restrict_pwd_length));
                    etPassword.setText(hostPasswordBefore);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void goSubPage(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // A failed check keeps the screen open and sets no result.
                if (!checkPassword())
                    return;

                Intent intent = new Intent();
                // The trimmed text is sent. A field that gained focus and was left empty returns
                // "", not the optional label.
                intent.putExtra("conf_password", isClick ? etPassword.getText().toString().trim() : optional);
                setResult(RESULT_OK, intent);

                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @return 密码是否符合规则
     */
    private boolean checkPassword(){
        boolean isRight = true;
        // Only trimmed lengths 1 to 5 fail. For example, "abc" (3) fails, while "" (0, no
        // password) and "abcdef" (6) pass.
        if(etPassword.getText().toString().trim().length()<6 &&etPassword.getText().toString().trim().length()>0){
            isRight = false;

           showInfo(406,hostPasswordSize);

            return isRight;
        }

        return isRight;
    }

    /**
     * 输入框焦点监听实现：获得焦点时清空提示并填入原密码（无密码时置空），失去焦点时恢复提示
     *
     * @param hint 提示文字
     * @return OnFocusChangeListener
     */
    @Override
    public View.OnFocusChangeListener OnFocusChangListener(final String hint) {

        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus loss only the hint is put back; any typed text stays in the field.
                if (b == false) {
                    TextView tv = (TextView) view;
                    tv.setHint(hint);
                } else {
                    // Any focus gain counts as editing, even if the text is left unchanged.
                    isClick=true;
                    TextView editText = (TextView) view;
                    editText.setHint("");
                    // This runs on every focus gain, so text typed earlier is replaced again by
                    // the original password, or cleared when there is none.
                    if (hint.equals(passwordNoThing)) {
                        editText.setText("");
                    } else {
                        editText.setText(hint);
                    }
                }
            }
        };
        return onFocusChangeListener;
    }

    /**
     * 确定返回栏的显示内容
     */
    private void getBackBar(String FromPage) {
        // Each value is compared with a string constant; equals is called on FromPage, so it must
        // not be null.
        if (FromPage.equals("1")) {
            toolBarBack.setText(appointment);
        } else if (FromPage.equals("2")) {
            toolBarBack.setText(edit);
        } else if (FromPage.equals("3")) {
            toolBarBack.setText(LocalUtil.isLanguageZH() ? personalRoomSeeting : back);
        }
    }
}
