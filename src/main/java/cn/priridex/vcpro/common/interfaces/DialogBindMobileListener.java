/*
 * Callback that hands back a phone number together with its area code.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogBindMobileListener {
	public void isBindMobileSuccess(String phoneNo,String areaCode);
}
