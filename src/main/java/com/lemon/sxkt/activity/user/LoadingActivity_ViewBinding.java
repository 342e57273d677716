/*
 * Binds LoadingActivity's pager, indicator list and start text from a root view, and routes clicks
 * on the start text to target.start through a debouncing listener. unbind() reverses this by
 * clearing the fields and removing the listener, and it can be called only once.
 */
package com.lemon.sxkt.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  /**
   * Kept so unbind() can remove the click listener that holds a reference to the activity.
   */
  private View tvLoadStartView;

  /**
   * Uses the window's decor view as the root, so all three ids must exist in the activity's
   * content layout or the lookup throws.
   */
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is first taken as a plain View so the same reference can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.tvLoadStart, "field 'tvLoadStart' and method 'start'");
    target.tvLoadStart = Utils.castView(view, R.id.tvLoadStart, "field 'tvLoadStart'", TextView.class);
    tvLoadStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind() throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.tvLoadStart = null;

    tvLoadStartView.setOnClickListener(null);
    tvLoadStartView = null;
  }
}
