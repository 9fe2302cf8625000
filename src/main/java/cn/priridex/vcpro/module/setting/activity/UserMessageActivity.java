/*
 * Shows the signed-in user's profile as read from UserCache, and lets the user change the avatar,
 * nickname, email and phone. initLogic fills the views after onCreate sets the layout. Taps reach
 * clickEvents, which either launches the image picker or ChangeUserNameActivity with a request
 * code, or opens an action sheet that leads to ChangeMobileActivity. onActivityResult routes the
 * returned data by those request codes. A picked image's path goes into imagePath before
 * UserMessagePresenter.changepic runs, and the UserMessageView methods give the presenter that
 * path and the bound strings and let it refresh the avatar or close the screen.
 */
package cn.priridex.vcpro.module.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.view.glide.GlideImageLoader;
import cn.priridex.vcpro.im.view.bottomdialog.ActionSheetDialog;
import cn.priridex.vcpro.module.common.BaseActivity;
import cn.priridex.vcpro.module.setting.presenter.UserMessagePresenter;
import cn.priridex.vcpro.module.setting.presenter.UserMessageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.bramezo.sdk.util.DeviceUtil;
import com.bramezo.sdk.util.NetworkUtil;
import com.bramezo.sdk.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

/**
 * 个人信息
 */

public class UserMessageActivity extends BaseActivity implements UserMessageView {
    @BindView(R.id.toolbar_back)
    TextView toolBarBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_save)
    TextView toolBarSave;
    @BindView(R.id.user_nick_name)
    TextView nickName;
    @BindView(R.id.user_loginname)
    TextView user_loginname;
    @BindView(R.id.user_email)
    TextView user_email;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.turn_change_phone)
    RelativeLayout turn_change_phone;
    @BindView(R.id.user_nick_name_frist)
    TextView nickNameFrist;
    @BindView(R.id.chose_user_pic)
    ImageView chose_user_pic;
    @BindView(R.id.default_user_pic)
    RelativeLayout default_user_pic;
    @BindString(R.string.request_modify_userPhoto_error)
    String request_modify_userPhoto_error;
    @BindString(R.string.request_modify_userPhoto_success)
    String request_modify_userPhoto_success;

    /**
     * Shared picker instance; imgpickerSetting reconfigures it before every launch.
     */
    private ImagePicker imagePicker;
    /**
     * Local path of the most recently picked image, set in glideResult and returned by getPic; it
     * stays null until an image is picked.
     */
    private String imagePath;
    /**
     * Built during construction with this activity as its view, so it already exists when onCreate
     * runs.
     */
    private UserMessagePresenter userMessagePresenter = new UserMessagePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // The picker needs an image loader to render images; glideResult later reuses this same
        // loader to show the chosen picture.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // initLogic writes into the bound views, so it must follow setContentView.
        initLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttp requests tagged with the presenter's class name, so none of their
        // responses is delivered after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(UserMessagePresenter.class.getName());
    }

    @Override
    protected void initLogic() {
        super.initLogic();
        toolBarBack.setText(R.string.setting);
        toolBarTitle.setText(R.string.setting_user_message);
        toolBarSave.setText(R.string.done);

        nickName.setText(UserCache.getInstance().getNickName());
        user_loginname.setText(UserCache.getInstance().getLoginName());
        user_email.setText(UserCache.getInstance().getUserEmail());
        // The change-phone row is shown only when the cached mobile-verification flag equals 1;
        // any other value hides it.
        if (UserCache.getInstance().getMobileVerification() == 1) {
            turn_change_phone.setVisibility(View.VISIBLE);
        } else {
            turn_change_phone.setVisibility(View.GONE);
        }
        user_phone.setText(UserCache.getInstance().getPhone());
        // Shows the first character as the avatar initial, e.g. the nickname "Alice" gives "A". A
        // null or empty name leaves the initial as laid out, and this check also keeps substring
        // away from an empty string.
        if (!TextUtils.isEmpty(UserCache.getInstance().getNickName())) {
            nickNameFrist.setText(UserCache.getInstance().getNickName().substring(0, 1));
        }
        //显示用户照片
        updateUserPic();
    }

    /**
     * 重新显示缓存中的手机号
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the phone number is reread from the cache; every other field keeps what initLogic
        // set.
        user_phone.setText(UserCache.getInstance().getPhone());
    }

    /**
     * Items last returned by the picker; replaced on every result for request 409.
     */
    ArrayList<ImageItem> images = null;

    @OnClick({R.id.change_user_pic, R.id.turn_change_email, R.id.turn_change_phone, R.id.turn_change_name,
            R.id.toolbar_save, R.id.toolbar_back})
    public void clickEvents(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_save:
                // Save behaves like back, because this screen holds no unsaved edits of its own.
                finish();
                break;
            case R.id.change_user_pic:
                // Without a network the picker is not opened: showError is called with code 401,
                // and the method returns before any picker setup.
                if (!NetworkUtil.isNetworkAvailable()) {
                    showError(401, null, null);
                    return;
                }
                imgpickerSetting();
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 409 marks the avatar pick when onActivityResult runs.
                startActivityForResult(intent, 409);
                break;
            case R.id.turn_change_name:
                Intent intentName = new Intent(this, ChangeUserNameActivity.class);
                // One ChangeUserNameActivity edits both fields. The "intentdata" extra selects
                // nickname or email, and request codes 408 and 4081 tell the two results apart.
                intentName.putExtra("intentdata", "nickname");
                startActivityForResult(intentName, 408);
                break;
            case R.id.turn_change_email:
                Intent intentEmail = new Intent(this, ChangeUserNameActivity.class);
                intentEmail.putExtra("intentdata", "email");
                startActivityForResult(intentEmail, 4081);
                break;
            case R.id.turn_change_phone:
                // The action sheet's single item opens ChangeMobileActivity, passing the currently
                // displayed number.
                new ActionSheetDialog(this).builder().setTitle("").setCancelable(
                        false).setCanceledOnTouchOutside(true)
                        .setBottomTextColor(ActionSheetDialog.SheetItemColor.Blue).addSheetItem(
                        new String[]{getResources().getString(R.string.setting_change_phone)},
                        ActionSheetDialog.SheetItemColor.BLACK, new ActionSheetDialog
                                .OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(UserMessageActivity.this,
                                        ChangeMobileActivity.class);
                                intent.putExtra("phone", user_phone.getText().toString().trim());
                                // Started without a request code, so no result from it reaches
                                // onActivityResult; the displayed number is refreshed from the
                                // cache in onNewIntent.
                                startActivity(intent);
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent leaves every view unchanged, whatever the request code.
        if (data != null) {
            switch (requestCode) {
                case 409:
                    if (data != null && requestCode == 409) {
                        // The picker returns its selection under "extra_result_items"; with the
                        // select limit of 1, the list holds the chosen image.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        glideResult(images);
                    } else {
                        default_user_pic.setVisibility(View.GONE);
                        chose_user_pic.setVisibility(View.VISIBLE);
                    }
                    break;
                case 408:
                    // Only a non-empty new name is applied, and it updates both the full name and
                    // its initial; otherwise the old name stays.
                    if (!TextUtils.isEmpty(data.getStringExtra("changeusername"))) {
                        nickName.setText("" + data.getStringExtra("changeusername"));
                        nickNameFrist.setText(data.getStringExtra("changeusername").substring(0, 1));
                    }
                    break;
                case 4081:
                    // The email is reread from UserCache instead of being taken from the result
                    // intent.
                    user_email.setText(UserCache.getInstance().getUserEmail());
                    break;
                case 4082:
                    user_phone.setText(UserCache.getInstance().getPhone());
                    break;
            }
        }
    }

    @Override
    public String getPic() {
        // Returns the path set by glideResult, or null before any pick.
        return imagePath;
    }

    @Override
    public void toMyMessageActivity() {
        finish();
    }

    @Override
    public String getRequest_modify_userPhoto_success() {
        return request_modify_userPhoto_success;
    }

    @Override
    public String getRequest_modify_userPhoto_error() {
        return request_modify_userPhoto_error;
    }

    @Override
    public void loadUserPic() {
        //显示用户图片
        updateUserPic();
    }

    /**
     * 更新和显示用户图片
     */
    private void updateUserPic() {
        // A non-empty cached image address is loaded with Glide, cropped to a circle, and the
        // placeholder is hidden; an empty one shows the placeholder and hides the image view.
        if (StringUtil.isNotEmpty(UserCache.getInstance().getImgFile())) {
            default_user_pic.setVisibility(View.GONE);
            chose_user_pic.setVisibility(View.VISIBLE);
            Glide.with(UserMessageActivity.this).load(UserCache.getInstance().getImgFile())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(chose_user_pic);
        } else {
            default_user_pic.setVisibility(View.VISIBLE);
            chose_user_pic.setVisibility(View.GONE);
        }
    }

    /**
     * 根据机型设置是否显示相机
     */
    private void imgpickerSetting() {
        // TV devices get no camera option in the picker; every other device does.
        if (DeviceUtil.isAndroidTV(this)) {
            imagePicker.setShowCamera(false);
        } else {
            imagePicker.setShowCamera(true);
        }

        imagePicker.setCrop(true);                         // 是否进行裁剪
        imagePicker.setSaveRectangle(true);                // 是否按矩形区域保存
        imagePicker.setSelectLimit(1);              // 选中数量限制
        imagePicker.setFocusWidth(800);                   // 裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  // 裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(256);                        // 保存文件的宽度。单位像素
        imagePicker.setOutPutY(256);                        // 保存文件的高度。单位像素
        // The circular crop frame matches the CircleCrop used when updateUserPic displays the
        // avatar.
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        // Single-selection mode, consistent with the limit of 1 set above.
        imagePicker.setMultiMode(false);
    }

    /**
     * Takes only the first picked item, records its path, runs the presenter's changepic and shows
     * the picture at 280x280 straight away, swapping the placeholder for the image view without
     * waiting for the cache to change.
     */
    private void glideResult(ArrayList<ImageItem> images) {
        ImageView imageView = new ImageView(this);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView
                .LayoutParams.MATCH_PARENT, 280);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundColor(Color.parseColor("#88888888"));
        // Set before changepic so that getPic already returns the new path when the presenter
        // runs.
        imagePath = images.get(0).path;
        userMessagePresenter.changepic();

        imagePicker.getImageLoader().displayImage(this, images.get(0).path, chose_user_pic, 280,
                280);

        default_user_pic.setVisibility(View.GONE);
        chose_user_pic.setVisibility(View.VISIBLE);
    }
}
