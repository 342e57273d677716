/*
 * Attaches a SearchSchoolAdapter.ViewItemHolder to its row: the constructor resolves the required
 * views tvItemTitle as a TextView and layoutContent as a LinearLayout from the source view, and
 * unbind sets both holder fields back to null.
 */
package com.lemon.sxkt.adapter.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class SearchSchoolAdapter$ViewItemHolder_ViewBinding implements Unbinder {
  private SearchSchoolAdapter.ViewItemHolder target;

  @UiThread
  public SearchSchoolAdapter$ViewItemHolder_ViewBinding(SearchSchoolAdapter.ViewItemHolder target,
      View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSchoolAdapter.ViewItemHolder target = this.target;
    // Target is cleared first, so the bindings can be released once and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
    target.layoutContent = null;
  }
}
