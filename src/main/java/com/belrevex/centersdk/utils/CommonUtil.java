/*
 * Static helpers that wrap Commons Lang blank and empty checks and trimming, plus random strings,
 * UUIDs and an MD5 hex digest of a random UUID.
 */
package com.belrevex.centersdk.utils;

import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 通用字符串与随机工具
 */
public abstract class CommonUtil {

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    public static boolean isNoBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    /**
     * True only if every argument is non-blank. isNoneEmpty below differs by accepting
     * whitespace-only strings.
     */
    public static boolean isNoneBlank(String... strs) {
        return StringUtils.isNoneBlank(strs);
    }

    public static boolean isNoneEmpty(String... strs) {
        return StringUtils.isNoneEmpty(strs);
    }

    /**
     * null gives "", anything else is trimmed.
     */
    public static String trim(String str) {
        return StringUtils.trimToEmpty(str);
    }

    /**
     * 随机字符串
     *
     * @param length     长度
     * @param onlyDigits true 仅数字, false 字母和数字
     */
    public static String getRandStr(int length, boolean onlyDigits) {
        // Both branches draw from the secure RandomStringUtils instance. A length of 6 with
        // onlyDigits true gives six decimal digits, and with false gives six letters or digits.
        return onlyDigits ? RandomStringUtils.secure().nextNumeric(length)
                : RandomStringUtils.secure().nextAlphanumeric(length);
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * 32 hex chars of a random value
     */
    public static String getRandomMD5() {
        return DigestUtils.md5Hex(getRandomUUID());
    }
}
