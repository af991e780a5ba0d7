package com.orange.rich.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Parses a decimal string and rounds it half-up to two decimal places, e.g. "33.335" gives 33.34f.
     */
    public static float parseRoundedFloat(String value) {
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
