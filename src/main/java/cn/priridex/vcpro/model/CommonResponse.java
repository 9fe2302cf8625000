package cn.priridex.vcpro.model;

import java.util.List;

/**
 * The reply envelope of the app API: status (100 = OK), messages and data of type T, plus the
 * top-level extras some endpoints add. Read with GsonResponseParser.
 */
public class CommonResponse<T> {
    private int status;
    private String message;
    private String messageCH;
    private String messageEN;
    private T data;
    private T data1;
    private boolean result;
    private long remainNumPartis;
    private long remaind_time;
    private int pageCount;
    private int rowsCount;
    private int nowPage;
    private List<Meeting> meetingsToJoin;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCH() {
        return messageCH;
    }

    public String getMessageEN() {
        return messageEN;
    }

    public T getData() {
        return data;
    }

    public T getData1() {
        return data1;
    }

    /**
     * checkVersion: true when a newer version is offered.
     */
    public boolean getResult() {
        return result;
    }

    public long getRemainNumPartis() {
        return remainNumPartis;
    }

    public long getRemaind_time() {
        return remaind_time;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public int getNowPage() {
        return nowPage;
    }

    public List<Meeting> getMeetingsToJoin() {
        return meetingsToJoin;
    }
}
