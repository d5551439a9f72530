/*
 * Resolves colour resources to ARGB ints through ContextCompat, which uses the given context's
 * configuration when it picks the resource value.
 */
package com.telrazo.bookshelf.utils.theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telrazo.bookshelf.R;

/**
 * The app's theme colours.
 */
public class ThemeStore {
    public static int backgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.background);
    }

    public static int accentColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorAccent);
    }
}
