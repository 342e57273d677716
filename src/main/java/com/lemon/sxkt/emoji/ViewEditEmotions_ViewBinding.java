/*
 * Looks up the edit field and the counter by resource id inside the inflated view and assigns them
 * to the widget's fields, throwing if either view is absent or has the wrong type. unbind nulls
 * both fields and forgets the widget.
 */
package com.lemon.sxkt.emoji;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;

public class ViewEditEmotions_ViewBinding implements Unbinder {
  private ViewEditEmotions target;

  public ViewEditEmotions_ViewBinding(ViewEditEmotions target) {
    // With one argument, the widget itself is the root that is searched.
    this(target, target);
  }

  public ViewEditEmotions_ViewBinding(ViewEditEmotions target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EmoticonsEditText.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewEditEmotions target = this.target;
    // A second unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.txtNum = null;
  }
}
