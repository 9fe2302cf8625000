// Stand-in for the Udesk customer-service SDK: told of a link tapped in a chat message.
package cn.udesk.callback;

public interface ITxtMessageWebonCliclk {
    void txtMsgOnclick(String url);
}
