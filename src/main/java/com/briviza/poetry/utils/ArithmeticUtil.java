package com.briviza.poetry.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic (BigDecimal, rounding HALF_UP).
 */
public class ArithmeticUtil {
    /** Scale of div(v1, v2). */
    private static final int DEF_DIV_SCALE = 10;

    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /** v1 / v2 rounded to scale decimals; v2 must not be 0. */
    public static double div(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v1 * v2 rounded to scale decimals, as plain text (e.g. mul2(100, 0.75, 0) = "75"). */
    public static String mul2(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
