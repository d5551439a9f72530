/*
 * Keeps at most one overlay per instance. showAssetMarkdown removes any earlier overlay and adds a
 * ScrollView over the activity's content frame, and dismiss takes it out again. onKeyDown lets the
 * activity send back presses here before handling them itself.
 */
package com.telrazo.bookshelf.widget.modialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrazo.bookshelf.R;
import com.telrazo.bookshelf.ad.ADUtils;

/**
 * Shows text over the whole activity until it is dismissed or back is pressed.
 */
public class MoDialogHUD {
    private final Activity activity;
    private ScrollView shown;

    public MoDialogHUD(Activity activity) {
        this.activity = activity;
    }

    /** Shows an asset's text (Markdown shown as written). */
    public void showAssetMarkdown(String assetName) {
        // Removing the previous overlay first means repeated calls never stack views.
        dismiss();
        // 16 dp turned into pixels and cut to an int; at density 2.0 the padding is 32 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView text = new TextView(activity);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(ContextCompat.getColor(activity, R.color.text));
        // readTxtFileFromAsset gives null for an empty or unknown asset name, as ADUtilsTest
        // shows, and the overlay then shows no text.
        text.setText(ADUtils.readTxtFileFromAsset(activity, assetName));
        shown = new ScrollView(activity);
        shown.setBackgroundColor(ContextCompat.getColor(activity, R.color.background));
        // Clickable, so touches stop at the overlay and don't reach the views beneath it.
        shown.setClickable(true);
        shown.addView(text);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(shown, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (shown != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            // Clearing the field makes a second dismiss, and a later back press, a no-op.
            shown = null;
        }
    }

    /** Back closes what is shown; returns whether the key was taken. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back with an overlay showing is taken; any other key, or back with nothing shown,
        // returns false so the activity handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && shown != null) {
            dismiss();
            return true;
        }
        return false;
    }
}
