/*
 * Calls IDCardValidate.idCardValidate on fixed numbers. An empty result means valid, shown for one
 * 18-digit and one 15-digit number. Each bad number returns its own message: a short length, a
 * letter as the last character, the date 30 February, an unknown region prefix, and a number that
 * differs from the valid one only in its last digit.
 */
package com.project.module_home.subscribeview;

import static org.junit.Assert.assertEquals;

import com.project.module_home.subscribeview.util.IDCardValidate;

import org.junit.Test;

/** The identity-card rule the account application rests on. */
public class IDCardValidateTest {

    @Test
    public void acceptsValidNumbersAndNamesWhatIsWrong() {
        assertEquals("", IDCardValidate.idCardValidate("130102199001011237"));
        assertEquals("", IDCardValidate.idCardValidate("130102900101123"));
        assertEquals("身份证号码长度应该为15位或18位", IDCardValidate.idCardValidate("1301021990"));
        assertEquals("身份证号码格式错误", IDCardValidate.idCardValidate("13010219900101123A"));
        assertEquals("身份证号码中的出生日期无效", IDCardValidate.idCardValidate("130102199002301234"));
        assertEquals("身份证号码中的地区编码错误", IDCardValidate.idCardValidate("990102199001011231"));
        assertEquals("身份证号码无效，不是合法的身份证号码", IDCardValidate.idCardValidate("130102199001011235"));
    }
}
