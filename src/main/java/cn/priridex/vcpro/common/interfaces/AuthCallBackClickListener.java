package cn.priridex.vcpro.common.interfaces;

/**
 * Reports whether SDK auth succeeded; PririDexSDKUtils acts only on true.
 */
public interface AuthCallBackClickListener {

	public void authSuccessOrFailedCallBack(boolean isSuccessful);
	
}
