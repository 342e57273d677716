/*
 * Fills AccountActivity's four view fields by looking up their ids under a root view. By default
 * that root is the window's decor view. unbind later clears the same fields.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has another type; the field
 * description string goes into that error message.
 */
package com.lemon.sxkt.activity.mine.account;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.account.ViewAccount;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  public AccountActivity_ViewBinding(AccountActivity target) {
    // Passing the decor view makes the lookup search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewAccount = Utils.findRequiredViewAsType(source, R.id.viewAccount, "field 'viewAccount'", ViewAccount.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw rather than run
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.viewTop = null;
    target.viewAccount = null;
    target.commonTabLayout = null;
    target.viewPager = null;
  }
}
