/*
 * A mutable index range on the ruler, plus a flag marking whether it belongs to the user's own
 * meeting. Both ends start at -1.
 */
package cn.priridex.vcpro.common.view.ruler;

/**
 * A range of ruler units, both ends included. -1 at both ends means unset.
 */
public class Block {
    private int startIndex = -1;
    private int endIndex = -1;
    private boolean myMeeting;

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public boolean isMyMeeting() {
        return myMeeting;
    }

    public void setMyMeeting(boolean myMeeting) {
        this.myMeeting = myMeeting;
    }

    /**
     * Resets only the two ends to -1; myMeeting keeps its value.
     */
    public void cleanValue() {
        startIndex = -1;
        endIndex = -1;
    }
}
