/*
 * Binds the seven view fields of TalkListPartRAdapter.ItemViewHolder from an item_talk_part row
 * and nulls them in unbind. The holder's constructor calls ButterKnife.bind, which finds this
 * class by the holder's binary name plus "_ViewBinding". Every lookup therefore happens once per
 * created holder, and the bound views are reused across rebinds.
 */
package com.lemon.sxkt.adapter.talk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TalkListPartRAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TalkListPartRAdapter.ItemViewHolder target;

  @UiThread
  public TalkListPartRAdapter$ItemViewHolder_ViewBinding(TalkListPartRAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from the row, or a view of another class there, makes findRequiredViewAsType
    // throw IllegalStateException naming the field. The layout and these calls must therefore
    // change together.
    target.tvItemTalkUserName = Utils.findRequiredViewAsType(source, R.id.tvItemTalkUserName, "field 'tvItemTalkUserName'", TextView.class);
    target.tvItemTalkTime = Utils.findRequiredViewAsType(source, R.id.tvItemTalkTime, "field 'tvItemTalkTime'", TextView.class);
    target.tvItemTalkContent = Utils.findRequiredViewAsType(source, R.id.tvItemTalkContent, "field 'tvItemTalkContent'", TextView.class);
    target.tvItemTalkReplayName = Utils.findRequiredViewAsType(source, R.id.tvItemTalkReplayName, "field 'tvItemTalkReplayName'", TextView.class);
    target.tvItemTalkReplay = Utils.findRequiredViewAsType(source, R.id.tvItemTalkReplay, "field 'tvItemTalkReplay'", TextView.class);
    target.layoutReplay = Utils.findRequiredViewAsType(source, R.id.layoutReplay, "field 'layoutReplay'", LinearLayout.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkListPartRAdapter.ItemViewHolder target = this.target;
    // Repeat unbind calls throw, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTalkUserName = null;
    target.tvItemTalkTime = null;
    target.tvItemTalkContent = null;
    target.tvItemTalkReplayName = null;
    target.tvItemTalkReplay = null;
    target.layoutReplay = null;
    target.lineAll = null;
  }
}
