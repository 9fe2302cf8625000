/*
 * An abstract bottom-sheet dialog with two text options that hands each tap to a subclass through
 * btnPickByTake or btnPickBySelect, then cancels itself. Touching outside does not close it, and
 * onKeyDown consumes every key, so back does not close it either. A tap on an option is therefore
 * the only way out. The window is stretched to full width and pushed toward the bottom of the
 * screen when it is created.
 */
package cn.priridex.vcpro.im.view.bottomdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.priridex.vcpro.R;

public abstract class Dialogchoosephoto extends Dialog implements View.OnClickListener{
    private Activity activity;
    private TextView tvContactsSelected;
    private TextView tvContactsCalling;
    /**
     * The activity is kept to read its display size in setViewLocation.
     */
    public Dialogchoosephoto(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_whole);
        tvContactsSelected=findViewById(R.id.tvContactsSelected);
        tvContactsCalling=findViewById(R.id.tvContactsCalling);
        tvContactsSelected.setOnClickListener(this);
        tvContactsCalling.setOnClickListener(this);
        // Runs after setContentView, so the window attributes apply to the inflated layout.
        setViewLocation();
        setCanceledOnTouchOutside(false);//触摸外部不消失
    }
    /*
     * 获得屏幕高度
     */
    private  void setViewLocation() {
        final Window window = getWindow();
        //获取屏幕的高度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams wl = window.getAttributes();
        //获取当前对话框的窗口属性
        wl.x = 0;
            // Setting y to the full screen height pushes the window as low as the system allows,
            // so the dialog sits at the bottom edge.
            wl.y = screenHeight;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置当前对话框窗口属性为更改后的属性
        onWindowAttributesChanged(wl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key swallows back and all other keys while the dialog has
        // focus.
        return true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvContactsCalling:

                // The callback runs before cancel, so the subclass acts while the dialog is still
                // showing.
                btnPickByTake();
                cancel();
                break;
            case R.id.tvContactsSelected:

                btnPickBySelect();
                cancel();
                break;
        }
    }
    public abstract  void btnPickByTake();
    public abstract  void btnPickBySelect();
}
