/*
 * Looks up the four views by id, by default in the activity's decor view, and stores them in the
 * activity's fields. unbind clears the same four fields. A second unbind throws an
 * IllegalStateException because the target has already been set to null.
 */
package com.lemon.sxkt.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.camera_surfaceview, "field 'surfaceView'", CameraSurfaceView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.time, "field 'textView'", TextView.class);
    target.imageScan = Utils.findRequiredViewAsType(source, R.id.image_scan, "field 'imageScan'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.surfaceView = null;
    target.textView = null;
    target.imageScan = null;
  }
}
