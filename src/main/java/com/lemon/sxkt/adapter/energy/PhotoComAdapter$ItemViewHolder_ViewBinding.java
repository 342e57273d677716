/*
 * Connects PhotoComAdapter.ItemViewHolder to its inflated row. The constructor finds the photo
 * ImageView and the delete ImageView by id in source and stores them in the holder, and unbind
 * clears both fields.
 */
package com.lemon.sxkt.adapter.energy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PhotoComAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PhotoComAdapter.ItemViewHolder target;

  @UiThread
  public PhotoComAdapter$ItemViewHolder_ViewBinding(PhotoComAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id, naming the field in its
    // message, so a layout that drops either view fails as soon as a holder is created.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photoImageView, "field 'photoImageView'", ImageView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.deleteImageView, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoComAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.deleteImageView = null;
  }
}
