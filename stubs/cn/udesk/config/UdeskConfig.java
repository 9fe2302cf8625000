// Stand-in for the Udesk customer-service SDK: settings of one chat (customer info, screen orientation, link handler).
package cn.udesk.config;

import java.util.Map;

import cn.udesk.callback.ITxtMessageWebonCliclk;

public class UdeskConfig {
    public Map<String, String> defaultUserInfo;
    public String orientation;
    public ITxtMessageWebonCliclk txtMessageClick;

    public static class Builder {
        private final UdeskConfig config = new UdeskConfig();

        public Builder setDefualtUserInfo(Map<String, String> info) {
            config.defaultUserInfo = info;
            return this;
        }

        public Builder setOrientation(String orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setTxtMessageClick(ITxtMessageWebonCliclk click) {
            config.txtMessageClick = click;
            return this;
        }

        /**
         * Returns the builder's own config, so later setters still alter it; Udesk's build makes a
         * new one.
         */
        public UdeskConfig build() {
            return config;
        }
    }
}
