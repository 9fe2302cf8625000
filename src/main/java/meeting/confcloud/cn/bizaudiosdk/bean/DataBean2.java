/*
 * Like DataBean but with the payload fixed to a list of strings, plus a name and first-login time
 * string, all with plain accessors.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

import java.util.List;

public class DataBean2 {


    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }


    /**
     * Sets name and time only; data stays null until setData is called.
     */
    public DataBean2(String name, String first_login_time) {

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
