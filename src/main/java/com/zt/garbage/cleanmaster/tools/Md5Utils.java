/*
 * Turns a string into its MD5 digest, written as 32 lowercase hex characters, with the bytes taken
 * in the platform default charset. Any exception, such as one from a null input, yields null.
 */
package com.zt.garbage.cleanmaster.tools;

import java.security.MessageDigest;

public class Md5Utils {

    private Md5Utils() {
    }

    public static String encoder(String str) {
        try {
            // 得到一个信息摘要器
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(str.getBytes());
            StringBuffer buffer = new StringBuffer();
            // 把每一个byte 做一个与运算 0xff;
            for (int i = 0,len = result.length ; i < len ; i++) {
                byte b = result[i];
                // 与运算
                int number = b & 0xff;
                String hex = Integer.toHexString(number);
                // toHexString drops the leading zero, so byte 0x0a gives "a" and is padded to "0a"
                // to keep two characters per byte.
                if (hex.length() < 2) {
                    buffer.append("0");
                }
                buffer.append(hex);
            }
            // 标准的md5加密后的结果
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
