/*
 * Binds the tvItemTitle TextView of TalkDetailsPartRAdapter.ViewHolderReplayTitle, the holder the
 * adapter creates for TYPE_REPLAY_TITLE rows, and releases it in unbind.
 */
package com.lemon.sxkt.adapter.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TalkDetailsPartRAdapter$ViewHolderReplayTitle_ViewBinding implements Unbinder {
  private TalkDetailsPartRAdapter.ViewHolderReplayTitle target;

  @UiThread
  public TalkDetailsPartRAdapter$ViewHolderReplayTitle_ViewBinding(
      TalkDetailsPartRAdapter.ViewHolderReplayTitle target, View source) {
    this.target = target;

    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsPartRAdapter.ViewHolderReplayTitle target = this.target;
    // this.target is cleared before the fields, so unbind works only once; a later call throws
    // IllegalStateException rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTitle = null;
  }
}
