/*
 * Validates Chinese ID numbers: a 15-digit number needs digits, a province code and a 19xx birth
 * date, and an 18-digit number also needs the weighted checksum in its last character.
 * isValidatedAllIdcard trims the input and dispatches by length, so any other length fails.
 */
package com.albetix.www.youlian.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 身份证号校验：15 位（一代）或 18 位（二代，含校验码）
public class IdcardValidator {

    // 18 位前 17 位的加权因子
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    // 余数 0-10 对应的校验码
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            return isValidate15Idcard(idcard);
        }
        // Every length other than 15 lands here and fails the length check unless it is 18.
        return isValidate18Idcard(idcard);
    }

    public boolean isValidate18Idcard(String idcard) {
        if (idcard.length() != 18) return false;
        String idcard17 = idcard.substring(0, 17);
        // isDigital must run before isValidProvince, whose parseInt would throw on non-digits;
        // characters 6 to 13 hold the birth date as yyyyMMdd.
        if (!isDigital(idcard17) || !isValidProvince(idcard17) || !isValidDate(idcard17.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard17.charAt(i) - '0') * POWER[i];
        }
        // Example: the first 17 digits of AccountTest's ID_CARD weigh to 167, and 167 % 11 = 2
        // selects CHECK[2], 'X'; toUpperCase lets a lowercase x pass as well.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK[sum % 11];
    }

    public boolean isValidate15Idcard(String idcard) {
        if (idcard.length() != 15 || !isDigital(idcard) || !isValidProvince(idcard)) return false;
        // 一代证的出生年份只有两位，都是 19xx 年
        return isValidDate("19" + idcard.substring(6, 12));
    }

    private boolean isDigital(String str) {
        return str.matches("^[0-9]*$");
    }

    // 省份代码 11-82
    private boolean isValidProvince(String idcard) {
        int code = Integer.parseInt(idcard.substring(0, 2));
        return code >= 11 && code <= 82;
    }

    // yyyyMMdd，且不晚于今天
    private boolean isValidDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as February 30 instead of rolling them
        // into the next month.
        format.setLenient(false);
        try {
            Date birth = format.parse(date);
            // Future dates fail, and the string comparison rejects years before 1900.
            return birth.getTime() <= System.currentTimeMillis() && date.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
