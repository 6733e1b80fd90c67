/*
 * Routes JSON conversion through one Gson built in the static initializer. toJson and fromJson
 * delegate to it directly. fromJsonList parses an array element by element to get real instances
 * of the given class. Three map parsers use TypeToken to keep their generic value types.
 */
package com.misatia.sxpt.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.RegisterBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 转成json
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        // Gson writes a null object as the text "null".
        String beFrom=null;
        if (gson != null) {
            beFrom= gson.toJson(object);
        }
        return beFrom;
    }

    /**
     * 转成bean
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            // Gson returns null for null input and throws JsonSyntaxException for malformed text.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }
    /**
     * 转成list
     * 泛型在编译期类型被擦除导致报错
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        // Null input yields an empty list rather than null.
        if (gsonString==null){
            List<T> list = new ArrayList<>();
            return list;
        }
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // The text must be a JSON array: "[{...},{...}]" gives two elements, while an object makes
        // getAsJsonArray throw IllegalStateException.
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    // Map类型的解析方法
    public static Map<String, Boolean> parseBooleanMap(String json) {
        // 使用 TypeToken 来指定泛型类型
        if (gson != null) {
            // The anonymous TypeToken subclass keeps Map<String, Boolean> at runtime, so values
            // arrive as Booleans rather than Gson's default types.
            return gson.fromJson(json, new TypeToken<Map<String, Boolean>>() {}.getType());
        }else {

            return null;
        }
    }

    // 对 Map<String, DefaultPicBean> 的解析方法
    public static Map<String, DefaultPicBean> parseDefaultPicMap(String json) {
        // 使用 TypeToken 来指定泛型类型
        if (gson != null) {
            return gson.fromJson(json, new TypeToken<Map<String, DefaultPicBean>>() {}.getType());
        }else {

            return null;
        }
    }

    // 对 Map<String, RegisterBean> 的解析方法
    public static Map<String, RegisterBean> parseRegisterMap(String json) {
        // 使用 TypeToken 来指定泛型类型
        if (gson != null) {
            return gson.fromJson(json, new TypeToken<Map<String, RegisterBean>>() {}.getType());
        }else {

            return null;
        }
    }
}
