/*
 * Connects PopComPhoto to its inflated layout. The constructor finds the three rows by id and
 * stores them both in the target's fields and in its own. It then attaches ButterKnife debouncing
 * click listeners that forward to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.lemon.sxkt.pop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class PopComPhoto_ViewBinding implements Unbinder {
  private PopComPhoto target;

  private View lineCameraView;

  private View lineVoiceView;

  private View linePhotoView;

  public PopComPhoto_ViewBinding(final PopComPhoto target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.lineCamera, "field 'lineCamera' and method 'onViewClicked'");
    target.lineCamera = Utils.castView(view, R.id.lineCamera, "field 'lineCamera'", LinearLayout.class);
    // A private reference is kept so unbind can still remove the listener after the target's field
    // has been cleared.
    lineCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineVoice, "field 'lineVoice' and method 'onViewClicked'");
    target.lineVoice = Utils.castView(view, R.id.lineVoice, "field 'lineVoice'", LinearLayout.class);
    lineVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linePhoto, "field 'linePhoto' and method 'onViewClicked'");
    target.linePhoto = Utils.castView(view, R.id.linePhoto, "field 'linePhoto'", LinearLayout.class);
    linePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PopComPhoto target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineCamera = null;
    target.lineVoice = null;
    target.linePhoto = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the popup object is no longer reachable through its views.
    lineCameraView.setOnClickListener(null);
    lineCameraView = null;
    lineVoiceView.setOnClickListener(null);
    lineVoiceView = null;
    linePhotoView.setOnClickListener(null);
    linePhotoView = null;
  }
}
