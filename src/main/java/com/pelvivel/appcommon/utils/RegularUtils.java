/*
 * Static checks on user input. ALLOWED tests characters, ID_15 and ID_18 test the shape of an ID
 * number, and WEIGHTS and CHECK_CODES are used for the 18-digit check character.
 */
package com.pelvivel.appcommon.utils;

import java.util.regex.Pattern;

/**
 * 输入校验：特殊字符、身份证号、由身份证号取性别。
 */
public class RegularUtils {

    /** 允许的字符：汉字、字母、数字、空格及常用地址符号（中英文括号、横线、#、·、逗号、句号） */
    private static final Pattern ALLOWED = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s()（）\\-#·,，.。]*$");
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * true：含有不允许的特殊字符
     */
    public static boolean inputJudge(String text) {
        // A null text counts as having no forbidden characters, and the * in ALLOWED makes an
        // empty string pass as well.
        if (text == null) {
            return false;
        }
        return !ALLOWED.matcher(text).matches();
    }

    /**
     * true：是有效的身份证号（18 位校验末位校验码，或 15 位老号）
     */
    public static boolean isIdNO(String idNo) {
        if (idNo == null) {
            return false;
        }
        String id = idNo.trim();
        // A 15-digit number is accepted on format alone, with no check character.
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight and the products are added.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder of the sum modulo 11 picks the expected last character. For example, a
        // remainder of 0 expects '1' and a remainder of 2 expects 'X'. A lowercase x is accepted
        // because of toUpperCase.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * 由身份证号取性别：1 男，2 女；号码无效时为 0。
     */
    public static int isSex(String idNo) {
        if (!isIdNO(idNo)) {
            return 0;
        }
        String id = idNo.trim();
        // The gender digit is the second-to-last one (index 16) in an 18-digit number and the last
        // one (index 14) in a 15-digit number.
        char c = id.length() == 18 ? id.charAt(16) : id.charAt(14);
        // An odd digit gives 1 and an even digit gives 2. For example, 7 gives 1 and 4 gives 2.
        return (c - '0') % 2 == 1 ? 1 : 2;
    }
}
