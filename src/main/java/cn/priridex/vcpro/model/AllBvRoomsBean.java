/*
 * Holds one BvRoom entry from the room list: its registration code, a terminal name and an integer
 * status. The class has plain getters and setters and no checks.
 */
package cn.priridex.vcpro.model;

/**
 * Effect : 获取BvRooms 列表的实体类
 */
public class AllBvRoomsBean {
    private String registrationCode;
    private int status;
    private String terminalName;

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
