/*
 * Result of an SDK registration poll: onTick on success with meeting details, otherwise onFinish.
 */
package cn.priridex.vcpro.common.interfaces;

public interface SDKInitialListener {

	void onTick(boolean sdkRegisterResult,String userId, String userName, String token, String pmId, String meetingNo);

	void onFinish();
}
