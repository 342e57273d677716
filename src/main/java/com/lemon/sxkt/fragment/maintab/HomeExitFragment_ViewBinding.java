/*
 * Links HomeExitFragment's four view fields to views found by id in its inflated layout, and
 * routes notice icon clicks to onViewClicked. unbind nulls those fields and removes the listener,
 * and may run only once per binding.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.stx.xhb.xbanner.XBanner;

public class HomeExitFragment_ViewBinding implements Unbinder {
  private HomeExitFragment target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View imgNoticView;

  @UiThread
  public HomeExitFragment_ViewBinding(final HomeExitFragment target, View source) {
    this.target = target;

    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.recyclerViewCourse, "field 'recyclerViewCourse'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_notic, "field 'imgNotic' and method 'onViewClicked'");
    target.imgNotic = Utils.castView(view, R.id.img_notic, "field 'imgNotic'", ImageView.class);
    imgNoticView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly before passing
    // them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeExitFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCourse = null;
    target.imgNotic = null;
    target.swipeRefreshLayout = null;
    target.xbanner = null;

    imgNoticView.setOnClickListener(null);
    imgNoticView = null;
  }
}
