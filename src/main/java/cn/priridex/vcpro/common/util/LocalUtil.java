/*
 * Helpers for reading the device language and restricting what can be typed into an EditText,
 * showing a toast when input is rejected.
 */
package cn.priridex.vcpro.common.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import cn.priridex.common.util.ToastUtil;

import com.bramezo.sdk.app.AppContext;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalUtil {

    /**
     * Reads the language from the main context's current configuration, so the result follows the
     * system locale at call time.
     */
    public static boolean isLanguageZH() {
        Locale currentLanguage = AppContext.mMainContext.getResources().getConfiguration().locale;
        String language = currentLanguage.getLanguage();//获取国际化语言
        // getLanguage gives codes such as zh or en, so a Chinese locale returns true and en
        // returns false.
        if (language.endsWith("zh")) {
            return true;
        }
        return false;
    }

    public static void setEditTextInhibitInputSpacchat(EditText editText, final String iputRestrict) {

        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    return "会议主题不能包含\\ / : * ? \" < > |等特殊字符！";
                }
                return null;
            }
        };


        InputFilter filter2 = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern is compiled again on every edit; any single listed character in the
                // inserted text counts as a match.
                Pattern pattern = Pattern.compile("[-\\/:;()$\\\\,?!'。！，《》{}？|、+~#%=*^&\"]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    String text = iputRestrict;
                    ToastUtil.show(text);
                    // Returning an empty string drops the whole inserted text, so pasting a/b
                    // inserts nothing at all, not just the slash.
                    return "";
                }
                // Returning null keeps the inserted text unchanged.
                return null;
            }
        };

        // setFilters replaces the EditText's existing filter array, so a length limit set earlier
        // is removed.
        editText.setFilters(new InputFilter[]{filter2});
    }

}
