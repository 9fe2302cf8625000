package cn.priridex.vcpro.model;

/**
 * Describes one BvRoom to invite: its registration code, terminal name and an integer autoCall
 * setting. autoCall defaults to 0 until it is set.
 */
public class InviteBvroomsBean {

    private String registrationCode;
    private String terminalName;
    private int autoCall;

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

    public int getAutoCall() {
        return autoCall;
    }

    public void setAutoCall(int autoCall) {
        this.autoCall = autoCall;
    }
}
