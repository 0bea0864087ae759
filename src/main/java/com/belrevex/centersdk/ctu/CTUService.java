/*
 * Static client for an outside CTU service: init loads the base address and signing key from a
 * properties file, then submit sends a text message by HTTP GET and recharge posts a signed top-up
 * request. Both calls first pass checkInit and then validate their inputs locally, returning a
 * fixed string without any network call when validation fails.
 */
package com.belrevex.centersdk.ctu;

import com.belrevex.centersdk.sdk.CenterGateSdk;
import com.belrevex.centersdk.utils.CommonUtil;
import com.belrevex.centersdk.utils.HttpClientUtils;
import com.belrevex.centersdk.utils.PropertiesReader;
import com.belrevex.centersdk.utils.TimeUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CTUService {
    //访问CTU服务的地址
    public static String URL;

    public static String SECRETKEY;//签名密钥

    public static String SUBMIT_URL = "/callback/msgService";//CTU社区给中心服发短信的接口

    public static String RECHARGE_URL = "/commonHall";//CTU社区充值接口

    private static final Logger logger = LoggerFactory.getLogger(CTUService.class);

    public static final int MOBILE_LENGTH = 11;
    public static final int MAX_MSG_LENGTH = 150;

    /**
     * Must run once before submit or recharge; it prefixes the base address onto SUBMIT_URL and
     * RECHARGE_URL in place, so those fields hold full addresses only afterwards. A key missing
     * from the file leaves URL or SECRETKEY null, which checkInit then rejects.
     */
    public static void init(String ctu_config_url) {
        Properties props = PropertiesReader.createRelative(ctu_config_url);
        URL = props.getProperty("url");
        SECRETKEY = props.getProperty("secretKey");

        SUBMIT_URL = URL + SUBMIT_URL;
        RECHARGE_URL = URL + RECHARGE_URL;
    }

    private static void checkInit() {
        if (URL == null || SECRETKEY == null) {
            throw new RuntimeException("CTUService no init");
        }
    }

    public static String submit(String mobile, String msg) {
        checkInit();
        if (!CommonUtil.isNoneBlank(mobile, msg)) {
            return "";
        }
        // The mobile number must be exactly 11 characters; a 10-character number, for example, is
        // logged and yields an empty string.
        if (!(mobile.length() == MOBILE_LENGTH)) {
            logger.error("CTUService_submit mobile fail mobile=" + mobile);
            return "";
        }
        if (msg.length() > MAX_MSG_LENGTH) {
            logger.error("CTUService_submit msg too length msg=" + msg);
            return "";
        }
        // Both values are URL-encoded as UTF-8 so that spaces, ampersands or non-ASCII text in the
        // message cannot break the query string.
        String query = SUBMIT_URL + "?mobile=" + URLEncoder.encode(mobile, StandardCharsets.UTF_8)
                + "&msg=" + URLEncoder.encode(msg, StandardCharsets.UTF_8);
        String result = HttpClientUtils.get(query);
        logger.warn("CTUService_submit url={},result={}", query, result);
        return result;
    }

    public static String recharge(long userId, String mobile, int cardValue, String orderNo) {
        checkInit();
        // Zero is accepted for userId and cardValue; only negative values, a blank mobile or a
        // wrong mobile length return "-1".
        if (userId < 0 || cardValue < 0 || CommonUtil.isBlank(mobile)) {
            logger.error("CTUService_recharge param fail uesr=" + userId + " mobile=" + mobile + " cardValue=" + cardValue);
            return "-1";
        }

        if (mobile.length() != MOBILE_LENGTH) {
            return "-1";
        }
        //调用CTU充值接口
        String ts = TimeUtil.timeMS() + "";
        Map<String, String> parames = new HashMap<>();
        parames.put("mobile", mobile);
        parames.put("cardValue", cardValue + "");
        parames.put("orderNo", orderNo);
        parames.put("userId", userId + "");
        parames.put("ts", ts);
        // The signature is computed over the five fields before the sign entry is added, so it
        // never covers itself.
        String sign = CenterGateSdk.sign(parames, SECRETKEY);
        parames.put("sign", sign);
        String result = HttpClientUtils.post(RECHARGE_URL, parames);
        logger.warn("CTUService_recharge url=" + RECHARGE_URL + ",parms=" + parames + ", result=" + result);
        return result;
    }

}
