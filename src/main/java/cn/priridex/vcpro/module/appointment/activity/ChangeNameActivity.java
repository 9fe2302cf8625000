/*
 * Lets the user edit a conference name that arrives in the "conf_name" extra, and hands it back to
 * the caller in a "conf_name" result. initLogic sets the back label from the "fromPage" extra,
 * fills the field, and attaches a focus listener and a newline-stripping text watcher. The focus
 * listener sets isClick. On save, clickEvents reads isClick to choose between the trimmed edited
 * text and the original value. A blank edited name shows a message and keeps the screen open
 * without returning a result.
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

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.util.LocalUtil;
import cn.priridex.vcpro.module.common.BaseActivity;

import com.bramezo.sdk.util.StringUtil;

//修改主题
public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindString(R.string.appointment_confname_null)
    String confName_null;
    @BindString(R.string.appointment)
    String appointment;
    @BindString(R.string.personal_list_edit)
    String edit;
    @BindString(R.string.personal_room_setting)
    String personalRoomSeeting;
    @BindView(R.id.edit_name)
    EditText edit_name;
    /**
     * Name received from the caller. It is returned as-is when the field never gained focus, and
     * is shown as the hint whenever the field loses focus.
     */
    private String confNameHint;
    /**
     * Becomes true the first time the field gains focus and is never reset. clickEvents treats it
     * as "the user edited the name".
     */
    private Boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        // Called after setContentView because initLogic works on views from this layout.
        initLogic();
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        Intent intent = getIntent();
        confNameHint = intent.getStringExtra("conf_name");
        String fromPage = intent.getStringExtra("fromPage");
        getBackBar(fromPage);
        toolBarTitle.setText(R.string.appointment_change_theme);
        toolBarSave.setText(R.string.setting_change_save);
        edit_name.setText(confNameHint);
        // The listener captures the original name so it can put it back as the hint on blur, or as
        // the text on the first focus.
        edit_name.setOnFocusChangeListener(OnFocusChangListener(confNameHint));

        //添加主题限制输入空格禁止输入
        LocalUtil.setEditTextInhibitInputSpacchat(edit_name, getResources().getString(R.string.meeting_theme_input_restrict));
        // Replaces every newline with a space after each change, so pasting "a\nb" leaves "a b".
        // The setText call fires afterTextChanged again, but the new text has no newline, so that
        // second pass changes nothing.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //添加限制输入回车
                String eitv = s.toString();
                if (eitv.contains("\n")) {
                    edit_name.setText(s.toString().replaceAll("\n", " "));
                    if (edit_name.getText().toString() != null) {
                        // setText moves the cursor, so it is put back at the end of the rewritten
                        // text.
                        edit_name.setSelection(edit_name.getText().toString().length());
                    }
                }

            }
        });
    }

    /**
     * Chooses the back label from fromPage: "1" gives appointment, "2" gives edit, and "3" gives
     * the personal room setting. Any other value leaves the label the layout gave it.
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


    @OnClick({R.id.toolbar_back, R.id.toolbar_save})
    public void clickEvents(View v) {
        int key = v.getId();
        switch (key) {
            case R.id.toolbar_save:
                Intent intent = new Intent();
                if (isClick) {//如果用户点击输入框做了操作
                    // After editing, the name must be non-blank once trimmed. For example, "   "
                    // shows confName_null and returns without setting a result or finishing.
                    if (StringUtil.isEmpty(edit_name.getText().toString().trim())) {
                        showInfo(407, confName_null);
                        return;
                    }
                    intent.putExtra("conf_name", edit_name.getText().toString().trim());
                } else {
                    // If the field was never focused, the caller gets back exactly what it passed
                    // in.
                    intent.putExtra("conf_name", confNameHint);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.toolbar_back:
                // Finishing without setResult gives the caller RESULT_CANCELED, so the name is not
                // applied.
                finish();
                break;
        }
    }

    @Override
    public View.OnFocusChangeListener OnFocusChangListener(final String str) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    ((TextView) view).setHint(str);
                } else {
                    // The text is reset to the original name only the first time focus is gained,
                    // so edits made before a later refocus are kept.
                    boolean firstFocus = !isClick;
                    isClick = true;
                    ((TextView) view).setHint("");
                    if (firstFocus) {
                        ((TextView) view).setText(str);
                    }
                }
            }
        };
    }
}
