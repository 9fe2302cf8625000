package cn.priridex.vcpro.common.interfaces;

/**
 * Two-choice callback: change the password now, or ignore the prompt.
 */
public interface DialogFirstChangePwd {
	/**
	 * 立即修改密码
	 * @param type
	 */
	void immediatelyChange(int type);
	/**
	 * 忽略
	 */
	void igonre();
}
