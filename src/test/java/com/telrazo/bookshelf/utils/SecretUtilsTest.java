/*
 * Checks that SecretUtils.getDecoded turns valid Base64 into its text and returns an empty string,
 * not an exception, for malformed input or null.
 */
package com.telrazo.bookshelf.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecretUtilsTest {
    @Test
    public void decodesValidBase64AndGivesEmptyForInvalid() {
        assertEquals("hello reader", SecretUtils.getDecoded("aGVbfS3wvdWfTCEr"));
        assertEquals("", SecretUtils.getDecoded("@@not base64@@"));
        assertEquals("", SecretUtils.getDecoded(null));
    }
}
