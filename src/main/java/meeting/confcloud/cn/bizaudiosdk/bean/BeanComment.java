/*
 * A Gson model of a comment-list reply. Each DataBean carries a time string already formatted by
 * the server (dateformart), a username and the comment text. Fields missing from the JSON keep
 * Java defaults: null for strings and the list, and 0 for status.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

import java.util.List;

/**
 * 评论列表 (webinarApi/comments): status 100 marks success, data holds one page of comments.
 */
public class BeanComment {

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
        private String dateformart;
        private String username;
        private String message;

        public String getDateformart() {
            return dateformart;
        }

        public String getUsername() {
            return username;
        }

        public String getMessage() {
            return message;
        }
    }
}
