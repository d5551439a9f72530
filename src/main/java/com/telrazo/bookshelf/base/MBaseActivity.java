/*
 * Gives each screen a fixed setup sequence run from onCreate, right after the platform's own
 * onCreate. It also holds a presenter field typed by T. Short-toast helpers take either a string
 * resource or text.
 */
package com.telrazo.bookshelf.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: keeps the presenter from initInjector(), then builds the screen in
 * the order onCreateActivity, initData, bindView, firstRequest.
 */
public abstract class MBaseActivity<T> extends AppCompatActivity {
    protected T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is set before any other step, so onCreateActivity and the later steps can
        // already use mPresenter.
        mPresenter = initInjector();
        onCreateActivity();
        initData();
        bindView();
        // firstRequest runs last, after the views are bound, so whatever it starts can show its
        // results in them.
        firstRequest();
    }

    protected abstract T initInjector();

    /** Sets the layout. */
    protected abstract void onCreateActivity();

    /** Reads the Intent and binds the views of the layout. */
    protected abstract void initData();

    protected abstract void bindView();

    protected abstract void firstRequest();

    /** Whether a swipe from the edge closes the screen. */
    public boolean isSupportSwipeBack() {
        // Subclasses override this to turn the gesture off; the default allows it.
        return true;
    }

    public void toast(int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
