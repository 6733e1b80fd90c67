package com.misatia.sxpt.Utils.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

//读取服务器返回的响应数据
public class ResponseStreamReader {
    /**
     * The body is always decoded as UTF-8. Any stream that takes the else branch must be GZIP
     * data, or building the GZIPInputStream throws.
     */
    public static String readResponse(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (is.toString().contains("errorNo")) {
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            is.close();
        } else {
            GZIPInputStream gzis;
            gzis = new GZIPInputStream(is);
            byte[] buf = new byte[2048];
            int len;
            while ((len = gzis.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, len);
            }
            baos.close();
            gzis.close();
        }
        return new String(baos.toByteArray(), "UTF-8");
    }
}
