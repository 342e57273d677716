/*
 * Binds PhoneVerfyActivity's six view fields and routes clicks on the timer text and the clear
 * icon to its single onClick method. Construction searches one root view and throws on a missing
 * id or a view of the wrong class. The two clickable views are kept so that unbind can null the
 * activity's fields and then detach both listeners. A second unbind throws because the stored
 * activity has already been cleared.
 */
package com.lemon.sxkt.activity.energy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.edit.PhoneEdittext;
import com.lemon.sxkt.view.edit.VerificationCodeInput;

public class PhoneVerfyActivity_ViewBinding implements Unbinder {
  private PhoneVerfyActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity's fields are nulled.
   */
  private View tvUserBindTimeView;

  private View imvBindClearView;

  public PhoneVerfyActivity_ViewBinding(PhoneVerfyActivity target) {
    // The activity's content must already be set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerfyActivity_ViewBinding(final PhoneVerfyActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.etBindPhone, "field 'etBindPhone'", PhoneEdittext.class);
    target.etUserBindCode = Utils.findRequiredViewAsType(source, R.id.etUserBindCode, "field 'etUserBindCode'", VerificationCodeInput.class);
    // The quoted text names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.tvUserBindTime, "field 'tvUserBindTime' and method 'onClick'");
    target.tvUserBindTime = Utils.castView(view, R.id.tvUserBindTime, "field 'tvUserBindTime'", TextView.class);
    tvUserBindTimeView = view;
    // Both listeners call the same onClick, which tells the views apart by id. The debouncing
    // wrapper drops rapid repeated clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imvBindClear, "field 'imvBindClear' and method 'onClick'");
    target.imvBindClear = Utils.castView(view, R.id.imvBindClear, "field 'imvBindClear'", ImageView.class);
    imvBindClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUserBindError = Utils.findRequiredViewAsType(source, R.id.tvUserBindError, "field 'tvUserBindError'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneVerfyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.etBindPhone = null;
    target.etUserBindCode = null;
    target.tvUserBindTime = null;
    target.imvBindClear = null;
    target.tvUserBindError = null;

    // Removing the listeners releases the anonymous classes that still reference the activity.
    tvUserBindTimeView.setOnClickListener(null);
    tvUserBindTimeView = null;
    imvBindClearView.setOnClickListener(null);
    imvBindClearView = null;
  }
}
