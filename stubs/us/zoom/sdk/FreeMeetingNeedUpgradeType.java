// Stand-in for the meeting SDK: kinds of free-meeting upgrade notice (none is sent here).
package us.zoom.sdk;

public enum FreeMeetingNeedUpgradeType {
}
