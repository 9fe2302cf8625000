package cn.priridex.vcpro.common.interfaces;

public interface IsShowNoUser {
    /**
     * Whether the contact list shows its no-user text, and whether the list is a search result.
     */
    public void isShowUser(boolean isShowNoUser, boolean isSearch);
}
