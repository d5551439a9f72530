/*
 * Decodes a Base64 string into text, returning an empty string if decoding throws.
 */
package com.telrazo.bookshelf.utils;

import android.util.Base64;

public class SecretUtils {

    public static String getDecoded(String secretkey) {
        try {
            return new String(Base64.decode(secretkey,Base64.DEFAULT));
        } catch (Exception ignored) {
            return "";
        }
    }
}
