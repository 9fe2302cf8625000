/*
 * Builds modal picker dialogs and reports the user's choice through NumberPickerView. Each show
 * method puts a layout into a Dialog with the timeDialog style, shows it, and looks up its widgets
 * from the dialog window. When the sure button is tapped, the method calls numberPickerClickYes
 * once and dismisses the dialog. showDatePicker first runs resizePikcer, which walks the view tree
 * with findNumberPicker and sizes each picker from the screen. The two divider-color methods use
 * reflection on NumberPicker fields, and none of the show methods call them.
 */
package cn.priridex.vcpro.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.MemoryVariables;
import cn.priridex.vcpro.im.LogutilGeorge;

import com.bramezo.sdk.util.StringUtil;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NumberPickerUtil
{


    /**
     * type is passed back unchanged as the callback's fourth argument.
     */
    public static void showDatePicker(Context context, final NumberPickerView numberPickerView, final int type)
    {
        final Dialog dialog = new Dialog(context, R.style.timeDialog);
        dialog.setContentView(R.layout.public_datepicker_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.show();
        final DatePicker datePicker = (DatePicker) dialog.getWindow().findViewById(R.id.datePicker2);

        // context must be an Activity here, since resizing casts it and throws ClassCastException
        // for a plain Context once a picker is found.
        resizePikcer(datePicker, context);

        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑
        Button button = (Button) dialog.getWindow().findViewById(R.id.sure);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int year = datePicker.getYear();
                int month = datePicker.getMonth() + 1;// 得到是比实际月份小一的数。
                int day = datePicker.getDayOfMonth();
                // The callback receives year, 1-based month and day; day 15 of the third month
                // arrives as (year, 3, 15, type).
                numberPickerView.numberPickerClickYes(year, month, day, type);
                dialog.dismiss();
            }
        });

    }


    /**
     * hourValues and minuteValues are only labels: each picker's values run from 0 to length - 1,
     * so the callback gets the selected indexes, not the label text.
     */
    public static void showTimePicker(Context context, final NumberPickerView numberPickerView, String[] hourValues, String[] minuteValues, String time)
    {
        final Dialog dialog = new Dialog(context, R.style.timeDialog);
        dialog.setContentView(R.layout.public_timepicker_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.show();
        Button button = (Button) dialog.getWindow().findViewById(R.id.sure);
        final NumberPicker hour_numberPicker = (NumberPicker) dialog.getWindow().findViewById(R.id.hour_numberPicker); //时
        hour_numberPicker.setMinValue(0);
        hour_numberPicker.setMaxValue(hourValues.length - 1);
        hour_numberPicker.setDisplayedValues(hourValues);
        hour_numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑


        NumberPicker minute_numberPicker = (NumberPicker) dialog.getWindow().findViewById(R.id.minute_numberPicker);//分
        minute_numberPicker.setMinValue(0);
        minute_numberPicker.setMaxValue(minuteValues.length - 1);
        minute_numberPicker.setDisplayedValues(minuteValues);
        minute_numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑

        // time must be two numbers joined by a colon, and the parsed numbers become picker indexes
        // directly: "08:30" selects hourValues[8] and minuteValues[30]. With no colon this throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        if (!StringUtil.isEmpty(time))//传入默认时间
        {
            String[] arr = time.split(":");
            hour_numberPicker.setValue(Integer.parseInt(arr[0]));
            minute_numberPicker.setValue(Integer.parseInt(arr[1]));
        }
        // A final copy lets the click listener capture the minute picker; hour_numberPicker is
        // already declared final.
        final NumberPicker finalMinute_numberPicker = minute_numberPicker;
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int hour = hour_numberPicker.getValue();
                int minute = finalMinute_numberPicker.getValue();
                // The third slot is -1 because a time has only two parts, and the type is always
                // TYPE_TIME_PICKER here rather than a caller's value.
                numberPickerView.numberPickerClickYes(hour, minute, -1, NumberPickerView.TYPE_TIME_PICKER);
                dialog.dismiss();
            }
        });
    }

    /**
     * The callback's first argument is the selected index into numberValues, with -1 in the two
     * unused slots, so callers map it back to the label themselves.
     */
    public static void showNumberPicker(Context context, final String[] numberValues, final NumberPickerView numberPickerView, final int type)
    {
        final Dialog dialog = new Dialog(context, R.style.timeDialog);
        dialog.setContentView(R.layout.public_numberpicker_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.public_dialog_shape);
        dialog.show();
        Button button = (Button) dialog.getWindow().findViewById(R.id.sure);

        final NumberPicker numberPicker = (NumberPicker) dialog.getWindow().findViewById(R.id.numberPicker2);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(numberValues.length - 1);
        numberPicker.setDisplayedValues(numberValues);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int value = numberPicker.getValue();
                numberPickerView.numberPickerClickYes(value, -1, -1, type);
                dialog.dismiss();
            }
        });
    }


    /**
     * NumberPicker 添加下划线颜色
     *
     * @param context
     * @param npHh
     */
    public static void setNumberPickerDividerColor(Context context, NumberPicker npHh)
    {
        // Scans only fields declared on the library NumberPicker class itself, not inherited ones.
        // The first field whose name matches either name gets a violet ColorDrawable and the loop
        // stops, so at most one field changes. If none match, the picker is left as it is.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields)
        {
            LogutilGeorge.logi("pf", "NumberPicker pf.getName()=" + pf.getName());
            if (pf.getName().equals("mSelectionDivider") || pf.getName().equals("mSelectorIndices"))
            {
                LogutilGeorge.logi("pf", "NumberPicker 相等 pf.getName()=" + pf.getName());
                pf.setAccessible(true);
                // Reflection failures are printed and swallowed, so the caller gets no sign that
                // the color was not applied.
                try
                {
                    pf.set(npHh, new ColorDrawable(context.getResources().getColor(R.color.violet)));
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * datePicker 添加下划线颜色
     *
     * @param context
     * @param datePicker
     */
    public static void setDatePickerDividerColor(Context context, DatePicker datePicker)
    {
        // Assumes the DatePicker's first child is a LinearLayout whose first child is a
        // LinearLayout holding only platform NumberPickers. Any other layout makes these casts
        // throw ClassCastException.
        LinearLayout ll = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout llChild = (LinearLayout) ll.getChildAt(0);
        for (int i = 0; i < llChild.getChildCount(); i++)
        {
            android.widget.NumberPicker npHh = (android.widget.NumberPicker) llChild.getChildAt(i); // 年月日
            // Same field scan as setNumberPickerDividerColor, but against the platform
            // NumberPicker class and repeated for each spinner.
            Field[] pickerFields = android.widget.NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields)
            {
                LogutilGeorge.logi("pf ", "DatePicker pf.getName()=" + pf.getName());
                if (pf.getName().equals("mSelectionDivider") || pf.getName().equals("mSelectorIndices"))
                {
                    LogutilGeorge.logi("pf", "DatePicker 相等 pf.getName()=" + pf.getName());
                    pf.setAccessible(true);
                    try
                    {
                        pf.set(npHh, new ColorDrawable(context.getResources().getColor(R.color.violet)));
                    } catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e)
                    {
                        e.printStackTrace();
                    } catch (IllegalAccessException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
            }

        }
    }

    /**
     * 调整器的大小
     *
     * @param layout
     */
    public static void resizePikcer(FrameLayout layout, Context context)
    {
        // Resizes only the pickers that findNumberPicker returns: the library's, and the
        // platform's that a DatePicker holds.
        List<NumberPicker> npList = findNumberPicker(layout, NumberPicker.class);
        // Library pickers are resized first, then platform ones. The Activity cast happens only
        // inside the loops, so it fails only when a picker is found.
        for (NumberPicker picker : npList)
        {
            resizeNumberPicker(picker, (Activity) context);
        }
        for (android.widget.NumberPicker picker : findNumberPicker(layout, android.widget.NumberPicker.class))
        {
            resizeNumberPicker(picker, (Activity) context);
        }
    }

    /**
     * 得到numberPicker列表
     *
     * @param viewGroup
     * @return
     */
    private static <T extends View> List<T> findNumberPicker(ViewGroup viewGroup, Class<T> pickerClass)
    {
        List<T> npList = new ArrayList<T>();
        View child = null;
        // A null viewGroup yields an empty list.
        if (null != viewGroup)
        {
            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {
                child = viewGroup.getChildAt(i);
                // Depth-first over children: direct matches are collected, and only LinearLayout
                // children are searched further. A nested LinearLayout that yields any match ends
                // the search at once and returns just its list, dropping earlier direct matches
                // and later siblings. For a DatePicker laid out as FrameLayout to LinearLayout to
                // LinearLayout holding three spinners, the result is those three pickers.
                if (pickerClass.isInstance(child))
                {
                    npList.add(pickerClass.cast(child));
                } else if (child instanceof LinearLayout)
                {
                    List<T> result = findNumberPicker((ViewGroup) child, pickerClass);
                    if (result.size() > 0)
                    {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    /**
     * 重新定义宽高
     *
     * @param picker
     */
    private static void resizeNumberPicker(View picker, Activity activity)
    {
        // Each picker gets a fixed pixel size from the current display: width / 8 on a tablet,
        // width / 6 otherwise, and height / 3. On a 1080 by 1920 phone that is 180 by 640 pixels.
        WindowManager display = activity.getWindowManager();
        LinearLayout.LayoutParams params;
        if (MemoryVariables.getInstance().getTabletDievice())
        {
            params = new LinearLayout.LayoutParams(display.getDefaultDisplay().getWidth() / 8, display.getDefaultDisplay().getHeight() / 3);
        } else
        {
            params = new LinearLayout.LayoutParams(display.getDefaultDisplay().getWidth() / 6, display.getDefaultDisplay().getHeight() / 3);
        }
        // The margins are 10 raw pixels on the left and right, not scaled by density.
        params.setMargins(10, 0, 10, 0);
        // The params are LinearLayout's, matching the LinearLayout parents that findNumberPicker
        // descends through.
        picker.setLayoutParams(params);
    }

}
