/*
 * A SAX handler base whose getResult returns null unless overridden.
 */
package com.belrevex.centersdk.utils;

import org.xml.sax.helpers.DefaultHandler;

/**
 * xml解析工具
 */
public class CommonHandler extends DefaultHandler {

    public <T> T getResult(Class<T> clz) {
        return null;
    }
}
