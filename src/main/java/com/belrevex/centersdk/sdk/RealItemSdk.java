/*
 * Parses the real-item XML resource into RealItemLoader.INSTANCE when init is called.
 */
package com.belrevex.centersdk.sdk;

import com.belrevex.centersdk.item.RealItemLoader;
import com.belrevex.centersdk.utils.XmlResourceParser;

/**
 * 实体道具相关接口
 */
public class RealItemSdk {

    /**
     * Reassign before calling init to read another file.
     */
    public static String REALITEM_CONFIG_URL = "realitem_config.xml";

    public static void init() {
        XmlResourceParser.parse(REALITEM_CONFIG_URL, RealItemLoader.INSTANCE);
    }

}
