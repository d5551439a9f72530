package com.telrazo.bookshelf.view.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reader screen that the splash goes on to. Its own screen is outside this build.
 */
public class ReadBookActivity extends AppCompatActivity {
}
