package com.misatia.sxpt.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The mobileToken sent with a request for an SMS code: the MD5 of the mobile number, in lower-case
 * hex.
 */
public class TokenUtils {

    public static String getMobileToken(String mobile) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(mobile.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String createMobileToken(String mobile) {
        return getMobileToken(mobile);
    }
}
