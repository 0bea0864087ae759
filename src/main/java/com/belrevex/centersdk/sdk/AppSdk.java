/*
 * Maps app ids to display names and offers lookups over that map. getAppName trims the id and
 * falls back to the trimmed id when no name is registered. checkAppId looks the id up exactly as
 * given, without trimming. isOldPoker compares against an id held in CenterGateSdk, not against
 * this map.
 */
package com.belrevex.centersdk.sdk;

import com.belrevex.centersdk.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于本接口与APP对应的Map及工具方法
 * 
 */
public class AppSdk {

    /**
     * An anonymous HashMap subclass fills the map from its instance initializer. The nested braces
     * are plain blocks that only group entries. The map is public and mutable, and one name can
     * sit under several ids, as 302 and 303 do.
     */
    public static Map<String, String> APPID_APPNAME = new HashMap<String, String>() {
        {
            put("100632434", "胡莱德州扑克");
            put("100732430", "麻将江湖");
            put("1104477408", "专业版四川麻将");
            put("1104590323", "血拼四川麻将");
            put("1104610684", "互乐四川麻将");
            put("1104650326", "同城四川麻将");
            put("1104737759", "胡莱棋牌");
            put("1104754063", "胡莱麻将");
            put("1104787171", "翠花斗地主");
            put("1104791638", "互乐二人麻将");
            put("1104791642", "互乐斗地主");
            put("1104830871", "斗地主合集");
            put("1104845917", "新街机捕鱼");
            put("1104852659", "经典斗牛");
            put("1104881083", "血拼斗牛");
            put("1104918140", "互乐斗牛");
            put("1104947175", "精品十三张");
            put("1105030733", "互乐德州扑克");
            put("1105087918", "开心贪吃球");
            {
                put("252", "新街机捕鱼手机版");
                put("264", "捕鱼手机版");
                put("290", "捕鱼手机版-IOS");
            }
            {
                put("300", "新街机捕鱼-Android");
                put("302", "海贼捕鱼-IOS");
                put("303", "海贼捕鱼-IOS");
                put("1251807724", "海贼捕鱼-IOS");
                put("1239313319", "新街机捕鱼-IOS");
            }
            {
                // 换量渠道
                put("1106207849", "新街机捕鱼-应用宝");
                put("585901", "新游(电视渠道)");
                put("9889988", "新街机捕鱼-百度");
                put("13112", "新街机捕鱼-金立");
            }
        }
    };

    public static final String APPID_HLDZPK = "1105030733";
    public static final String APPID_MOBILE_CMDR = "1167896519";

    public static String getAppName(String appId) {
        // When CommonUtil.isBlank accepts the id, the id comes back unchanged rather than trimmed.
        if (CommonUtil.isBlank(appId)) {
            return appId;
        }
        // For " 1104737759 ", the trimmed key matches and returns 胡莱棋牌. An unknown "abc " returns
        // "abc".
        return APPID_APPNAME.getOrDefault(appId.trim(), appId.trim());
    }

    /*
     * 是否为旧版胡莱德州扑克的appId
     */
    public static boolean isOldPoker(String appId) {
        return CenterGateSdk.APPID_TEXASPOKER.equals(appId);
    }

    /**
     * appid 是否注册
     */
    public static boolean checkAppId(String appId) {
        if (CommonUtil.isBlank(appId)) {
            return false;
        }

        return APPID_APPNAME.get(appId) != null;
    }

    public static Map<String, String> getAppMap() {
        return APPID_APPNAME;
    }

    /**
     * Prints every registered id followed by a comma on one line, in HashMap iteration order.
     */
    public static void main(String[] args) {
        APPID_APPNAME.keySet().forEach(appId -> System.out.print(appId + ","));
    }
}
