/*
 * Connects the photo cell holder to its photo and delete ImageViews in the item layout, and lets
 * unbind detach both so the holder no longer refers to them.
 */
package com.lemon.sxkt.adapter.talk;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PhotoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ItemViewHolder target;

  @UiThread
  public PhotoAdapter$ItemViewHolder_ViewBinding(PhotoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id, so both views must exist in the item layout.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photoImageView, "field 'photoImageView'", ImageView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.deleteImageView, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.deleteImageView = null;
  }
}
