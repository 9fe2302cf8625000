/*
 * Shows a full-screen progress dialog whose layout holds a message label and an animated image.
 * The constructor inflates the layout, keeps the label and sizes the window to fill the screen,
 * and setMsg changes the label text. The image's progressbar animation is started from
 * onWindowFocusChanged rather than in the constructor, so it runs only once the window exists.
 */
package meeting.confcloud.cn.bizaudiosdk.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import meeting.confcloud.cn.bizaudiosdk.R;

public class MyProgressDialog extends Dialog {

    /**
     * context对象 
     */
    private Context mContext = null;

    /**
     * 视图布局 
     */
    private View view = null;

    /**
     * 文本视图对象 
     */
    private TextView mTextView;

    /**
     * 图片视图对象 
     */
    private ImageView mImageView;


    /**
     * 
     * @param context
     *            上下文对象 
     */
    public MyProgressDialog(Context context) {

        // 主题
        super(context, R.style.android_progress_dialog);
        // Kept so that onWindowFocusChanged can load the animation resource later.
        mContext = context;

        // 获取布局对象
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the layout root's own size params are dropped, and the
        // window is sized explicitly below.
        view = inflater.inflate(R.layout.public_progress_dialog, null);

        mTextView = (TextView) view.findViewById(R.id.progress_dialog_txt);

        setContentView(view);

        // 设置全屏
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

    }

    /**
     * 窗口焦点改变时调用此方法 
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // hasFocus is not checked, so this runs on focus gain and loss alike, and each call
        // restarts the animation.
        mImageView = (ImageView) view.findViewById(R.id.progress_dialog_img);

        // 加载动画资源文件
        Animation animation = AnimationUtils.loadAnimation(mContext,
                R.anim.progressbar);

        // 使用ImageView显示动画
        mImageView.startAnimation(animation);

    }

    /**
     * 设置提示文字 
     *
     * @param msg
     */
    public void setMsg(String msg) {
        mTextView.setText(msg);
    }

    /**
     * 设置提示文字 
     *
     * @param msg
     */
    public void setMsg(int msg) {

        // The int overload treats msg as a string resource id, not a number to print.
        mTextView.setText(msg);

    }

}
