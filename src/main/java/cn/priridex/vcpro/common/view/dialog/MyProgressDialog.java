/*
 * Full-screen progress dialog with a message line and a spinning image. The constructor inflates
 * the layout and finds the text view, so setMsg works as soon as the dialog exists. The image and
 * its animation are looked up and started from onWindowFocusChanged.
 */
package cn.priridex.vcpro.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priridex.vcpro.R;

public class MyProgressDialog extends Dialog
{
    private View view;
    private TextView mTextView;
    private ImageView mImageView;
    private Context mContext;

    public MyProgressDialog(Context context)
    {
        super(context, R.style.android_progress_dialog);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.public_progress_dialog, null);
        mTextView = (TextView) view.findViewById(R.id.progress_dialog_txt);
        setContentView(view);
        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Runs on each focus change, gained or lost, and reloads and restarts the animation every
        // time.
        mImageView = (ImageView) view.findViewById(R.id.progress_dialog_img);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.progressbar);
        mImageView.startAnimation(anim);
    }

    public void setMsg(String msg)
    {
        mTextView.setText(msg);
    }

    public void setMsg(int msgID)
    {
        mTextView.setText(msgID);
    }


}
