package cn.priridex.vcpro.common.interfaces;

public interface IsShowNoUser {
    /**
     * Carries two independent visibility flags in a single callback.
     */
    public void isShowUser(boolean isShowClock, boolean isShowLocationPage);
}
