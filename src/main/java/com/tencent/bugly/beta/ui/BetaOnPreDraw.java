/*
 * Adjusts views just before they are drawn, choosing one of three jobs by the type passed to the
 * constructor, with the views and values for that job passed as positional arguments. The title
 * job stretches a text view to a fixed aspect ratio and swaps its "loading" text for a title
 * drawable once one can be built. The button job paints normal and pressed backgrounds one time,
 * and the content job caps a tall container's height. Only the title job removes itself; the other
 * jobs stay registered and run on every pre-draw pass. Any exception, including a cast error from
 * wrongly ordered arguments, cancels that draw pass.
 */
package com.tencent.bugly.beta.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.tencent.bugly.beta.global.a;
import com.tencent.bugly.beta.global.c;
import com.tencent.bugly.beta.global.e;
import com.tencent.bugly.proguard.aa;

public class BetaOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Holds the animated text for the title job, from "loading" (7 chars) up to "loading..." (10
     * chars).
     */
    StringBuilder loadText;
    /**
     * The argument array is changeable: the button job clears index 2 so it paints only once.
     */
    final Object[] args;
    /**
     * Time of the last loading-text step, shared across calls so the text advances at most every
     * 300 ms.
     */
    long lastTime;
    final int type;

    public static final int TYPE_BASE_BTN = 2;

    public static final int TYPE_CONTENT_SCROLL = 3;

    public static final int TYPE_UPGRADE_TITLE = 1;

    public BetaOnPreDraw(int type, Object... args) {
        this.loadText = new StringBuilder("loading");
        this.type = type;
        this.args = args;
    }

    @Override
    public boolean onPreDraw() {
        try {
            if (this.type == TYPE_UPGRADE_TITLE) {
                UpgradeDialog upgradeDialog = (UpgradeDialog) this.args[0];
                TextView textView = (TextView) this.args[1];
                Bitmap bitmap = (Bitmap) this.args[2];
                int style = (Integer) this.args[3];
                int width = textView.getMeasuredWidth();
                // Height is 3/7 of the width, so a 700 px wide title becomes 300 px tall.
                int height = (int) (width * 0.42857142857142855d);
                textView.setHeight(height);
                // The drawable is cached on the dialog, so once it is built this listener only
                // removes itself.
                if (upgradeDialog.titleDrawable == null) {
                    if (style == 2) {
                        upgradeDialog.titleDrawable = a.a(bitmap, width, height, a.a(e.b.v, 6.0f));
                    } else {
                        upgradeDialog.titleDrawable = a.a(bitmap, width, height, a.a(e.b.v, 0.0f));
                    }
                    if (upgradeDialog.titleDrawable != null) {
                        textView.setText("");
                        textView.setBackgroundDrawable(upgradeDialog.titleDrawable);
                        // Once the image is shown, the listener is detached so it stops running on
                        // later passes.
                        textView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                }
                // animate the "loading..." text while the title image is not ready
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - this.lastTime > 300) {
                    this.lastTime = currentTimeMillis;
                    // Steps go 8, 9, then 10 chars; the next step after "loading..." resets to
                    // "loading".
                    if (this.loadText.length() > 9) {
                        this.loadText = new StringBuilder("loading");
                    } else {
                        this.loadText.append(".");
                    }
                    textView.setText(this.loadText.toString());
                }
                return true;
            }
            if (this.type == TYPE_BASE_BTN) {
                // Index 2 acts as a one-time flag; it is zeroed below after the first successful
                // paint.
                if ((Integer) this.args[2] > 0) {
                    int style = (Integer) this.args[0];
                    TextView button = (TextView) this.args[1];
                    int measuredWidth = button.getMeasuredWidth();
                    int measuredHeight = button.getMeasuredHeight();
                    // On a 1080x1920 screen this limit is 829440 px², so a larger or not yet
                    // measured button is skipped and retried on the next pass.
                    int maxArea = (int) (e.b.E.widthPixels * e.b.E.heightPixels * 0.4f);
                    // only draw when the button has a size and is not larger than 40% of the screen area
                    if (measuredWidth != 0 && measuredHeight != 0 && measuredWidth * measuredHeight <= maxArea) {
                        this.args[2] = 0;
                        Paint paint = new Paint();
                        paint.setStyle(Paint.Style.FILL);
                        paint.setAntiAlias(true);
                        int outerRadius;
                        int innerRadius;
                        if (style == 2) {
                            outerRadius = 8;
                            innerRadius = 7;
                        } else {
                            outerRadius = 0;
                            innerRadius = 0;
                        }
                        paint.setColor(Color.LTGRAY);
                        Bitmap normalBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(normalBitmap);
                        RectF rectF = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
                        canvas.drawRoundRect(rectF, outerRadius, outerRadius, paint);
                        paint.setColor(Color.WHITE);
                        // The white fill is inset by 2 px over the light gray one, which leaves a
                        // 2 px gray border in the normal state.
                        RectF innerRect = new RectF(2.0f, 2.0f, measuredWidth - 2.0f, measuredHeight - 2.0f);
                        canvas.drawRoundRect(innerRect, innerRadius, innerRadius, paint);
                        paint.setColor(Color.LTGRAY);
                        Bitmap pressedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                        // The pressed bitmap is a solid light gray fill with no inner white area.
                        new Canvas(pressedBitmap).drawRoundRect(rectF, outerRadius, outerRadius, paint);
                        BitmapDrawable normalDrawable = new BitmapDrawable(normalBitmap);
                        BitmapDrawable pressedDrawable = new BitmapDrawable(pressedBitmap);
                        button.setBackgroundDrawable(normalDrawable);
                        // Both drawables go to c together with the value 1.
                        button.setOnTouchListener(new c(1, pressedDrawable, normalDrawable));
                    }
                }
                return true;
            }
            if (this.type == TYPE_CONTENT_SCROLL) {
                ViewGroup viewGroup = (ViewGroup) this.args[0];
                // If the measured height is above what a.a gives for 158, the height is fixed to
                // what it gives for 200.
                if (viewGroup.getMeasuredHeight() > a.a((Context) this.args[1], 158.0f)) {
                    ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                    layoutParams.height = a.a((Context) this.args[1], 200.0f);
                    viewGroup.setLayoutParams(layoutParams);
                }
                return true;
            }
            // Any other type cancels the draw pass every time.
            return false;
        } catch (Exception ex) {
            // The stack trace is printed only when aa.a returns false for this exception.
            if (!aa.a(ex)) {
                ex.printStackTrace();
            }
            return false;
        }
    }
}
