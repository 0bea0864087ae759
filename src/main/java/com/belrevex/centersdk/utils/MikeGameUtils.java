/*
 * Verifies an access token by posting signed parameters to a remote endpoint and mapping the JSON
 * reply to a user-info object. Per-game credentials sit in a static map keyed by gameId and
 * subGameId joined with an underscore, for example 14_39. getNewGameUserInfo looks up the apiKey
 * there, signs the request with makeSign, posts it and parses the reply. Any failure is logged and
 * returns null.
 */
package com.belrevex.centersdk.utils;

import com.belrevex.centersdk.sdk.vo.MikeGameUserInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MikeGameUtils {
    
    private static final Logger logger = LoggerFactory.getLogger(MikeGameUtils.class);
    
    public static String VERIFYACCESSTOKEN_URI = "https://api.open.mikegame.cn/open/verifyAccessToken";
    
    /**
     * getNewGameUserInfo needs an entry here for its gameId and subGameId pair.
     */
    public static Map<String, MKsdkInfo> mksdkDatas = new HashMap<String, MikeGameUtils.MKsdkInfo>();
    static{
        mksdkDatas.put(MikeGameUtils.getMikeKey("14", "39"), new MKsdkInfo("14", "39", "", ""));
    }

    public static class MKsdkInfo{
        public String gameId;
        public String subGameId;
        public String apiKey;
        public String payKey;
        public MKsdkInfo(String gameId,String subGameId,String apiKey,String payKey){
            this.gameId = gameId;
            this.subGameId = subGameId;
            this.apiKey = apiKey;
            this.payKey = payKey;
        }
    }
    
    public static String getMikeKey(String gameId,String subGameId){
        return gameId+"_"+subGameId;
    }
    
    public static MikeGameUserInfo getNewGameUserInfo(String gameId, String subGameId, String access_token) {
        try {
            if (CommonUtil.isBlank(access_token)) {
                return null;
            }
            HashMap<String, String> params=new HashMap<>();
            params.put("gameId", gameId);
            params.put("subGameId", subGameId);
            params.put("accessToken", access_token);
            // An unregistered pair leaves mksdkInfo null, so reading apiKey throws and the catch
            // returns null.
            MKsdkInfo mksdkInfo = mksdkDatas.get(MikeGameUtils.getMikeKey(gameId, subGameId));
            // The signature is computed before sign is added, so it covers only gameId, subGameId
            // and accessToken.
            String sign = makeSign(gameId, subGameId, params, null, mksdkInfo.apiKey, true);
            params.put("sign", sign);
            String  result = HttpClientUtils.post(VERIFYACCESSTOKEN_URI, params);
            logger.info("getMikeGameUserInfo result:" + result);
            MikeGameUserInfo data = JsonUtil.fromJson(result, MikeGameUserInfo.class);
            
            logger.info("getMikeGameUserInfo:"+ JsonUtil.toJson(data));            
            return data;
        } catch (Exception ex) {
            logger.error("getMikeGameUserInfo fail error={}", ex);
            return null;
        }  
    }
    
    public static String makeSign(String gameId, String subGameId, HashMap<String,String> params, List<String> except, String key, boolean replace) {
        // Keys are sorted and each pair is appended as key=value with no separator. The secret
        // goes last and the result is hashed. For example, {subGameId=39, gameId=14} with secret K
        // hashes gameId=14subGameId=39K. Keys listed in except are left out.
        Object[] keys = params.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder buffer = new StringBuilder(256);
        for (int i = 0; i < keys.length; i++) {
            if (except != null && except.contains(keys[i].toString())) {
                continue;
            }
            buffer.append(keys[i]).append("=").append(params.get(keys[i]));
        }
        buffer.append(key);
        String str = buffer.toString();
        // When replace is set, every ampersand is stripped before hashing, including any inside
        // the values or the secret.
        if (replace) {
            str = encodeData(str);
        }
        
        return Md5Utils.md5(str);
    }
    
    public static String encodeData(String input) {
        return input.replace("&", "");
    }

}
