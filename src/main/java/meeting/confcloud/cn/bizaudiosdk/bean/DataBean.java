/*
 * Generic holder pairing a payload of type T with a name and a first-login time, all with plain
 * getters and setters.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

public class DataBean<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    /**
     * The only constructor; data is not set here, so it stays null until setData.
     */
    public DataBean(String name, String first_login_time) {

        this.name = name;
        this.first_login_time = first_login_time;
    }
    private String name;

    private String first_login_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getFirst_login_time() {
        return first_login_time;
    }

    public void setFirst_login_time(String first_login_time) {
        this.first_login_time = first_login_time;
    }
}
