package com.sylaria.weixiu.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算
 */
public class BigDecimalUtil {

    public static double divideWithScale(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
