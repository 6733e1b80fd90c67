/*
 * Reads a whole response stream into a UTF-8 string, unzipping it when it begins with the gzip
 * signature. The stream is wrapped in a BufferedInputStream first because isGzip needs mark and
 * reset to peek at two bytes.
 */
package com.misatia.sxpt.Utils.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

//读取服务器返回的响应数据
public class ResponseStreamReader {
    public static String readResponse(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        is = new BufferedInputStream(is);
        try {
            if (!isGzip(is)) {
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
        } finally {
            // Closes the source even when reading or unzipping throws.
            is.close();
        }
        return new String(baos.toByteArray(), "UTF-8");
    }

    private static boolean isGzip(InputStream in) throws IOException {
        in.mark(2);
        int b1 = in.read();
        int b2 = in.read();
        // Rewinding to the mark leaves the peeked bytes for the real read; an empty stream gives
        // -1 twice and counts as plain.
        in.reset();
        return b1 == 0x1f && b2 == 0x8b;
    }
}
