/*
 * Rewrites book source JSON from a nested schema into a flat one: keys are renamed, nested rule
 * objects such as ruleSearch or ruleToc are spread into top-level keys, and every leaf value
 * becomes a string. convertJsonString reads the input as a list or as a single object, passes each
 * top-level entry to convert, and pretty-prints the results as a JSON array. convert looks each
 * key up in CONV, recurses into nested maps, rewrites "url, {options}" values, and runs every
 * string through applyTextConversion for the TEXT_CONV placeholders. Unreadable input yields "".
 */
package com.telrazo.bookshelf.help;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonFromLegado {
    private static final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Regex patterns mapped to literal replacements; each one is applied in turn to every
     * converted string value.
     */
    private static final Map<String, String> TEXT_CONV = new HashMap<>();
    /**
     * Key table: a String value renames a key, and a Map value marks a nested object whose subkeys
     * map to flat output keys. Keys that are not listed here keep their name.
     */
    private static final Map<String, Object> CONV;

    static {
        TEXT_CONV.put("\\{\\{key\\}\\}", "searchKey");
        TEXT_CONV.put("\\{\\{page\\}\\}", "searchPage");

        CONV = new HashMap<>();
        CONV.put("exploreUrl", "ruleFindUrl");
        CONV.put("searchUrl", "ruleSearchUrl");

        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", "httpUserAgent");
        // header is expanded the same way as the rule objects, so only its User-Agent entry
        // survives, under the name httpUserAgent.
        CONV.put("header", map);

        map = new HashMap<>();
        map.put("author", "ruleBookAuthor");
        map.put("coverUrl", "ruleCoverUrl");
        map.put("intro", "ruleIntroduce");
        map.put("kind", "ruleBookKind");
        map.put("lastChapter", "ruleBookLastChapter");
        map.put("name", "ruleBookName");
        CONV.put("ruleBookInfo", map);

        map = new HashMap<>();
        map.put("content", "ruleBookContent");
        map.put("nextContentUrl", "ruleContentUrlNext");
        CONV.put("ruleContent", map);

        map = new HashMap<>();
        map.put("bookList", "ruleFindList");
        map.put("bookUrl", "ruleFindNoteUrl");
        map.put("coverUrl", "ruleFindCoverUrl");
        map.put("intro", "ruleFindIntroduce");
        map.put("kind", "ruleFindKind");
        map.put("lastChapter", "ruleFindLastChapter");
        map.put("name", "ruleFindName");
        CONV.put("ruleExplore", map);

        map = new HashMap<>();
        map.put("bookList", "ruleSearchList");
        map.put("bookUrl", "ruleSearchNoteUrl");
        map.put("coverUrl", "ruleSearchCoverUrl");
        map.put("kind", "ruleSearchKind");
        map.put("lastChapter", "ruleSearchLastChapter");
        map.put("name", "ruleSearchName");
        map.put("intro", "ruleSearchIntroduce");
        CONV.put("ruleSearch", map);

        map = new HashMap<>();
        map.put("chapterList", "ruleChapterList");
        map.put("chapterUrl", "ruleContentUrl");
        map.put("chapterName", "ruleChapterName");
        map.put("nextTocUrl", "ruleChapterUrlNext");
        CONV.put("ruleToc", map);
    }

    /**
     * Rebuilds the whole builder once per pattern; for example "q={{key}}&p={{page}}" becomes
     * "q=searchKey&p=searchPage".
     */
    private static void applyTextConversion(StringBuilder json) {
        for (Map.Entry<String, String> entry : TEXT_CONV.entrySet()) {
            json.replace(0, json.length(),
                    json.toString().replaceAll(entry.getKey(), entry.getValue()));
        }
    }

    private static void convert(Map<String, Object> map, String key, Object rawVal) {
        Object newKey = CONV.get(key);
        if (newKey instanceof Map) {
            // A null value, a non-map value, or text that is not a JSON object adds nothing to the
            // output for a nested key.
            if (rawVal == null) {
                return;
            }
            try {
                Map<String, Object> subMap;
                if (rawVal instanceof String) {
                    String subJson = (String) rawVal;
                    // Nested objects can arrive as JSON text inside a string; text that does not
                    // start with "{" after trimming is skipped rather than parsed.
                    if (!subJson.trim().startsWith("{")) {
                        return;
                    }
                    subMap = objectMapper.readValue(subJson, new TypeReference<Map<String, Object>>() {
                    });
                } else if (rawVal instanceof Map) {
                    //noinspection unchecked
                    subMap = (Map<String, Object>) rawVal;
                } else {
                    return;
                }
                // Each listed subkey is converted under its flat name even when the sub-object
                // lacks it; subMap.get then returns null and the output gets that key with a null
                // value. Subkeys not listed in the table are dropped.
                for (Object k : ((Map) newKey).entrySet()) {
                    Map.Entry<String, String> entry = (Map.Entry<String, String>) k;
                    // All entries write into the same output map, so a flat key produced here and
                    // a top-level entry with the same name overwrite each other, and the later one
                    // wins.
                    convert(map, entry.getValue(), subMap.get(entry.getKey()));
                }
            } catch (IOException ignored) {
            }
        } else {
            if (newKey instanceof String) {
                key = (String) newKey;
            }
            // Non-string values are stored through toString, so the number 5 becomes "5" and a
            // list becomes its Java list text.
            String val = rawVal != null ? rawVal.toString() : null;

            if (val != null) {
                // Splits a value such as '/s?q=1,
                // {"method":"POST","body":"k={{key}}","charset":"gbk"}' into the URL "/s?q=1" and
                // its trailing options object; the lazy first group stops at the earliest comma
                // where the rest still matches.
                Pattern urlP = Pattern.compile("^(.+?)\\s*,\\s*\\{(.+)\\}\\s*$", Pattern.DOTALL);
                Matcher urlM = urlP.matcher(val);
                if (urlM.find()) {
                    String url = urlM.group(1);
                    String js = "{" + urlM.group(2) + "}";
                    try {
                        Map<String, Object> json = objectMapper.readValue(js, new TypeReference<Map<String, Object>>() {
                        });

                        // The method is compared case-insensitively. Anything other than post,
                        // including a missing or null method, joins with "?", and a missing or
                        // null body leaves a trailing "?".
                        String method = json.get("method") != null ?
                                json.get("method").toString().toLowerCase() : "";
                        String body = json.get("body") != null ?
                                json.get("body").toString() : "";
                        String charset = json.get("charset") != null ?
                                json.get("charset").toString() : null;
                        // For the example above, POST gives "/s?q=1@k={{key}}", the charset adds
                        // "|char=gbk", and the placeholder step below turns it into
                        // "/s?q=1@k=searchKey|char=gbk".
                        if ("post".equals(method)) {
                            val = url + "@" + body;
                        } else {
                            val = url + "?" + body;
                        }
                        if (charset != null && !charset.isEmpty()) {
                            val += "|char=" + charset;
                        }
                    } catch (IOException ignored) {
                    }
                }

                // Placeholders are replaced after the URL rewrite, so those inside the body are
                // converted too. When the options fail to parse, the value keeps its original text
                // but is still substituted.
                StringBuilder valSb = new StringBuilder(val);
                applyTextConversion(valSb);
                val = valSb.toString();
            }
            map.put(key, val);
        }
    }

    /**
     * Returns the converted sources as a pretty-printed JSON array, even when the input was a
     * single object, or "" when the input cannot be read or the output cannot be written.
     */
    public static String convertJsonString(String json) {
        List<Map<String, Object>> bookSourceBeans;
        try {
            // The text is read as an array first; if that throws, it is read as one object and
            // wrapped in a one-element list.
            try {
                bookSourceBeans = objectMapper.readValue(json, new TypeReference<List<Map<String, Object>>>() {
                });
            } catch (Exception e) {
                Map<String, Object> beanMap = objectMapper.readValue(json, new TypeReference<Map<String, Object>>() {
                });
                bookSourceBeans = new ArrayList<>();
                bookSourceBeans.add(beanMap);
            }
            // The JSON literal null parses to null and yields "".
            if (bookSourceBeans == null) {
                return "";
            }
        } catch (IOException ignored) {
            return "";
        }

        List<Map<String, Object>> beans = new ArrayList<>();
        for (Map<String, Object> beanMap : bookSourceBeans) {
            // The LinkedHashMap keeps output keys in the order convert adds them, which follows
            // the order of the input entries.
            LinkedHashMap<String, Object> newMap = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : beanMap.entrySet()) {
                convert(newMap, entry.getKey(), entry.getValue());
            }
            beans.add(newMap);
        }
        try {
            return objectMapper.writerWithDefaultPrettyPrinter().writeValueAsString(beans);
        } catch (IOException ignored) {
        }
        return "";
    }
}
