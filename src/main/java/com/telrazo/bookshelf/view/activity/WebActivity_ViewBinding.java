/*
 * Sets WebActivity's toolbar, web layout container and refresh layout fields from the layout and
 * clears them again on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing id or a view of the wrong type fails while the binding is being
 * constructed.
 */
package com.telrazo.bookshelf.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrazo.bookshelf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mlWebLayout = Utils.findRequiredViewAsType(source, R.id.lWebLayout, "field 'mlWebLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // unbind works only once: it drops the target reference before nulling the three fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mlWebLayout = null;
    target.smartRefreshLayout = null;
  }
}
