/*
 * Computes the MD5 digest of a string or byte array and returns it as 32 lowercase hex characters,
 * or null if hashing throws.
 */
package com.sydedex.owl.utils;

import java.security.MessageDigest;

public class MD5Utils {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    public static String hexDigest(String s) {
        String result = null;
        try {
            // getBytes uses the platform default charset, so the digest of the same text depends
            // on that charset.
            result = hexDigest(s.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String hexDigest(byte[] bytes) {
        String result = null;
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(bytes);
            byte[] md = mdInst.digest();
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte aMd : md) {
                // Each byte yields two characters, high nibble first. For byte 0xA3 (-93), >>> 4
                // on the sign-extended int and then & 0xf gives 10 → 'a', and & 0xf gives 3 → '3'.
                str[k++] = hexDigits[aMd >>> 4 & 0xf];
                str[k++] = hexDigits[aMd & 0xf];
            }
            result = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
