/*
 * A Gson model of the visitor-list reply; its fields are filled by reflection and read only
 * through getters. data stays null when the reply omits it, a case AudienceActivity checks for.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

import java.util.List;

/**
 * 观众列表 (webinarApi/visitors): status 100 marks success, data holds one page of visitors.
 */
public class BeanAudience {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
