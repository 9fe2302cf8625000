/*
 * Shows the settings page: the avatar, the nickname and its first letter, the login name and site,
 * and links to meeting settings, help, about, password change, the profile, online chat and the
 * hotline. ButterKnife injects the views and strings. CustomController flags decide which rows are
 * visible, and user data is read from the shared UserCache each time the page is filled. Clicks go
 * through goSubPage, and confirmation dialogs call back into clickYes or immediatelyChange with an
 * index that picks the action. Pending SettingPresenter requests are cancelled by tag when the
 * fragment is destroyed.
 */
package cn.priridex.vcpro.module.home.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.DialogFirstChangePwd;
import cn.priridex.vcpro.common.interfaces.DialogTwoButtonClickListener;
import cn.priridex.vcpro.common.view.dialog.DialogUtil;
import cn.priridex.vcpro.config.PririDexClientConfig;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.module.common.BaseFragment;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.setting.activity.AboutActivity;
import cn.priridex.vcpro.module.setting.activity.ChangePasswordActivity;
import cn.priridex.vcpro.module.setting.activity.HelpActivity;
import cn.priridex.vcpro.module.setting.activity.MeetingSettingActivity;
import cn.priridex.vcpro.module.setting.activity.UserMessageActivity;
import cn.priridex.vcpro.module.setting.presenter.SettingPresenter;
import cn.priridex.vcpro.module.setting.presenter.SettingView;
import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.ITxtMessageWebonCliclk;
import cn.udesk.config.UdeskConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.HashMap;
import java.util.Map;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

/**
 * Acts as its own dialog listener and presenter view, so every dialog callback and presenter
 * result for this page lands on this one fragment.
 */
public class FragmentSetting extends BaseFragment implements DialogTwoButtonClickListener,SettingView,DialogFirstChangePwd {

    @BindView(R.id.ll_changePawwword)
    LinearLayout ll_changePawwword;

    @BindView(R.id.ll_online)
    LinearLayout ll_online;

    @BindView(R.id.ll_hotline)
    LinearLayout ll_hotline;

    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.user_nick_name)
    TextView nickName;
    @BindView(R.id.user_nick_name_frist)
    TextView nickNameFrist;
    @BindView(R.id.login_name_show)
    TextView loginNameShow;

    @BindView(R.id.login_name_show_siteurl)
    TextView loginNameShowSiteurl;
    @BindString(R.string.setting_email)
    String loginNameShowDefault;
    @BindString(R.string.setting_site)
    String siteUrl;
    @BindString(R.string.personal_remove_no)
    String cancel;
    @BindString(R.string.setting_sure)
    String sure;
    @BindString(R.string.setting_sure_old_password_hint)
    String settigSureOldPasswordHint;
    @BindString(R.string.setting_reedit_password)
    String reEditPassword;
    @BindString(R.string.setting_quit_sure)
    String quietSure;
    @BindView(R.id.default_user_pic)
    RelativeLayout defaultPic;
    @BindView(R.id.chose_user_pic)
    ImageView user_pic;
    @BindView(R.id.hideView1)
    LinearLayout hideView1;
    @BindView(R.id.hideView2)
    LinearLayout hideView2;
    /**
     * Request code for UserMessageActivity. onActivityResult matches it to refresh the avatar and
     * nickname when the user returns.
     */
    private static final int BACK_USER_MESSAGE = 50;

    private Context context;
    /**
     * Created when the fragment object is constructed, with this fragment passed in as the
     * SettingView that receives results such as resetImage.
     */
    private SettingPresenter presenter = new SettingPresenter(this);

    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_setting, null);
        // Captured before initCommonLogic and the dialog run, because the intents and dialogs
        // built later use this context.
        context = getActivity();
        // The overridden initCommonLogic calls super first and only then reads the bound fields,
        // so this call has to come after inflation and before initView touches the rows.
        initCommonLogic(view);
        if (getArguments() != null) {

            String firstChangePwd = getArguments().getString("firstchangepwd");

            // Comparing the literal first means a missing argument, whose value is null, simply
            // skips the dialog. Only the exact value "1" opens the old-password check on arrival.
            if ("1".equals(firstChangePwd)) {
                alertDialogBuilder(context);
            }
        }

        initView();

        return view;
    }

    /**
     * Each of the three rows is shown or hidden by its own CustomController flag. The hotline
     * row's number is read again from CustomController when it is used.
     */
    private void initView() {
        if (CustomController.Companion.getChangePassword()) {
            ll_changePawwword.setVisibility(View.VISIBLE);
        }else {
            ll_changePawwword.setVisibility(View.GONE);
        }

        if (CustomController.Companion.getOnlineService()) {
            ll_online.setVisibility(View.VISIBLE);
        }else {
            ll_online.setVisibility(View.GONE);
        }

        if (CustomController.Companion.getHotLineService()) {
            ll_hotline.setVisibility(View.VISIBLE);
        }else {
            ll_hotline.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A loading dialog left open by an activity that returned to this page is closed once the
        // page is visible again.
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are cancelled by the presenter's class name, so this relies on the presenter
        // tagging its OkHttp calls with that same name.
        OkHttpUtils.getInstance().cancelTag(SettingPresenter.class.getName());
    }

    @Override
    protected void initCommonLogic(View view) {
        super.initCommonLogic(view);
        updateUserPic();
        nickName.setText(UserCache.getInstance().getNickName());
        // When StringUtil.isEmpty reports the nickname empty, the placeholder "N" is shown.
        // Otherwise the first character is shown, e.g. a nickname of "Nova" gives "N" and "Kai"
        // gives "K".
        nickNameFrist.setText( StringUtil.isEmpty(UserCache.getInstance().getNickName()) ? "N" : UserCache.getInstance().getNickName().substring(0, 1));
        // The label string and the value are joined with no separator, so any spacing has to be
        // part of the resource text.
        loginNameShow.setText(loginNameShowDefault + UserCache.getInstance().getLoginName());
        loginNameShowSiteurl.setText(siteUrl + UserCache.getInstance().getSiteUrl());
        // A non-empty AD login site sign hides both extra views; any other state shows them. Both
        // branches set visibility explicitly, so a recycled view never keeps an old state.
        if (! TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign())) {
            hideView1.setVisibility(View.GONE);
            hideView2.setVisibility(View.GONE);
        }else {
            hideView1.setVisibility(View.VISIBLE);
            hideView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTopbar() {
        super.initTopbar();
        toolBarBack.setVisibility(View.GONE);
        toolBarTitle.setText(R.string.setting);
        toolBarSave.setVisibility(View.GONE);
    }

    @Override
    public void renderFragment() {
        Log.e("God","render FragmenSetting");
        // With no network the method returns without calling the presenter, so nothing is
        // refreshed until a later render finds a connection.
        if (!NetworkUtil.isNetworkAvailable())
            return;
        presenter.serverLogin();
    }

    @OnClick({R.id.turn_meeting_setting, R.id.turn_change_password, R.id.turn_about, R.id.turn_help, R.id.sign_out,R.id.turn_user_message,R.id.onlineService,R.id.onlinePhone})
    public void goSubPage(View v) {
        switch (v.getId()) {
            case R.id.turn_meeting_setting:
                startActivity(new Intent(context, MeetingSettingActivity.class));
                break;
            case R.id.turn_help:
                startActivity(new Intent(context, HelpActivity.class));
                break;
            case R.id.turn_about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.sign_out:
                // Index 1 tells clickYes to treat a confirmed dialog as sign-out.
                DialogUtil.showCheckDialog(context, quietSure, sure, cancel, 1, this);
                break;

            case R.id.turn_change_password:
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;

            case R.id.turn_user_message:
                Intent intent = new Intent(context, UserMessageActivity.class);
                // Started for a result so that onActivityResult can refresh the header after the
                // profile screen closes.
                startActivityForResult(intent, BACK_USER_MESSAGE);
                break;
            case R.id.onlineService:
                initReact();
                break;
            case R.id.onlinePhone:
                // The hotline dialog reports back through the DialogFirstChangePwd interface. Its
                // confirm button reaches immediatelyChange, which dials the configured number.
                DialogUtil.isFirstChangePassword(getActivity(), getActivity().getResources().getString(R.string.callup_title), CustomController.Companion.getHotLineNumber(), getActivity().getResources().getString(R.string.personal_remove_no),
                        getActivity().getResources().getString(R.string.setting_callup), this);
                break;
        }
    }

    //udesk
    private void initReact() {
        // The chat SDK is given its API settings on every tap before the chat opens. It uses the
        // application context taken from ConfMgr rather than this fragment's context.
        UdeskSDKManager.getInstance().initApiKey(ConfMgr.getApplicationContext(), PririDexClientConfig.UDESK_DOMAIN, PririDexClientConfig. UDESK_SECRETKEY, PririDexClientConfig.UDESK_APPID);
        String user_name = UserCache.getInstance().getLoginName();
        Map<String,String> info = new HashMap<>();
        // The login name serves both as the chat SDK token and as the id passed to entryChat, so
        // one account maps to one chat identity.
        info.put("sdk_token",user_name);
        info.put("nick_name",UserCache.getInstance().getNickName());
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setDefualtUserInfo(info);
        builder.setOrientation("user");
        // Links inside chat text messages are handed back to this fragment and opened through
        // skipUrl, not inside the chat screen.
        builder.setTxtMessageClick(new ITxtMessageWebonCliclk() {
            @Override
            public void txtMsgOnclick(String url) {
                skipUrl(url);
            }
        });
        UdeskSDKManager.getInstance().entryChat(ConfMgr.getApplicationContext(), builder.build(),user_name);
    }

    /**
     * Opens the URL with a generic VIEW intent. When no installed app can handle it, the
     * ActivityNotFoundException is only logged, so the tap does nothing instead of crashing.
     */
    private void skipUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Every
     * exception is caught, so a device without a dialer just logs it.
     */
    public void callPhone(String phoneNum){
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The header is refreshed whatever the result code, so both a cancelled and a saved
        // profile edit re-read UserCache.
        if (requestCode == BACK_USER_MESSAGE) {
            updateUserPic();
            nickName.setText(UserCache.getInstance().getNickName());
            nickNameFrist.setText(StringUtil.isEmpty(UserCache.getInstance().getNickName()) ? "N" : UserCache.getInstance().getNickName().substring(0, 1));
        }
    }

    /**
     * Asks for the current password before allowing a change. Each call builds a new dialog, so a
     * retry shows a fresh, empty field.
     */
    private void alertDialogBuilder(final Context context) {
        final Dialog alertDialog = new Dialog(context, R.style.MyDialog);//创建Dialog并设置样式主题
        alertDialog.setContentView(R.layout.public_dialog_sure_old_password);

        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        alertDialog.show();

        Button sure = (Button) alertDialog.getWindow().findViewById(R.id.old_password_sure);
        Button cancel = (Button) alertDialog.getWindow().findViewById(R.id.old_password_cancel);

        final EditText oldPasswordEditText = (EditText) alertDialog.getWindow().findViewById(R.id.edit_old_password);

        oldPasswordEditText.setOnFocusChangeListener(OnFocusChangListener(settigSureOldPasswordHint));

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored password is compared with the MD5 digest of the typed text, so
                // UserCache must hold the password as that same digest.
                if (UserCache.getInstance().getLoginPassword().equals(MD5Tool.getMD5(oldPasswordEditText.getText().toString()))) {
                    alertDialog.dismiss();
                    startActivity(new Intent(context, ChangePasswordActivity.class));
                } else {
                    alertDialog.dismiss();
                    // The outer fields are qualified because the local buttons named sure and
                    // cancel shadow them. Index 2 makes clickYes reopen this dialog, so a wrong
                    // password loops until the user cancels.
                    DialogUtil.showCheckDialog(context, reEditPassword, FragmentSetting.this.sure, FragmentSetting.this.cancel, 2, FragmentSetting.this);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Dispatches on the index given when the dialog was shown: 1 comes from sign-out and 2 from a
     * wrong old password. Any other index does nothing.
     */
    @Override
    public void clickYes(int index) {
        switch (index) {
            case 1:
                //退出登录
                UserCache.getInstance().cleanData();
                BizVideoService.getInstance(getActivity()).setConCurrenceMeeingShowImg(getActivity(),false);
                startActivity(new Intent(context, LoginActivity.class));
                getActivity().finish();
                break;
            case 2:
                //重输密码
                alertDialogBuilder(context);
                break;
        }
    }

    private void updateUserPic() {
        // Returns early when the views are not bound yet, since resetImage can arrive from the
        // presenter at any time.
        if (defaultPic == null || user_pic == null) {
            return;
        }
        if (TextUtils.isEmpty(UserCache.getInstance().getImgFile())) {
            defaultPic.setVisibility(View.VISIBLE);
            user_pic.setVisibility(View.GONE);
        } else {
            defaultPic.setVisibility(View.GONE);
            user_pic.setVisibility(View.VISIBLE);
            // Loads the cached image path as a circle. If loading fails the default placeholder
            // comes back; returning false in both callbacks leaves Glide's normal handling in
            // place.
            Glide.with(FragmentSetting.this).load(UserCache.getInstance().getImgFile()).apply(RequestOptions.bitmapTransform(new CircleCrop())).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    defaultPic.setVisibility(View.VISIBLE);
                    user_pic.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(user_pic);
        }
    }

    @Override
    public void resetImage() {
        updateUserPic();
    }

    @Override
    public void clickNo(int index) {

    }

    @Override
    public void igonre() {

    }

    @Override
    public void immediatelyChange(int index) {
        callPhone(CustomController.Companion.getHotLineNumber());
    }
}
