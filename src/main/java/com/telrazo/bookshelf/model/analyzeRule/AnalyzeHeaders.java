package com.telrazo.bookshelf.model.analyzeRule;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyzeHeaders {
    private static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Linux; Android 9) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0 Mobile Safari/537.36";

    /**
     * The request headers: the given User-Agent, or the default one when it is null or empty.
     */
    public static Map<String, String> getMap(String userAgent) {
        Map<String, String> headerMap = new HashMap<>();
        // TextUtils.isEmpty covers both null and "", so getMap(null) and getMap("") both give
        // DEFAULT_USER_AGENT; a new mutable map is returned each call.
        headerMap.put("User-Agent", TextUtils.isEmpty(userAgent) ? DEFAULT_USER_AGENT : userAgent);
        return headerMap;
    }
}
