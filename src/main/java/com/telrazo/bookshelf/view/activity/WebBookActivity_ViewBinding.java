/*
 * Binds WebBookActivity's view fields by looking up each id in a source view and casting it to the
 * field's type, and nulls them again in unbind. ButterKnife.bind(Activity) in initData reaches
 * this class and passes the activity's decor view as the source.
 */
package com.telrazo.bookshelf.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrazo.bookshelf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WebBookActivity_ViewBinding implements Unbinder {
  private WebBookActivity target;

  @UiThread
  public WebBookActivity_ViewBinding(WebBookActivity target) {
    // Uses the whole window's decor view so that every id in the inflated content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBookActivity_ViewBinding(WebBookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
    target.mlWebLayout = Utils.findRequiredViewAsType(source, R.id.lWebLayout, "field 'mlWebLayout'", LinearLayout.class);
    target.btnTranscod = Utils.findRequiredViewAsType(source, R.id.btnTranscod, "field 'btnTranscod'", AppCompatButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", AppCompatImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", AppCompatImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBookActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine fields set in the constructor so the activity no longer holds these views.
    target.toolbar = null;
    target.tvUrl = null;
    target.mlWebLayout = null;
    target.btnTranscod = null;
    target.ivClose = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivRefresh = null;
    target.smartRefreshLayout = null;
  }
}
