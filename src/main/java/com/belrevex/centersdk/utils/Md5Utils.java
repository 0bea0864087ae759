package com.belrevex.centersdk.utils;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5工具
 */
public abstract class Md5Utils {

    /**
     * 32 lowercase hex chars of the UTF-8 bytes
     */
    public static String md5(String str) {
        return DigestUtils.md5Hex(str.getBytes(StandardCharsets.UTF_8));
    }
}
