/*
 * Builds a bottom sheet in code: builder() creates a vertical white column holding a hidden title
 * row and a cancel row, wraps it in a Dialog pinned full-width to the bottom of the screen, and
 * must run before any other method, since until then the dialog and rows are null. setTitle,
 * addSheetItem and the other setters then fill that column, each returning this for chaining, and
 * show() displays it. Item rows are always inserted just above the cancel row, and every row comes
 * from newRow, so all share one size and layout.
 */
package cn.priridex.vcpro.im.view.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priridex.vcpro.R;

/**
 * Sheet of choices at the bottom of the screen: an optional title, the items, and a cancel row.
 * Items are numbered from 1 in OnSheetItemClickListener.
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView txtTitle;
    private TextView txtCancel;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        txtTitle = newRow(Color.GRAY);
        // The title row stays in the layout even while hidden, so it always takes child index 0
        // and item numbers start after it.
        txtTitle.setVisibility(View.GONE);
        content.addView(txtTitle);
        txtCancel = newRow(SheetItemColor.Blue.color);
        txtCancel.setText(android.R.string.cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(txtCancel);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // MATCH_PARENT width with bottom gravity stretches the window across the foot of the
        // screen, while the height wraps the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txtTitle.setText(title);
        // An empty or null title hides the row again rather than leaving a blank strip.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog setBottomTextColor(SheetItemColor color) {
        txtCancel.setTextColor(color.color);
        return this;
    }

    /**
     * Adds the items above the cancel row, in order.
     */
    public ActionSheetDialog addSheetItem(String[] items, SheetItemColor color, final OnSheetItemClickListener listener) {
        for (int i = 0; i < items.length; i++) {
            // Read before the row is added: with the title and cancel rows present, the first item
            // sees 2 children and gets 1. A second call to addSheetItem continues the count, so
            // after 2 items a further one gets 3.
            final int which = content.getChildCount() - 1;
            TextView item = newRow(color.color);
            item.setText(items[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(which);
                    dialog.dismiss();
                }
            });
            // Index count - 1 places the new row before cancel, which keeps cancel last.
            content.addView(item, content.getChildCount() - 1);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView newRow(int color) {
        // 48 * density turns 48 dp into pixels, for example 144 px at density 3. The text size 18
        // is in sp, the unit setTextSize(float) uses.
        float density = context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(18);
        row.setTextColor(color);
        row.setMinHeight((int) (48 * density));
        return row;
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue(0xFF037BFF), Red(0xFFFD4A2E), BLACK(Color.BLACK);

        private int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }
}
