/*
 * ButterKnife binding that finds the title bar, the camera SurfaceView, the viewfinder overlay and
 * the torch icon in the scanner's view tree and assigns them to the activity's fields. Each lookup
 * is required, so a layout missing one of these ids fails at bind time instead of later. unbind
 * nulls all four fields and drops the activity reference, and it may run only once per binding.
 */
package com.lemon.sxkt.activity.mine;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class ZXingQRcodeActivity_ViewBinding implements Unbinder {
  private ZXingQRcodeActivity target;

  @UiThread
  public ZXingQRcodeActivity_ViewBinding(ZXingQRcodeActivity target) {
    // The default source is the window's decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXingQRcodeActivity_ViewBinding(ZXingQRcodeActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.ivTorch = Utils.findRequiredViewAsType(source, R.id.ivTorch, "field 'ivTorch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXingQRcodeActivity target = this.target;
    // Clearing target on the first call makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.surfaceView = null;
    target.viewfinderView = null;
    target.ivTorch = null;
  }
}
