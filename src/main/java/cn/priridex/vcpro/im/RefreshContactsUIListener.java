/*
 * Callback contract with one no-argument method that refreshes the contacts UI.
 */
package cn.priridex.vcpro.im;

/**
 *刷新ui接口
 */
public interface RefreshContactsUIListener {

    public void refreshContactsUI();
}
