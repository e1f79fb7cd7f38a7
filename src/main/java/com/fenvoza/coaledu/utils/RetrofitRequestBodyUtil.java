package com.fenvoza.coaledu.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把表单字段转成 Retrofit @PartMap 需要的 RequestBody
 */
public class RetrofitRequestBodyUtil {

    private RetrofitRequestBodyUtil() {
    }

    /**
     * Each value becomes a text/plain part under its key; a null value is sent as "".
     */
    public static Map<String, RequestBody> getRequestBodyMap(Map<String, String> params) {
        Map<String, RequestBody> map = new HashMap<>();
        MediaType text = MediaType.parse("text/plain; charset=utf-8");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            map.put(entry.getKey(), RequestBody.create(text, value));
        }
        return map;
    }
}
