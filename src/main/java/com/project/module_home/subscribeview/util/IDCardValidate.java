/*
 * Runs its checks in a fixed order and returns the message of the first one that fails, or an
 * empty string when all pass. The checks are: length 15 or 18 after trimming and upper-casing;
 * digits, with a last character of 0-9 or X for 18; a real birth date; the two-digit region prefix
 * found in AREAS; and, for 18 characters, the check character.
 */
package com.project.module_home.subscribeview.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a resident identity card number (15 or 18 characters). Returns "" for a valid number and
 * the reason to show the user otherwise.
 */
public class IDCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** first two digits: the province-level regions */
    private static final String AREAS = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    public static String idCardValidate(String idCard) {
        if (idCard == null) {
            return "身份证号码不能为空";
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // Digits are checked before the date and sum steps, so their substrings and every
        // charAt(i) - '0' are 0 to 9.
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return "身份证号码格式错误";
        }
        // A 15-character number has a two-digit year, so "800101" at offset 6 becomes "19800101".
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        if (!validDate(birth)) {
            return "身份证号码中的出生日期无效";
        }
        if (!AREAS.contains("," + id.substring(0, 2) + ",")) {
            return "身份证号码中的地区编码错误";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be X.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证号码无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects dates like 19990230 rather than rolling them over into the next
        // month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
            return date != null && year >= 1900 && !date.after(new Date());
        } catch (ParseException | NumberFormatException e) {
            return false;
        }
    }
}
