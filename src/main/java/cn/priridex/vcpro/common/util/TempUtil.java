/*
 * String helpers for message text: picture replacement returns its input unchanged, and
 * replaceStrangeStrings removes the space after each "duration".
 */
package cn.priridex.vcpro.common.util;

/**
 * desc:标准化特殊字符串替换
 */
public class TempUtil {
    private static final boolean replacePic = false;  //是否替换表情图片

    /**
     *  表情图片替换，当前未启用，原样返回
     */
    public static String replacePicString(String string){
        return string;
    }

    /**
     * 替换特殊符号：去掉"duration"后面的空格
     * @return
     */
    public static String replaceStrangeStrings(String string){
        string = string.replace("duration ","duration");
        return string;
    }
}
