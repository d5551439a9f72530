/*
 * Checks that JsonFromLegado.convertJsonString turns Legado-style book-source JSON into this app's
 * flat field names. The output is parsed back with Jackson into a list of maps, so the tests can
 * check both values and whether keys are present or null.
 */
package com.telrazo.bookshelf.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class JsonFromLegadoTest {
    /**
     * Parsing into maps, not beans, lets the tests tell a missing key apart from one mapped to
     * null.
     */
    private static List<Map<String, Object>> convert(String json) throws Exception {
        return new ObjectMapper().readValue(JsonFromLegado.convertJsonString(json),
                new TypeReference<List<Map<String, Object>>>() {});
    }

    @Test
    public void arrayBecomesFlatFields() throws Exception {
        List<Map<String, Object>> out = convert("[{\"bookSourceName\":\"A\","
                + "\"searchUrl\":\"/s, {\\\"method\\\":\\\"Post\\\",\\\"body\\\":\\\"q={{key}}&p={{page}}\\\",\\\"charset\\\":\\\"gbk\\\"}\","
                + "\"exploreUrl\":\"/e, {\\\"method\\\":\\\"GET\\\",\\\"body\\\":\\\"p={{page}}\\\"}\","
                + "\"header\":\"{\\\"User-Agent\\\":\\\"UA\\\",\\\"Accept\\\":\\\"x\\\"}\","
                + "\"ruleSearch\":{\"bookList\":\"L\",\"name\":\"N\"},"
                + "\"ruleToc\":\"{\\\"chapterList\\\":\\\"C\\\"}\","
                + "\"ruleContent\":\"not an object\",\"weight\":5}]");
        assertEquals(1, out.size());
        Map<String, Object> bean = out.get(0);
        assertEquals("A", bean.get("bookSourceName"));
        // "/s, {options}" with method Post gives the path, "@" and the body, with {{key}} replaced
        // by searchKey and {{page}} by searchPage, followed by "|char=" and the charset. For the
        // GET explore URL the body is appended after "?".
        assertEquals("/s@q=searchKey&p=searchPage|char=gbk", bean.get("ruleSearchUrl"));
        assertEquals("/e?p=searchPage", bean.get("ruleFindUrl"));
        assertEquals("UA", bean.get("httpUserAgent"));
        // Only User-Agent from the header JSON survives, as httpUserAgent, and other header names
        // are dropped.
        assertFalse(bean.containsKey("Accept"));
        assertEquals("L", bean.get("ruleSearchList"));
        assertEquals("N", bean.get("ruleSearchName"));
        // Rule groups given as objects map each known field, and a known field that is absent
        // still appears with a null value.
        assertTrue(bean.containsKey("ruleSearchKind"));
        assertNull(bean.get("ruleSearchKind"));
        assertEquals("C", bean.get("ruleChapterList"));
        // A rule group given as a JSON string is parsed (ruleToc gives ruleChapterList), but a
        // string that is not an object drops its fields entirely.
        assertFalse(bean.containsKey("ruleBookContent"));
        // The number 5 comes out as the string "5".
        assertEquals("5", bean.get("weight"));
    }

    @Test
    public void singleObjectBecomesArrayAndOtherTextGivesEmpty() throws Exception {
        // A lone object is wrapped into a one-element array. A URL with no options part keeps its
        // query and only has its placeholders replaced.
        List<Map<String, Object>> out = convert("{\"ruleBookInfo\":{\"name\":\"n\"},\"searchUrl\":\"/s?k={{key}}\","
                + "\"exploreUrl\":\"/e, {\\\"method\\\":null,\\\"body\\\":\\\"p={{page}}\\\",\\\"charset\\\":null}\"}");
        assertEquals(1, out.size());
        assertEquals("n", out.get(0).get("ruleBookName"));
        assertEquals("/s?k=searchKey", out.get(0).get("ruleSearchUrl"));
        // options given as JSON null count as absent
        assertEquals("/e?p=searchPage", out.get(0).get("ruleFindUrl"));
        // Text that is not JSON and a JSON null both give an empty string rather than an
        // exception.
        assertEquals("", JsonFromLegado.convertJsonString("plain text"));
        assertEquals("", JsonFromLegado.convertJsonString("null"));
    }
}
