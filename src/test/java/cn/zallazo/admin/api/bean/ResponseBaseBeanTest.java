/*
 * Pins how ResponseBaseBean.toBean reads text holding msg and result. isOk is true for msg "OK"
 * and false for "fail". objectToBean is true only for a JSON boolean true. objectToString returns
 * text only for a JSON string result. Text that won't parse gives a bean with null fields instead
 * of an exception.
 */
package cn.zallazo.admin.api.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseBaseBeanTest {
    @Test
    public void parsesGoodTextAndConvertsEachResultType() {
        ResponseBaseBean bool = ResponseBaseBean.toBean("{\"msg\":\"OK\",\"result\":true}");
        assertTrue(bool.isOk());
        assertTrue(bool.objectToBean());
        // A result that is not a string gives "" instead of its text.
        assertEquals("", bool.objectToString());

        ResponseBaseBean text = ResponseBaseBean.toBean("{\"msg\":\"ok\",\"result\":\"true\"}");
        // The string "true" is not taken as a boolean.
        assertFalse(text.objectToBean());
        assertEquals("true", text.objectToString());

        ResponseBaseBean number = ResponseBaseBean.toBean("{\"msg\":\"fail\",\"result\":3}");
        assertFalse(number.isOk());
        assertFalse(number.objectToBean());
        assertEquals("", number.objectToString());
        // A parsed object with no msg gives "", while text that won't parse (next test) gives
        // null.
        assertEquals("", ResponseBaseBean.toBean("{}").getMsg());
    }

    @Test
    public void badTextGivesEmptyBean() {
        ResponseBaseBean bean = ResponseBaseBean.toBean("not json");
        assertNull(bean.getMsg());
        assertNull(bean.getResult());
        assertFalse(bean.isOk());
        assertFalse(bean.objectToBean());
        assertEquals("", bean.objectToString());
    }
}
