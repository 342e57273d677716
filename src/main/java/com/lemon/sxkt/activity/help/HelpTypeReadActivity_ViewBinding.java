/*
 * Connects HelpTypeReadActivity's annotated fields to views looked up by id under a root view. It
 * sends clicks on the go button to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener and refuses to run a second time.
 */
package com.lemon.sxkt.activity.help;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

public class HelpTypeReadActivity_ViewBinding implements Unbinder {
  private HelpTypeReadActivity target;

  private View btnGoView;

  public HelpTypeReadActivity_ViewBinding(HelpTypeReadActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public HelpTypeReadActivity_ViewBinding(final HelpTypeReadActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or has the wrong type, and the quoted text
    // names the field.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
    View view;
    // One lookup serves both the btnGo field and the click handler. castView then checks that the
    // view is a Button before assigning it.
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpTypeReadActivity target = this.target;
    // target is nulled before the views are released, so repeating the call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.btnGo = null;
    target.swipeRecyclerView = null;
    target.lineAll = null;

    // The listener is removed from the stored view, so the view no longer calls back into the
    // released activity.
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
