package cn.priridex.vcpro.common.interfaces;

/**
 * Desc:点击更多跳出popWindow接口
 */
public interface PopwindowClickListener {
    /**
     * 刷新历史记录
     */
    void refreshHistoryImg();

    /**
     * SearchActivy 、MainSetActivity回退界面
     */
    void popwindowClick();
}
