/*
 * Connects the four view fields of TalkDetailsPartRAdapter.ViewHolderContent to views in an
 * inflated reply row, and disconnects them again in unbind. The constructor runs from
 * ButterKnife.bind in the holder's constructor, which finds this class by the holder's binary name
 * plus "_ViewBinding".
 */
package com.lemon.sxkt.adapter.talk;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;

public class TalkDetailsPartRAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private TalkDetailsPartRAdapter.ViewHolderContent target;

  @UiThread
  public TalkDetailsPartRAdapter$ViewHolderContent_ViewBinding(
      TalkDetailsPartRAdapter.ViewHolderContent target, View source) {
    this.target = target;

    // If the id is absent from source, or the view there has another class, findRequiredViewAsType
    // throws IllegalStateException naming the field, so the layout must contain all four ids.
    target.txtPartContentImg = Utils.findRequiredViewAsType(source, R.id.txt_part_content_img, "field 'txtPartContentImg'", TextView.class);
    target.lineContentImg = Utils.findRequiredViewAsType(source, R.id.lineContentImg, "field 'lineContentImg'", HorizontalScrollView.class);
    target.txtPartContent = Utils.findRequiredViewAsType(source, R.id.txt_part_content, "field 'txtPartContent'", TextView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsPartRAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPartContentImg = null;
    target.lineContentImg = null;
    target.txtPartContent = null;
    target.lineAll = null;
  }
}
