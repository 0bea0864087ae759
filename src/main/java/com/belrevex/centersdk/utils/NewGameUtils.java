/*
 * Fetches a user profile from a remote passport service, passing the access token in the query
 * string, and parses the JSON reply into a user-info object. A reply whose meta code is above
 * zero, or any exception, yields null.
 */
package com.belrevex.centersdk.utils;

import com.belrevex.centersdk.sdk.vo.NewGameUserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewGameUtils {
    
    private static final Logger logger = LoggerFactory.getLogger(NewGameUtils.class);
    
    public static String TEST_URI = "http://luck.passport.newgame.com";
    public static String ONLINE_URI = "https://passport.newgame.com";
    
    public static String API_GET_USER_INFO = "/api/users/user_info";
    public static String API_PAY_ORDER = "/api/pay/order";
    
    public static String APP_SECRET = "";
    
    /**
     * Appends the api path to ONLINE_URI, so API_GET_USER_INFO yields ONLINE_URI followed by
     * /api/users/user_info.
     */
    public static String getUri(boolean isLocal,String api){
        return ONLINE_URI+api;
    }
    
    public static NewGameUserInfo getNewGameUserInfo(String access_token, boolean isLocal) {
        try {
            String url = String.format(getUri(isLocal,API_GET_USER_INFO)+"?access_token=%s", access_token);
            String result = HttpClientUtils.get(url);
            logger.info("getNewGameUserInfo result:" + result);
            NewGameUserInfo data = JsonUtil.fromJson(result, NewGameUserInfo.class);
            logger.info("getNewGameUserInfo:"+ JsonUtil.toJson(data));
            // A reply without meta counts as success. If parsing yields null, reading meta throws
            // and the catch returns null.
            if(data.meta!=null && data.meta.code>0){
                return null;
            }
            return data;
        } catch (Exception ex) {
            logger.error("getNewGameUserInfo fail error={}", ex);
            return null;
        }  
    }
    
}
