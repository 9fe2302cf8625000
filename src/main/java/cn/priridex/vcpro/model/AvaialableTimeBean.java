package cn.priridex.vcpro.model;

/**
 * Holds one selectable time slot: the slot text plus a check flag that list code flips. The flag
 * is an int, not a boolean, so any value other than 0 and 1 is stored as given.
 */
public class AvaialableTimeBean {
    private String timeData;
    private int checkStatus = 0;//0为没有选取，1为选中

    /**
     * Leaves checkStatus at 0, so new slots start unselected.
     */
    public AvaialableTimeBean(String timeData) {
        this.timeData = timeData;
    }

    public AvaialableTimeBean(String timeData, int checkStatus) {
        this.timeData = timeData;
        this.checkStatus = checkStatus;
    }

    public String getTimeData() {
        return timeData;
    }

    public void setTimeData(String timeData) {
        this.timeData = timeData;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
