/*
 * Builds OkHttp multipart parts from local files for Retrofit uploads, plus a plain-text body for
 * string fields. Every file part is declared image/png, whatever the file holds, and carries the
 * file's own name as its filename.
 */
package com.misatia.sxpt.Utils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//Retrofit 多文件表单组装
public class MultipartUtils {


    //根据文件集合生成多个multipartBody
    public static List<MultipartBody.Part> createFormParts(List<File> files, String key) {

        // One part per file, so an empty list gives an empty result.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // All parts share the same form key, so the server receives them as repeated values of
            // one field.
            MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(),
                    requestBody);
            parts.add(part);
        }

        return parts;
    }

    //前三个文件依次使用 sy001File、sy002File、sy003File 作为表单名，其余为空名
    public static List<MultipartBody.Part> createSyParts(List<File> files) {

        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (int i = 0; i < files.size(); i++) {
            String fileKey = "";
            // There is no default case, so from the fourth file on, fileKey keeps its initial
            // value.
            switch (i) {
                case 0:
                    fileKey = "sy001File";
                    break;
                case 1:
                    fileKey = "sy002File";
                    break;
                case 2:
                    fileKey = "sy003File";
                    break;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), files.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData(fileKey, files.get(i).getName(),
                    requestBody);
            parts.add(part);
        }

        return parts;
    }

    /**
     * 生成String类型请求体
     */
    public static RequestBody createTextBody(String content) {
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }
}
