/*
 * Two-method listener reporting whether an authentication step succeeded (zoomAuthSuccess) or
 * failed (zoomAuthFail).
 */
package cn.priridex.vcpro.module.login.presenter;

public interface ZoomIsInitialized {

    void zoomAuthSuccess();

    void zoomAuthFail();
}
