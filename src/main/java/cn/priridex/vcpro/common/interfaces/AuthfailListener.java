/*
 * Package-private callback with a single hook, authFail, for failed registration.
 */
package cn.priridex.vcpro.common.interfaces;

interface AuthfailListener {
	/**
	 * 会畅注册失败，相应处理
	 */
	public void authFail();
}
