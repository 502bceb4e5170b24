/*
 * String helpers: a per-character XOR transform and an MD5 hex digest.
 */
package com.briviza.poetry.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * Each char is XORed with 't'. Because XOR is its own inverse, applying convertMD5 twice
     * returns the original string.
     */
    public static String convertMD5(String data){
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++){
            chars[i] = (char) (chars[i] ^ 't');
        }
        String s = new String(chars);
        return s;

    }

    public static String strToMd5By16(String str) {
        String reStr = str;
        return reStr;
    }

    /**
     * The result is 32 lowercase hex characters. Bytes below 16 are zero-padded, so byte 0x0a
     * becomes "0a" rather than "a". getBytes uses the platform default charset, and the method
     * returns null if MD5 is unavailable.
     */
    public static String strToMd5By32(String str) {
        String reStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bytes){
                int bt = b&0xff;
                if (bt < 16){
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }
            reStr = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }
}
