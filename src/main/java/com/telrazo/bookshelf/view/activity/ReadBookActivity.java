/*
 * Does the same as the bookshelf screen: the platform onCreate first, then Guardian.hook with this
 * activity, and no layout of its own.
 */
package com.telrazo.bookshelf.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telrazo.bookshelf.Guardian;

/**
 * The reader screen that the splash goes on to. Its own screen is outside this build.
 */
public class ReadBookActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Guardian.hook(this);
    }
}
