/*
 * Read-only update details: the offered version, how strongly to remind, where to fetch it, and a
 * title and a message, each in a default and an EN form, so the caller picks the text by language.
 */
package cn.priridex.vcpro.model;

/**
 * The data of checkVersion. remindLevel is "strong" or "weak" (PririDexConstants.CHECKVERSION_*).
 */
public class VersionModel {
    private String newVersionId;
    private String remindLevel;
    private String updateUrl;
    private String updatetitle;
    private String updatetitleEN;
    private String updateMessage;
    private String updateMessageEN;

    public String getNewVersionId() {
        return newVersionId;
    }

    public String getRemindLevel() {
        return remindLevel;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getUpdatetitle() {
        return updatetitle;
    }

    public String getUpdatetitleEN() {
        return updatetitleEN;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUpdateMessageEN() {
        return updateMessageEN;
    }
}
