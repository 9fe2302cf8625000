/*
 * Static helpers that build and show the app's modal dialogs: agreement, auth-failure, notice,
 * appointment, confirmation, version-update, invitation, password, phone-binding, input and
 * login-domain prompts. Each helper inflates a layout into a Dialog or AlertDialog, fills its
 * views from the arguments or from UserCache, SharedPreferenceUtil and CustomController, and wires
 * button clicks to the caller's listener. Callers pass a type or code that is handed back
 * unchanged, so one listener can tell the dialogs apart. Most helpers cast the Context to Activity
 * and skip show() when that activity is finishing. The only shared state is the static
 * alertDialog, and getToken is a separate MD5 token builder.
 */
package cn.priridex.vcpro.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.priridex.common.util.ToastUtil;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.interfaces.AuthCallBackClickListener;
import cn.priridex.vcpro.common.interfaces.DialogADLoginClickListener;
import cn.priridex.vcpro.common.interfaces.DialogBindMobileListener;
import cn.priridex.vcpro.common.interfaces.DialogFirstChangePwd;
import cn.priridex.vcpro.common.interfaces.DialogInfoClickListener;
import cn.priridex.vcpro.common.interfaces.DialogInputParties;
import cn.priridex.vcpro.common.interfaces.DialogInvitationListener;
import cn.priridex.vcpro.common.interfaces.DialogOneButtonClickListener;
import cn.priridex.vcpro.common.interfaces.DialogTwoButtonClickListener;
import cn.priridex.vcpro.common.interfaces.DialogUpdateClickListener;
import cn.priridex.vcpro.common.interfaces.SSOLoginOnClickListener;
import cn.priridex.vcpro.constant.CustomController;
import cn.priridex.vcpro.im.activity.ContactsInvitationActivity;
import cn.priridex.vcpro.im.utils.CommonUtils;
import cn.priridex.vcpro.module.personal.presenter.PersonaPresenter;

import com.bramezo.sdk.algo.MD5Tool;
import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.SharedPreferenceUtil;

/**
 * Holds no instance state apart from the static alertDialog field; every helper is static and
 * builds a new dialog on each call.
 */
public class DialogUtil {

    /**
     * Set by tipDialog and loginOtherUserDialog only; each of them dismisses whatever this holds
     * before creating a new dialog, so at most one of those two dialogs is on screen at a time.
     */
    public static AlertDialog alertDialog;


    /**
     * Shows the non-cancelable service-agreement and privacy-policy prompt, with arg_version as
     * its title and a clickable policy link in the body; message is not used. The listener
     * receives 101 when the user agrees and 102 when the user declines, and the dialog is
     * dismissed after either callback.
     */
    public static void serviceAgreementAndPrivacyPolicy(final Context context, final DialogUpdateClickListener listener, String arg_version, String message) {

        // A null context returns at once without any callback, so the caller gets neither 101 nor
        // 102.
        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_version_update_dialog2);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.setCanceledOnTouchOutside(false); // 设置点击外部时是否关闭提示框
        dialog.setCancelable(false); //设置dialog 返回键无效
        // The context must be an Activity, or this cast throws ClassCastException; a finishing
        // activity gets its views filled and listeners wired, but nothing is shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        // The views come from the dialog window after setContentView, so these lookups work
        // whether or not show() ran above.
        TextView update_title = (TextView) dialog.getWindow().findViewById(R.id.update_title);
        TextView tvContent = (TextView) dialog.getWindow().findViewById(R.id.tvContent);
        TextView update_message = (TextView) dialog.getWindow().findViewById(R.id.update_message);

        // The tvContent view in this layout is hidden; all text goes through update_message.
        tvContent.setVisibility(View.GONE);
        update_title.setText(arg_version);

        // Picks the Chinese or the English body text; both link to the same privacy_policy_url
        // string resource.
        if (CommonUtils.isZh()) {
            String protocolUrl = context.getString(R.string.privacy_policy_url);
            SpannableString ss = new SpannableString("请你务必审慎阅读、充分理解\"隐私协议\"条款,包括但不限于：为了向你提供即时通讯、视频会议等服务我们需要收集你的设备信息、操作日志等个人信息。你可阅读《隐私协议》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
            // Offsets 74 to 80 (end exclusive) are hard-coded positions in the literal above and
            // cover the six characters 《隐私协议》. Any edit to the text before or inside that title
            // must recompute both spans.
            ss.setSpan(new URLSpan(protocolUrl), 74, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.violet)), 74, 80, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            update_message.setText(ss);
            // LinkMovementMethod is needed for the URLSpan to react to taps; without it the link
            // is only coloured.
            update_message.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String protocolUrl = context.getString(R.string.privacy_policy_url);
            SpannableString ss = new SpannableString("Please be sure to carefully read and fully understand the terms of the <Privacy Policy>, including but not limited to: in order to provide you with instant messaging, video conference and other services, we need to collect your device information, operation log and other personal information. You can read the privacy policy for details. If you agree, please click \"Agree\" to start accepting our services.");
            // Offsets 71 to 87 cover the 16 characters "<Privacy Policy>": "Please … terms of the
            // " is 71 characters long, and the bracketed title ends at 87. Rewording the sentence
            // shifts these indices.
            ss.setSpan(new URLSpan(protocolUrl), 71, 87, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.violet)), 71, 87, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            update_message.setText(ss);
            update_message.setMovementMethod(LinkMovementMethod.getInstance());
        }

        final Button now_update = (Button) dialog.getWindow().findViewById(R.id.version_update_now);
        Button now_cancel = (Button) dialog.getWindow().findViewById(R.id.version_update_cancel);
        // The layout's update and cancel buttons are relabelled here as agree and do-not-use.
        now_update.setText(context.getResources().getString(R.string.priridex_agreement));
        now_cancel.setText(context.getResources().getString(R.string.priridex_nottouse));

        now_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the dismiss, so it runs while the dialog is still
                // showing.
                listener.clickYes(102);
                dialog.dismiss();
            }
        });

        now_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickYes(101);
                dialog.dismiss();
            }
        });
    }


    /**
     * 验证失败  dialog
     *
     * @param errorCode 错误码
     */
    public static void showAuthFailDialog(Context context, final int errorCode, final int fromtype, final AuthCallBackClickListener authCallBackClickListener) {

        // A null context shows nothing and never fires the callback, even when fromtype is 1.
        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_one_check_msg);
        TextView update_message = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);
        TextView authfailtip = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);

        update_message.setText(context.getResources().getString(R.string.auth_failed));

        if (errorCode == 1) {//request parameters deficiency
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_parame_error) + ":" + errorCode);
        } else if (errorCode == 2) {//Key wrong
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_key_wrong) + ":" + errorCode);
        } else if (errorCode == 3) {//Network problems
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_network_issues) + ":" + errorCode);
        } else if (errorCode == 99) {//This version is not supported
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_client_notsupport) + ":" + errorCode);
        } else if (errorCode == 100) { //Unknown error
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_unknown_error) + ":" + errorCode);
        } else if (errorCode == 1003) {//to initialize
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_not_initialzed) + ":" + errorCode);
        } else if (errorCode == 10001) {
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_server_exception) + ":" + errorCode);
        } else if (errorCode == 10002) {
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_server_network_error) + ":" + errorCode);
        } else if (errorCode == 10003) {
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_server_nonetwork) + ":" + errorCode);
        } else {
            authfailtip.setText(context.getResources().getString(R.string.auth_failed_other_erroe) + ":" + errorCode);
        }

        // The dialog is not cancelable with Back and it is shown without an isFinishing check, so
        // the button is the only way to close it.
        dialog.setCancelable(false);
        dialog.show();
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismisses first; only when fromtype is 1 is the listener told, always with true,
                // so other fromtype values just close the dialog.
                dialog.dismiss();

                if (fromtype == 1)
                    authCallBackClickListener.authSuccessOrFailedCallBack(true);

            }
        });
    }


    /**
     * Shows a single-button AlertDialog with the given text as its message, and the button only
     * dismisses it. Any dialog still held in alertDialog is dismissed first, and the new one
     * replaces it there.
     */
    public static void tipDialog(Context context, String yesOrNo) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(yesOrNo);
        builder.setPositiveButton(context.getResources().getString(R.string.setting_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog cannot be closed with Back, so the button is the only way out.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same replace-then-show pattern as tipDialog, but the confirm click dismisses and then
     * reports the fixed code 6 to the listener.
     */
    public static void loginOtherUserDialog(Context context, String message,
                                            final DialogOneButtonClickListener listener) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.setting_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.clickYes(6);
            }
        });
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 通知  dialog
     */
    public static void showInfoDialog(Context context, String title, String arg_version) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_info);
        TextView authfailtip = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);

        // A null or empty title leaves the layout's default button text.
        if (!TextUtils.isEmpty(title))
            auth_sure.setText(title);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        authfailtip.setText(arg_version);

        // The context must be an Activity; when it is finishing the dialog is built but not shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 通知  dialog
     */
    public static void showInfoDialog(Context context, String arg_version) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_bad_network);
        TextView authfailtip = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        authfailtip.setText(arg_version);
        // Because the dialog is non-cancelable and has no callback, closing it has no effect
        // beyond removing it.
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Same layout and behaviour as the two-argument showInfoDialog, with message as its text.
     */
    public static void showAuthfailDialog(Context context, String message) {
        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_bad_network);
        TextView authfailtip = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        authfailtip.setText(message);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 有 点击按钮状态回执的通知  dialog
     */
    public static void showInfoCheckDialog(Context context, String arg_version, final int type, final DialogInfoClickListener listener) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_bad_network);
        TextView authfailtip = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        authfailtip.setText(arg_version);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.clickYes(type);
            }
        });

    }


    /**
     * 预约失败 dialog
     */
    public static void showAppointmentFailDialog(Context context, String arg_version, final int type, final DialogInfoClickListener listener) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_appointment_fail);
        TextView update_message = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        update_message.setText(arg_version);
        // Shown without the isFinishing check used elsewhere, and the dialog keeps its default
        // cancelability, so it can close without the listener being called.
        dialog.show();
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.clickYes(type);
            }
        });

    }

    /**
     * 预约成功 dialog
     */
    public static void showAppointmentSuccessDialog(Context context, String title_msg,
                                                    String arg_version, final int type, final DialogInfoClickListener listener) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_appointment_success);

        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);

        TextView tv_content = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);

        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        tv_title.setText(title_msg);
        tv_content.setText(arg_version);

        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.clickYes(type);
            }
        });

    }


    /**
     * 预约失败 dialog
     */
    public static void showAppointmentFailDialog(Context context, String title_msg,
                                                 String arg_version, final int type, final DialogOneButtonClickListener listener) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.yuyueshibai);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);
        TextView tv_content = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button auth_sure = (Button) dialog.getWindow().findViewById(R.id.dialog_meetingstatus);
        Button cancel = (Button) dialog.getWindow().findViewById(R.id.dialog_cancel);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        tv_title.setText(title_msg);
        tv_content.setText(arg_version);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        // Cancel does not call the listener, so the caller is not told the dialog was closed this
        // way.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        auth_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.clickYes(type);
            }
        });
    }

    /**
     * 双按钮dialog
     */
    public static void showCheckDialog(final Context context, String arg_version, String sureStr,
                                       String cancelStr, final int type, final DialogTwoButtonClickListener listener) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_remove);
        TextView remove_message = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button sure = (Button) dialog.getWindow().findViewById(R.id.remove_sure);
        Button cancel = (Button) dialog.getWindow().findViewById(R.id.remove_cancel);

        remove_message.setText(arg_version);
        sure.setText(sureStr);
        cancel.setText(cancelStr);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        sure.setText(sureStr);
        cancel.setText(cancelStr);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button dismisses before calling the listener, so a listener that opens
                // another dialog does not stack it on this one.
                dialog.dismiss();
                listener.clickYes(type);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.clickNo(type);
            }
        });
    }


    /**
     * 单按钮按钮dialog
     */
    public static void showCheckMsgDialog(final Context context, String title, String msg, String sureStr,
                                          final int type, final DialogOneButtonClickListener listener) {

        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_one_check_msg);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);
        TextView tv_content = (TextView) dialog.getWindow().findViewById(R.id.dialog_msg);
        Button sure = (Button) dialog.getWindow().findViewById(R.id.dialog_sure);
        tv_title.setText(title);
        tv_content.setText(msg);

        sure.setText(sureStr);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.clickYes(type);
            }
        });
    }

    /**
     * Version-update prompt: title_msg and arg_version fill the heading and body. The update
     * button reports type to the listener, while the cancel button records in UserCache that an
     * update was offered and declined, without calling the listener.
     */
    public static void updateVersion(final Context context, final int type,
                                     final DialogUpdateClickListener listener, String title_msg, String arg_version) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_version_update_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        // Shown before the text is set; the views are filled right after while the dialog is
        // already on screen.
        if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }

        TextView update_title = (TextView) dialog.getWindow().findViewById(R.id.update_title);
        TextView update_message = (TextView) dialog.getWindow().findViewById(R.id.update_message);
        update_title.setText(title_msg);
        update_message.setText(arg_version);

        Button now_update = (Button) dialog.getWindow().findViewById(R.id.version_update_now);
        Button now_cancel = (Button) dialog.getWindow().findViewById(R.id.version_update_cancel);
        now_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickYes(type);
                dialog.dismiss();
            }
        });
        now_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel path sets the UserCache update flag to true and never calls the
                // listener.
                UserCache.getInstance().setUpdate(true);
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds the invitation chooser. The flags decide which rows show, and each sharing button
     * delegates to the matching DialogInvitationListener method and then dismisses. The company
     * button opens ContactsInvitationActivity itself, and the room-invite button goes through
     * mPersonaPresenter.
     */
    public static void invitationDialog(final Context context, int flag, final DialogInvitationListener listener,
                                        boolean isShow, final String meetingId, final PersonaPresenter mPersonaPresenter, final String virConfId, final String confNumParties) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_appointment_success_exclusive);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);

        // A flag of 1 hides the appointment-success heading; any other value keeps it.
        TextView tv_appointment_success = (TextView) dialog.getWindow().findViewById(R.id.appointment_success);
        //从邀请好友 进入后 隐藏 预约成功
        if (flag == 1)
            tv_appointment_success.setVisibility(View.GONE);

        Button company = (Button) dialog.getWindow().findViewById(R.id.invitation_by_company);

        //微信
        View ll_wx = (View) dialog.getWindow().findViewById(R.id.include_wx);
        Button wx = (Button) dialog.getWindow().findViewById(R.id.invitation_by_wx);

        //短信
        View ll_msg = (View) dialog.getWindow().findViewById(R.id.include_message);
        Button mes = (Button) dialog.getWindow().findViewById(R.id.invitation_by_message);

        //电子邮件
        View ll_email = (View) dialog.getWindow().findViewById(R.id.include_email);
        Button email = (Button) dialog.getWindow().findViewById(R.id.invitation_by_email);

        Button clipboard = (Button) dialog.getWindow().findViewById(R.id.copy_msg);
        Button calendar = (Button) dialog.getWindow().findViewById(R.id.btn_addtoCalendar);
        // This lookup and the next use dialog.findViewById instead of the window, which finds
        // views from the same content view.
        Button cancel_invitation = (Button) dialog.findViewById(R.id.cancel_invitation);

        Button btn_invite_bvrooms = (Button) dialog.findViewById(R.id.btn_invite_bvrooms);
        // isShow alone decides whether the room-invite button is visible.
        if (isShow) {
            btn_invite_bvrooms.setVisibility(View.VISIBLE);
        } else {
            btn_invite_bvrooms.setVisibility(View.GONE);
        }

        //展示邀请公司好友
        int isContacts = UserCache.getInstance().getIsContacts();
        // The company-colleague button appears only when UserCache reports isContacts as 1.
        if (isContacts == 1) {
            company.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.GONE);
        }

        //是否展示微信入口
        if (CustomController.Companion.getWeChatSharing()) {
            // Both the include row and its button are toggled, so a hidden channel leaves no empty
            // row behind.
            ll_wx.setVisibility(View.VISIBLE);
            wx.setVisibility(View.VISIBLE);
        } else {
            ll_wx.setVisibility(View.GONE);
            wx.setVisibility(View.GONE);
        }
        //是否展示短信入口
        if (CustomController.Companion.getSmsSharing()) {
            ll_msg.setVisibility(View.VISIBLE);
            mes.setVisibility(View.VISIBLE);
        } else {
            ll_msg.setVisibility(View.GONE);
            mes.setVisibility(View.GONE);
        }
        //是否展示邮箱入口
        if (CustomController.Companion.getEmailSharing()) {
            ll_email.setVisibility(View.VISIBLE);
            email.setVisibility(View.VISIBLE);
        } else {
            email.setVisibility(View.GONE);
            ll_email.setVisibility(View.GONE);
        }

        //Invitation of company colleagues
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Carries virConfId and confNumParties as string extras under those exact keys;
                // the context starts the activity, then the dialog closes.
                Intent mIntent = new Intent(context, ContactsInvitationActivity.class);
                mIntent.putExtra("virConfId", virConfId);
                mIntent.putExtra("confNumParties", confNumParties);
                context.startActivity(mIntent);
                dialog.dismiss();
            }
        });

        //取消邀请
        cancel_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog and tells the listener nothing.
                dialog.dismiss();
            }
        });

        //message
        mes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the dismiss for message, clipboard, calendar,
                // WeChat and email alike.
                listener.invitation_Message();
                dialog.dismiss();
            }
        });

        //paste
        clipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invitation_CopyMsgToClipBoard();
                dialog.dismiss();
            }
        });

        //Add to calendar
        calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invitation_addCalendar();
                dialog.dismiss();
            }
        });

        //wx
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invitation_WX();
                dialog.dismiss();
            }
        });
        //email
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invitation_Email();
                dialog.dismiss();
            }
        });
        btn_invite_bvrooms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one dismisses first and then asks the presenter
                // for invited rooms, with the current timestamp from DateUtil.
                dialog.dismiss();
                mPersonaPresenter.getInvitedBvRooms(meetingId, DateUtil.getTimeStamp());
            }
        });
        // Shown only after every listener is attached, and only if the Activity is not finishing.
        if (!((Activity) context).isFinishing())
            dialog.show();

    }

    /**
     * Prompts the user to change the initial password using the four given strings. Whether it can
     * be skipped depends on UserCache, and the listener gets immediatelyChange(1) or igonre()
     * after the dismiss.
     */
    public static void isFirstChangePassword(final Context context, String title, String content, String ignore, String immediately, final DialogFirstChangePwd listener) {

        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false); // 设置点击外部时是否关闭提示框
        dialog.setContentView(R.layout.change_initial_password);
        TextView title_msg = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView content_msg = (TextView) dialog.getWindow().findViewById(R.id.tv_content);
        TextView ignoreTextView = (TextView) dialog.getWindow().findViewById(R.id.tvIgnore);
        TextView immediatelyTextView = (TextView) dialog.getWindow().findViewById(R.id.tvImmediately);
        title_msg.setText(title);
        content_msg.setText(content);
        ignoreTextView.setText(ignore);
        immediatelyTextView.setText(immediately);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);

        //后台配置  1必须修改  0非必须修改  修改则不可点击忽略
        if (UserCache.getInstance().getForceModifyPwd() == 1 && !"2".equals(UserCache.getInstance().getIsFirst())) {
            ignoreTextView.setVisibility(View.GONE);
            dialog.setCanceledOnTouchOutside(false); // 设置点击外部时是否关闭提示框
            dialog.setCancelable(false);  // 设置是否可以通过点击Back键取消
        } else {
            //非必须修改
            ignoreTextView.setVisibility(View.VISIBLE);
            dialog.setCanceledOnTouchOutside(true); // 设置点击外部时是否关闭提示框
            dialog.setCancelable(true);
        }

        // The null check repeats the one at the top; the cast still requires an Activity.
        if (context != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }

        immediatelyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Always passes 1; no other value is sent from this dialog.
                listener.immediatelyChange(1);
            }
        });

        ignoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.igonre();
            }
        });
    }

    /**
     * Phone-binding prompt whose only exit is the bind action, which dismisses and hands the given
     * username and password back to the listener unchanged.
     */
    public static void bindPhone(final Context context, final DialogBindMobileListener listener, final String username, final String password) {
        if (context == null) {
            return;
        }

        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false); // 设置点击外部时是否关闭提示框
        dialog.setContentView(R.layout.bindphone_dialog);
        TextView bindTextView = (TextView) dialog.getWindow().findViewById(R.id.tvImmediatelyBind);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }

        // Cancelability is set after show(), and that still takes effect; Back and outside touches
        // cannot close it, so the listener is the only way on.
        dialog.setCanceledOnTouchOutside(false); // 设置点击外部时是否关闭提示框
        dialog.setCancelable(false);

        bindTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.isBindMobileSuccess(username, password);
            }
        });
    }

    /**
     * Asks for a number of participants in a text field with the given labels and hint. OK passes
     * the trimmed input (possibly empty) to inputPartiesSure and then dismisses; Cancel only
     * dismisses. There is no null-context guard here, so context must be a live Activity.
     */
    public static void inputPartiesDialog(Context context, String title, String hint, String sure, String cancel,
                                          final DialogInputParties dialogInputParties) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_concurrency_input_parties);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        // Views are looked up after show(), from the window's content set above.
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        Button ok_btn = (Button) dialog.getWindow().findViewById(R.id.old_password_sure);
        ok_btn.setText(sure);
        Button cancel_btn = (Button) dialog.getWindow().findViewById(R.id.old_password_cancel);
        cancel_btn.setText(cancel);
        final EditText oldPasswordEditText = (EditText) dialog.getWindow().findViewById(R.id.edit_old_password);
        oldPasswordEditText.setHint(hint);

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is only trimmed, not checked or parsed; an empty field arrives as "".
                dialogInputParties.inputPartiesSure(oldPasswordEditText.getText().toString().trim());
                dialog.dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Site-sign entry for AD login, prefilled from UserCache when a previous value exists. Save
     * does not dismiss: it passes type, the trimmed input and the dialog to the listener, which
     * decides when to close it.
     */
    public static void adLoginDialog(final Context context, final int type, final DialogADLoginClickListener dialogADLoginClickListener) {
        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_adlogin);
        final EditText et_siteSign = (EditText) dialog.getWindow().findViewById(R.id.et_siteSign);
        Button btnsave = (Button) dialog.getWindow().findViewById(R.id.btnSave);
        Button btncancel = (Button) dialog.getWindow().findViewById(R.id.btnCancel);
        TextView tv_site = (TextView) dialog.getWindow().findViewById(R.id.tv_site);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        // An empty or missing cached site sign leaves the field blank.
        if(!TextUtils.isEmpty(UserCache.getInstance().getAdLoginSiteSign())){
            et_siteSign.setText(UserCache.getInstance().getAdLoginSiteSign());
        }
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handing over the dialog lets the listener keep it open, for example after a
                // failed login.
                dialogADLoginClickListener.clickadLoginYes(type, et_siteSign.getText().toString().trim(),dialog);
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Company-domain prompt for SSO login, prefilled from the "type_jnj" preference. Save accepts
     * only the domain "jnj", ignoring case and surrounding spaces; it then stores that value,
     * calls the listener with the trimmed input and dismisses. Any other non-empty input shows an
     * unsupported-domain toast and keeps the dialog open.
     */
    public static void ssoLoginDialog(final Context context, final int type, final SSOLoginOnClickListener ssoLoginOnClickListener) {
        if (context == null) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_dialog_ssologin);
        final EditText et_siteSign = (EditText) dialog.getWindow().findViewById(R.id.et_siteSign);
        String tempDomainName = SharedPreferenceUtil.getInstance().getString("type_jnj", "");
        if (!TextUtils.isEmpty(tempDomainName)) {
            et_siteSign.setText(tempDomainName);
        }
        Button btnsave = (Button) dialog.getWindow().findViewById(R.id.btnSave);
        Button btncancel = (Button) dialog.getWindow().findViewById(R.id.btnCancel);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String domainName = et_siteSign.getText().toString();
                // The empty check runs on the untrimmed text, so input made only of spaces passes
                // here and is then rejected by the domain comparison below with the
                // unsupported-domain toast.
                if (TextUtils.isEmpty(domainName)) {
                    ToastUtil.show(((Activity) context).getString(R.string.hit_input_company_domain));
                    return;
                }
                // Input such as " JNJ " is trimmed and lower-cased, so it matches, and the stored
                // preference becomes "jnj" whatever case was typed.
                if ("jnj".equalsIgnoreCase(domainName.trim().toLowerCase())){
                    SharedPreferenceUtil.getInstance().setString("type_jnj", "jnj");
                    // The listener is called before dismiss(), so it receives the dialog while it
                    // is still showing.
                    ssoLoginOnClickListener.clickSSOLoginSuccess(type, et_siteSign.getText().toString().trim(), dialog);
                    dialog.dismiss();
                }else {
                    ToastUtil.show(((Activity) context).getString(R.string.toast_domain_not_support_domain));
                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 生成登录动态token
     */

    public static String getToken(String serverName, String currentTime) {
        // Concatenates currentTime, the fixed salt literal wrapped in pipes, and serverName in
        // that order, then returns the MD5 from MD5Tool. Changing the order, the separators or the
        // salt changes every token, so the side that checks the token must build the same string.
        return MD5Tool.getMD5(currentTime + "|TOKEN_SALT_PLACEHOLDER|" + serverName);
    }
}
