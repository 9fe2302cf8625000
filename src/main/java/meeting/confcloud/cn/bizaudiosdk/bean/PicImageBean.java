/*
 * Mutable bean grouping a site sign, conference id, layout value, operator, timestamp and token
 * for a conference picture-layout setting; it only stores values, with no validation, and the
 * default constructor leaves the strings null and layout 0.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

public class PicImageBean {


    //企业编号
    private String siteSign;
    //会议号
    private String confId;
    //画面效果
    private int layout;
    //操作者（会议的发起人）
    private String operator;
    //时间戳
    private String timeStamp;
    //签名
    private String token;

    public String getSiteSign() {
        return siteSign;
    }

    public void setSiteSign(String siteSign) {
        this.siteSign = siteSign;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Any int is accepted; no range check happens here.
     */
    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
