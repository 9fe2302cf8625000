// Stand-in for the meeting SDK's menu item of the "more" sheet: a label and an optional icon.
package com.zipow.videobox.view;

import android.graphics.drawable.Drawable;

public class bl {
    private final String label;
    private final Drawable icon;
    private boolean showIcon = true;

    public bl(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
