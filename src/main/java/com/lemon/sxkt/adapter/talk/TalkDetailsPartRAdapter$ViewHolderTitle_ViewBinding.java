/*
 * Binds the seven view fields of TalkDetailsPartRAdapter.ViewHolderTitle, the holder for TYPE_TOP
 * rows inflated from view_talk_part_detail_top, and nulls them all in unbind. ButterKnife.bind in
 * the holder's constructor builds this object, so the lookups run once per created holder, not
 * once per bind.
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
import com.lemon.sxkt.view.TalkImgView;

public class TalkDetailsPartRAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private TalkDetailsPartRAdapter.ViewHolderTitle target;

  @UiThread
  public TalkDetailsPartRAdapter$ViewHolderTitle_ViewBinding(
      TalkDetailsPartRAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    target.tvTalkDetailsName = Utils.findRequiredViewAsType(source, R.id.tvTalkDetailsName, "field 'tvTalkDetailsName'", TextView.class);
    target.tvTalkDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvTalkDetailsTime, "field 'tvTalkDetailsTime'", TextView.class);
    // Every lookup is required. If the layout lacks any of these ids, or the view there has
    // another class (talkImgView must be a TalkImgView), construction throws IllegalStateException
    // naming the field.
    target.layoutTalkDetailsContent = Utils.findRequiredViewAsType(source, R.id.layoutTalkDetailsContent, "field 'layoutTalkDetailsContent'", LinearLayout.class);
    target.tvTalkDetailsContentImg = Utils.findRequiredViewAsType(source, R.id.tvTalkDetailsContentImg, "field 'tvTalkDetailsContentImg'", TextView.class);
    target.tvTalkDetailsContent = Utils.findRequiredViewAsType(source, R.id.tvTalkDetailsContent, "field 'tvTalkDetailsContent'", TextView.class);
    target.talkImgView = Utils.findRequiredViewAsType(source, R.id.talkImgView, "field 'talkImgView'", TalkImgView.class);
    target.tvTalkDetailsReplay = Utils.findRequiredViewAsType(source, R.id.tvTalkDetailsReplay, "field 'tvTalkDetailsReplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsPartRAdapter.ViewHolderTitle target = this.target;
    // unbind may run only once per binding; the check below turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTalkDetailsName = null;
    target.tvTalkDetailsTime = null;
    target.layoutTalkDetailsContent = null;
    target.tvTalkDetailsContentImg = null;
    target.tvTalkDetailsContent = null;
    target.talkImgView = null;
    target.tvTalkDetailsReplay = null;
  }
}
