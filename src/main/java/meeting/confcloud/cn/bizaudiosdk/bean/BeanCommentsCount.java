/*
 * A Gson model of the comment-count reply, holding status, message, the count and an iswebinar
 * flag. Absent fields keep their defaults of 0 and false, and toString prints all four fields.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

/**
 * 评论数 (webinarApi/commentsCount)
 */
public class BeanCommentsCount {

    private int status;
    private String message;
    private int count;
    private boolean iswebinar;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public boolean isIswebinar() {
        return iswebinar;
    }

    @Override
    public String toString() {
        return "BeanCommentsCount{status=" + status + ", message='" + message + "', count=" + count + ", iswebinar=" + iswebinar + "}";
    }
}
