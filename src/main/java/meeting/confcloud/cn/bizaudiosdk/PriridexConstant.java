package meeting.confcloud.cn.bizaudiosdk;

public class PriridexConstant {
    /**
     * 存储文件名: the file SharedPreferencesTools reads back from
     */
    public static final String SPFILENAME = "setting";
    /**
     * 修改后的用户名的键值
     */
    public static final String SPUNAME = "uName";
}
