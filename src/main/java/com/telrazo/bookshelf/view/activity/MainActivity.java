package com.telrazo.bookshelf.view.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bookshelf screen that the splash goes on to. Its own screen is outside this build.
 */
public class MainActivity extends AppCompatActivity {
}
