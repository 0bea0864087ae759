/*
 * Base64 helpers built on commons-codec, plus a keyed token scheme that can expire. encode and
 * decode convert strings through the given charset, UTF-8 by default, and return null if the
 * charset is unsupported. authEncodeCode builds a plaintext of expiry stamp, checksum and payload.
 * It scrambles that with a keystream seeded by the hashed key and a random 32-character prefix,
 * then emits the prefix followed by Base64. authDecodeCode reverses these steps and returns the
 * payload only if both the stamp and the checksum pass.
 */
package com.belrevex.centersdk.utils;

import java.io.UnsupportedEncodingException;

/**
 * 提供BASE64处理功能
 */
public final class Base64Utils {
	private static final org.apache.commons.codec.binary.Base64 Base64 = new org.apache.commons.codec.binary.Base64();
	
	public static final String encode(String str){
		return encode(str, "UTF-8");
	}
	
	public static final String encode(String str,String charset){
		try {
			return encodeAsString(str.getBytes(charset));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static final String encodeAsString(final byte[] pArray){
		return newStringUtf8(Base64.encode(pArray));
	}

	private static String newStringUtf8(byte[] bytes) {
		try {
			return new String(bytes,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
    public static final String decode(String str) {
        return decode(str, "UTF-8");
	}
	
    public static final String decode(String str, String charset) {

        try {

            // The Base64 text is always read as UTF-8; charset applies only to turning the decoded
            // bytes back into a string.
            byte[] _byte = str.getBytes("UTF-8");
            return new String(Base64.decode(_byte), charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * 带校验和过期时间的加密
     * @param string
     * @param key
     * @return
     */
    public static String authEncodeCode(String string, String key){
    	return authEncodeCode(string, key, 0);
    }
    
    /**
     * expiry is a number of seconds from now; zero or less means the token never expires.
     */
    public static String authEncodeCode(String string, String key, int expiry){
    	return authCode(string, false, key, expiry);
    }
    
    public static String authDecodeCode(String string,String key){
    	return authCode(string, true, key, 0);
    }
    
    private static String authCode(String string, boolean isDecode, String key, int expiry){
    	long currentTime = System.currentTimeMillis();
		int time = (int) (currentTime / 1000);
		try {
			int ckey_length = 32;
			// keya seeds the keystream and keyb salts the checksum. substring(16, 32) needs the
			// digest to be at least 32 characters long.
			key = Md5Utils.md5(key);
			String keya = Md5Utils.md5(key.substring(0, 16));
			String keyb = Md5Utils.md5(key.substring(16, 32));
			// On encode, keyc is a fresh digest of a random UUID and the clock, so identical
			// inputs give different tokens. On decode, keyc is read back from the token's first 32
			// characters.
			String keyc = ckey_length > 0 ? (isDecode ? string.substring(0, ckey_length) : Md5Utils.md5(CommonUtil.getRandomUUID() + currentTime).substring(32 - ckey_length)) : "";
			
			String cryptkey = keya + Md5Utils.md5(keya + keyc);
			int key_length = cryptkey.length();
			
			// The encode layout is a 10-character stamp, then the first 16 characters of the
			// payload's salted digest, then the payload. The stamp is the current second plus
			// expiry, or ten zeros, so expiry 3 at second T writes T+3. This needs the sum to
			// print as exactly ten digits. Decode strips keyc and Base64-decodes the rest.
			string = isDecode ? decode(string.substring(ckey_length)) : (expiry>0?expiry + time :"0000000000") + Md5Utils.md5(string + keyb).substring(0, 16) + string;
			
			int string_length = string.length();
		
			StringBuffer result = new StringBuffer(string_length);
			int range = 128;
			int[] rndkey = new int[range],box = new int[range];
			// An RC4-style key schedule over 128 slots. rndkey cycles through cryptkey, so with a
			// 64-character cryptkey slot 70 takes character 6. The swaps then permute box.
			for(int i =0;i < range;i++){
				rndkey[i] = cryptkey.charAt(i % key_length);
				box[i] = i;
			}
			int j = 0;
			for(int i =0;i < range;i++){
				j = (j +box[i] + rndkey[i]) % range;
				int tmp = box[i];
				box[i] = box[j];
				box[j] = tmp;
			}
			
			j = 0;
			int i = 0;
			// XOR with the keystream. The same keya and keyc rebuild the same box, and repeating
			// the XOR undoes it, which is why one routine serves both directions. Keystream values
			// are below 128, so characters below 128 stay below 128.
			for(int k =0;k < string_length;k++){
				i = (i + 1) % range ;
				j = (j + box[i]) % range;
				int tmp = box[i];
				box[i] = box[j];
				box[j] = tmp;
				result.append((char)(string.charAt(k) ^ (box[(box[i] + box[j]) % range])));
			}
			
			if(isDecode){
				// The token is accepted when the stamp is zero or still ahead of now, and the
				// checksum recomputed from the payload matches. Otherwise the result is an empty
				// string. A non-numeric stamp throws, and the catch below also returns an empty
				// string.
				int resulttime = Integer.valueOf(result.substring(0,10));
				if (((resulttime == 0 || resulttime - time > 0)
						&& result.substring(10, 26).equals(Md5Utils.md5(result.substring(26) + keyb).substring(0, 16)))) {
					return result.substring(26);
				}else{
					return "";
				}
			}else{
				return keyc + encode(result.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
    }

	/**
	 * Round-trips one value with a three-second expiry. It prints the clock before and after
	 * decoding, then the decoded result.
	 */
	public static void main(String[] args) throws Exception {
		for(int i=0; i<1 ; i++){
			String key = "";
			String data = "";
			String s = authEncodeCode(data, key, 3);
			System.out.println(System.currentTimeMillis());
			String d = authDecodeCode(s, key);
			System.out.println(System.currentTimeMillis());
			System.out.println(d);
		}
		System.out.println("-----------------------------------");
	}
}
