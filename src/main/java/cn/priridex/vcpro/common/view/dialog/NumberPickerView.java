/*
 * Receives a picker dialog's result: type says which picker answered, and unused arguments arrive
 * as -1.
 */
package cn.priridex.vcpro.common.view.dialog;

public interface NumberPickerView
{
    int TYPE_DATE_PICKER = 1;
    int TYPE_TIME_PICKER = 2;
    int TYPE_NUMBER_PICKER_PICKER_HOUR = 3;
    int TYPE_NUMBER_PICKER_PICKER_MINUTES = 4;
    int TYPE_DATE_PICKER_CYCLEMEETING_END = 5;

    public void numberPickerClickYes(int arg1, int arg2, int arg3, int type);

}
