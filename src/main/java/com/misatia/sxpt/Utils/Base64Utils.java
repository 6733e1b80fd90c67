/*
 * Decodes Base64 text with Android's DEFAULT flags into a platform-charset string.
 */
package com.misatia.sxpt.Utils;

import android.util.Base64;

public class Base64Utils {
    public static String decodeBase64(String base64){
        byte[] bytes = Base64.decode(base64.getBytes(),Base64.DEFAULT);
        return new String(bytes);
    }
}
