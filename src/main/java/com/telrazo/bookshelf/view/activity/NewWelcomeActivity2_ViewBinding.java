/*
 * Sets NewWelcomeActivity2's three view fields from the layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup is required, so a
 * missing id or a view of the wrong type fails while the binding is being constructed.
 */
package com.telrazo.bookshelf.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrazo.bookshelf.R;

public class NewWelcomeActivity2_ViewBinding implements Unbinder {
  private NewWelcomeActivity2 target;

  public NewWelcomeActivity2_ViewBinding(NewWelcomeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWelcomeActivity2_ViewBinding(NewWelcomeActivity2 target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mlJumpLayout = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'mlJumpLayout'", RelativeLayout.class);
    target.mRlADParentLayout = Utils.findRequiredViewAsType(source, R.id.spreadlayout, "field 'mRlADParentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewWelcomeActivity2 target = this.target;
    // unbind works only once: it drops the target reference before nulling the view fields, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.mlJumpLayout = null;
    target.mRlADParentLayout = null;
  }
}
