package cn.priridex.vcpro.model;

import java.io.Serializable;

/**
 * Describes a BvRoom found by conference number: its registration code and terminal name plus two
 * independent checked flags, left and right. Both flags start false and nothing links them, so a
 * room can be checked on both sides at once.
 */
public class BvRoomsByConfNo implements Serializable {

    private String registrationCode;
    private String terminalName;
    private boolean isCheckedLeft = false;
    private boolean isCheckedRight = false;

    public boolean isCheckedLeft() {
        return isCheckedLeft;
    }

    public void setCheckedLeft(boolean checkedLeft) {
        isCheckedLeft = checkedLeft;
    }

    public boolean isCheckedRight() {
        return isCheckedRight;
    }

    public void setCheckedRight(boolean checkedRight) {
        isCheckedRight = checkedRight;
    }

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
}
