/*
 * Picks one of eight fixed hex color strings at random.
 */
package cn.priridex.vcpro.im.utils;

import java.util.Random;

/**
 * 获取到一个随机的色值，主要是文字显示时候做的一个背景色
 */

public class RandomColorUtils {

    public static String getRandColor() {
        Random random = new Random();
        String[] strings = new String[]{"#b79aed", "#86cb7f", "#f78185", "#71baf8", "#bcd965","#e584d2", "#6dc7cd","#ffc674"};
        // nextInt(8) yields 0 to 7, which covers exactly the eight entries.
        return strings[random.nextInt(8)];
    }

}
