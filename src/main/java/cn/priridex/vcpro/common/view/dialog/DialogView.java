/*
 * Callback a dialog owner implements to handle the confirm (yes) choice.
 */
package cn.priridex.vcpro.common.view.dialog;

public interface DialogView
{
    public void clickDialogYes();

}
