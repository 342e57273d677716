/*
 * Butter Knife binder for SuggestionModifyActivity. The constructor looks up each required view
 * under the source view, casts it and stores it in the activity's fields. It also routes clicks on
 * the submit button to toSubmit. unbind reverses this by clearing the fields and the click
 * listener.
 */
package com.lemon.sxkt.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.edit.ScrollEditText;

public class SuggestionModifyActivity_ViewBinding implements Unbinder {
  private SuggestionModifyActivity target;

  private View view7f090045;

  public SuggestionModifyActivity_ViewBinding(SuggestionModifyActivity target) {
    // With no source given, views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionModifyActivity_ViewBinding(final SuggestionModifyActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.etSuggestionsContent = Utils.findRequiredViewAsType(source, R.id.etSuggestionsContent, "field 'etSuggestionsContent'", ScrollEditText.class);
    target.etSuggestionsPhone = Utils.findRequiredViewAsType(source, R.id.etSuggestionsPhone, "field 'etSuggestionsPhone'", EditText.class);
    // The submit button is bound as a field and also gets a click handler, so the view is kept in
    // view7f090045 for unbind to detach.
    view = Utils.findRequiredView(source, R.id.btnSuggSubmit, "field 'btnSuggSubmit' and method 'toSubmit'");
    target.btnSuggSubmit = Utils.castView(view, R.id.btnSuggSubmit, "field 'btnSuggSubmit'", Button.class);
    view7f090045 = view;
    // Butter Knife's debouncing listener wraps the click before it reaches toSubmit, which applies
    // its own AntiShake check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSubmit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionModifyActivity target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.etSuggestionsContent = null;
    target.etSuggestionsPhone = null;
    target.btnSuggSubmit = null;

    // The listener is removed so the button no longer refers to the activity once unbinding is
    // done.
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
  }
}
