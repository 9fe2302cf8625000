package com.bramezo.sdk.util;

public class NumberUtil {

    /**
     * Pads to two digits: 7 gives "07", 12 gives "12".
     */
    public static String numberComplement(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
