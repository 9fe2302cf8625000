/*
 * Single callback telling the log upload screen whether the report was accepted. It does not
 * extend BaseView, so it offers no error display.
 */
package cn.priridex.vcpro.module.login.presenter;

public interface UploadLogView {

    void uploadLogisSuccessed(boolean call);
}
