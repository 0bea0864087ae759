/*
 * Builds, signs and checks key/value parameter maps for the central gate platform. sign turns a
 * map into an upper-cased MD5 digest over its sorted non-empty entries plus a secret key. auth
 * recomputes that digest for an incoming map, and getCallBack collects such a map from a servlet
 * request. getBaseUser fills a request map with the game id set by initGameId, a timestamp and a
 * random value, signs it with the app key from AppManager, posts it and parses the JSON reply.
 * buildToken signs a LoginObject in place, and the constants name parameters, services, ids,
 * return codes and order states.
 */
package com.belrevex.centersdk.sdk;

import com.belrevex.centersdk.apps.AppManager;
import com.belrevex.centersdk.sdk.result.BaseUserResult;
import com.belrevex.centersdk.sdk.vo.BaseUserInfo;
import com.belrevex.centersdk.sdk.vo.LoginObject;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.HttpClientUtils;
import com.belrevex.centersdk.utils.JsonUtil;
import com.belrevex.centersdk.utils.Md5Utils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 统一平台的SDK
 *
 */
public class CenterGateSdk {

    /**
     * Game ids are kept as strings so they can go straight into parameter maps such as the gameId
     * entry.
     */
    public static final String GAMEID_THIRTEEN = "1000";
    public static final String GAMEID_MANGJIANG = "1001";
    public static final String GAMEID_FISHING = "1002";
    public static final String GAMEID_SIMPLE_POKER = "1003";
    public static final String GAMEID_COMMON_GAMES = "1004";
    public static final String GAMEID_LANDLORDS = "1005";
    public static final String GAMEID_COMMONHALL = "1006";
    public static final String GAMEID_COMMONSERVICE = "1007";
    public static final String GAMEID_COMMONACTIVITY = "1008";
    public static final String GAMEID_COMMONAPP = "1009";
    public static final String GAMEID_OLD_POKER = "1010";
    public static final String GAMEID_ERMAHJONG = "1011";
    public static final String GAMEID_BATTLE_MAHJONG = "1012";
    public static final String GAMEID_FISH_POKER="1013";

    /**
     * App id kept as a string, the same type used for the appId parameter value.
     */
    public static final String APPID_TEXASPOKER = "100632434";

    // 入参
    public static final String PARAM_SERVICE = "service";

    /**
     * Parameter names serve as map keys. Because sign sorts keys, their spelling also decides
     * where each entry falls in the signed string.
     */
    public static final String PARAM_METHOD = "method";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_COUNT = "count";
    public static final String PARAM_VALUE = "value";
    public static final String PARAM_WORDS = "words";
    public static final String PARAM_REMARK = "remark";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_INFO = "info";
    public static final String PARAM_CODE = "code";

    public static final String PARAM_USERID = "userId";
    public static final String PARAM_APPID = "appId";
    public static final String PARAM_OPENID = "openId";
    public static final String PARAM_ACCOUNTID = "accountId";

    public static final String PARAM_GAMEID = "gameId";
    public static final String PARAM_ORDERID = "orderId";
    public static final String PARAM_EXCHANGERATE = "exchangeRate";
    public static final String PARAM_USERNAME = "userName";

    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_LEVEL = "level";
    public static final String PARAM_CITY = "city";
    public static final String PARAM_GENDER = "gender";
    public static final String PARAM_HEADIMGURL = "headImgUrl";
    public static final String PARAM_GAMEGOLD = "gameGold";
    public static final String PARAM_TIMEOUT = "timeout";
    public static final String PARAM_RANDOMPARAM = "randomParam";
    public static final String PARAM_JSONPARAM = "jsonParam";
    public static final String PARAM_TS = "ts";
    public static final String PARAM_PF = "pf";
    /**
     * auth removes this key before recomputing and getBaseUser adds it only after signing, so the
     * sign never takes part in its own digest.
     */
    public static final String PARAM_SIGN = "sign";
    public static final String PARAM_RESULT = "result";

    // 接口
    public static final String API_SERVICE_LOGIN = "login";
    /**
     * Service names sent under the service key. getBaseUser always sends getBaseUser, while
     * buildToken takes the service from the LoginObject it is given.
     */
    public static final String API_SERVICE_ADD_EXP = "appExp";
    public static final String API_SERVICE_LOGOUT = "logout";
    public static final String API_SERVICE_SEND_SYSTEM_NOTICE = "send_system_notice";
    public static final String API_SERVICE_GETBASEUSER = "getBaseUser";
    // 开启私人房
    public static final String API_SERVICE_OPENSECRETSHOP = "openSecretShop";
    // 回调接口
    public static final String API_SERVICE_ADDMESSAGE = "addMessage";
    public static final String API_SERVICE_GETHOOLAICHESSAPPS = "getBelrevexChessApps";

    // 返回码
    public static final String CODE_SUCCESS = "0";
    /**
     * Return codes as strings. getBaseUser treats only CODE_SUCCESS in the reply's result field as
     * success.
     */
    public static final String CODE_NEGATIVE_1 = "-1";
    public static final String CODE_NEGATIVE_2 = "-2";
    public static final String CODE_NEGATIVE_3 = "-3";
    public static final String CODE_NEGATIVE_4 = "-4";
    public static final String CODE_NEGATIVE_5 = "-5";
    public static final String CODE_NEGATIVE_6 = "-6";
    public static final String CODE_NEGATIVE_7 = "-7";
    public static final String CODE_NEGATIVE_8 = "-8";
    public static final String CODE_NEGATIVE_9 = "-9";
    public static final String CODE_NEGATIVE_10 = "-10";

    // 订单状态定义
    // 0 代表登录尚未完成状态，没有掉线信息
    public static final String ORDER_STATUS_INIT = "0";
    // 1 代表在线,或者中云如果未收到logout 则为已登陆
    public static final String ORDER_STATUS_LOGIN = "1";
    // 2 代表掉线,或者中云发出的logout
    public static final String ORDER_STATUS_LOGOUT = "2";

    /**
     * Game id sent by getBaseUser. It is null until initGameId is called; sign then skips it
     * because empty values never enter the digest, though the key still sits in the posted map.
     */
    private static String INIT_GAMEID = null;

    /**
     * Must run before getBaseUser. A later call replaces the value for every following request,
     * since the field is static and shared.
     */
    public static void initGameId(String gameId) {
        INIT_GAMEID = gameId;
    }

    /**
     * 签名算法
     *
     * @param parames   参数列表
     * @param secretKey 平台提供的密钥
     * @return
     */
    public static String sign(Map<String, String> parames, String secretKey) {
        // Keys are copied into an array and sorted so the digest does not depend on the map's
        // iteration order. For example, {b=2, a=1, c=""} with key k yields "a=1|b=2|k" before
        // hashing.
        Set<String> keySet = parames.keySet();
        String[] keys = new String[parames.size()];
        keys = keySet.toArray(keys);
        Arrays.sort(keys);

        StringBuffer preSignBuffer = new StringBuffer();
        for (String key : keys) {
            String value = parames.get(key);
            // Null and empty values are left out, so a parameter sent empty and one not sent at
            // all give the same signature.
            if (!StringUtils.isEmpty(value)) {
                preSignBuffer.append(key).append("=").append(value).append("|");
            }
        }
        // The secret key is appended after the last separator with no key name in front of it.
        preSignBuffer.append(secretKey);

        // Because of the upper-casing, signatures that must match, as in auth, are compared as
        // upper-case text.
        return Md5Utils.md5(preSignBuffer.toString()).toUpperCase();
    }

    /**
     * Thin wrapper that takes the map first and the URL second; HttpClientUtils.post takes them
     * the other way round.
     */
    public static String post(Map<String, String> map, String apiUrl) {
        return HttpClientUtils.post(apiUrl, map);
    }

    /**
     * 进行验签
     *
     * @param map
     * @param secretKey
     * @return
     */
    public static boolean auth(Map<String, String> map, String secretKey) {
        // A null or empty map or a blank key fails verification at once, before any hashing.
        if (map == null || map.size() < 1 || StringUtils.isBlank(secretKey)) {
            return false;
        }
        // The sign entry is removed from the caller's map so it does not enter the recomputed
        // digest. After the call the map no longer holds it, whatever the result.
        String hulaiSign = map.get(PARAM_SIGN);
        map.remove(PARAM_SIGN);
        String localSign = CenterGateSdk.sign(map, secretKey);

        // The match is exact and case-sensitive on the UTF-8 bytes, so a lower-case incoming sign
        // never matches, and a missing sign yields false. MessageDigest.isEqual does the byte
        // comparison.
        return localSign != null && hulaiSign != null
                && MessageDigest.isEqual(localSign.getBytes(StandardCharsets.UTF_8),
                        hulaiSign.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns null only when the request gives no parameter-name enumeration; otherwise it returns
     * a map, possibly empty.
     */
    public static Map<String, String> getCallBack(HttpServletRequest request) {
        Enumeration<String> enumeration = request.getParameterNames();
        Map<String, String> map = null;
        if (enumeration != null) {
            map = new HashMap<String, String>();
            while (enumeration.hasMoreElements()) {
                String name = enumeration.nextElement();
                String value = request.getParameter(name);
                // Empty values are skipped, which sign would ignore anyway. Each value is trimmed
                // and URL-decoded as UTF-8; if decoding throws, the stack trace is printed and
                // that parameter is left out of the map.
                if (StringUtils.isNotEmpty(value)) {
                    try {
                        map.put(name, URLDecoder.decode(value.trim(), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return map;
    }

    /**
     * 获取用户基本信息接口
     *
     * @param appId    游戏的id
     * @param userName 用户名
     * @return 如果失败 则返回null
     */
    public static BaseUserInfo getBaseUser(String appId, String userName) {
        // Every failure path returns null rather than throwing: a blank appId, no key or URL for
        // it in AppManager, an empty or unparsable reply, or a non-success result.
        if (StringUtils.isBlank(appId)) {
            return null;
        }

        String appKey = AppManager.getInstance().getAppKey(appId);
        String appUrl = AppManager.getInstance().getAppUrl(appId);

        if (StringUtils.isBlank(appKey) || StringUtils.isBlank(appUrl)) {
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put(CenterGateSdk.PARAM_SERVICE, CenterGateSdk.API_SERVICE_GETBASEUSER);
        map.put(CenterGateSdk.PARAM_GAMEID, INIT_GAMEID);
        map.put(CenterGateSdk.PARAM_USERNAME, userName);
        // A millisecond timestamp and a random MD5 value go into the signed fields, so two
        // requests with the same user name still get different signs.
        map.put(CenterGateSdk.PARAM_TS, System.currentTimeMillis() + "");
        map.put(CenterGateSdk.PARAM_RANDOMPARAM, CommonUtil.getRandomMD5());
        // The sign is computed before the sign entry is added, matching how auth strips it before
        // checking.
        String sign = CenterGateSdk.sign(map, appKey);
        map.put(CenterGateSdk.PARAM_SIGN, sign);
        String json = post(map, appUrl);

        BaseUserResult result = null;
        try {
            // A blank reply leaves result null. A parse exception is swallowed and treated the
            // same way.
            if (!StringUtils.isBlank(json)) {
                result = JsonUtil.fromJson(json, BaseUserResult.class);
            }
        } catch (Exception e) {
            result = null;
        }

        if (result == null || !CODE_SUCCESS.equals(result.result)) {
            return null;
        }

        BaseUserInfo info = result.info;
        // A missing info, a user status of 2, or a returned user name that differs from the
        // requested one all yield null. The name check is exact and case-sensitive.
        if (info == null) {
            return null;
        }

        // 用户名不相等 或者账号被封
        if (info.getUserStatus() == 2 || !userName.equals(info.getUserName())) {
            return null;
        }

        return info;
    }

    /**
     * 创建token对象
     *
     * @param info     预定义的token对象
     * @param appKey   签名用的密钥
     * @return LoginObject
     */
    public static LoginObject buildToken(LoginObject info, String appKey) {
        // Every token field goes into the map, and sign skips the null or empty ones. gameGold and
        // exchangeRate are turned into text by string concatenation first.
        Map<String, String> map = new HashMap<String, String>();
        map.put(CenterGateSdk.PARAM_SERVICE, info.service);
        map.put(CenterGateSdk.PARAM_ACCOUNTID, info.accountId);
        map.put(CenterGateSdk.PARAM_APPID, info.appId);
        map.put(CenterGateSdk.PARAM_OPENID, info.openId);
        map.put(CenterGateSdk.PARAM_PF, info.pf);
        map.put(CenterGateSdk.PARAM_USERNAME, info.userName);
        map.put(CenterGateSdk.PARAM_LEVEL, info.level);
        map.put(CenterGateSdk.PARAM_CITY, info.city);
        map.put(CenterGateSdk.PARAM_GENDER, info.gender);
        map.put(CenterGateSdk.PARAM_HEADIMGURL, info.headImgUrl);
        map.put(CenterGateSdk.PARAM_GAMEGOLD, info.gameGold + "");
        map.put(CenterGateSdk.PARAM_ORDERID, info.orderId);
        map.put(CenterGateSdk.PARAM_EXCHANGERATE, info.exchangeRate + "");
        // jsonParam is added only when non-empty; sign would skip an empty one anyway.
        if (StringUtils.isNotEmpty(info.jsonParam)) {
            map.put(CenterGateSdk.PARAM_JSONPARAM, info.jsonParam);
        }
        // ts and randomParam are copied from info, not generated here, so the caller must set them
        // before calling.
        map.put(CenterGateSdk.PARAM_TS, info.ts);
        map.put(CenterGateSdk.PARAM_RANDOMPARAM, info.randomParam);
        // The digest is stored on the passed object itself, which is also the return value.
        info.sign = sign(map, appKey);
        return info;
    }
}
