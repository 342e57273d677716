/*
 * Binds views of an AddTalkPartActivity layout into that activity's fields and sends clicks on
 * three of them to its putContent method. The constructor finds each view by id under a source
 * view, which is the window's decor view by default, using ButterKnife's required lookups. The
 * three clickable views are also kept in this object so that unbind can detach their listeners.
 * unbind then clears every field it set; calling it a second time throws, because the target
 * reference is already gone.
 */
package com.lemon.sxkt.activity.talk;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.QqEmoticonsKeyBoard;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;
import com.lemon.sxkt.view.ViewTop;

public class AddTalkPartActivity_ViewBinding implements Unbinder {
  private AddTalkPartActivity target;

  /**
   * This field and the two below it are kept only so unbind can remove the click listeners it
   * attached.
   */
  private View layoutTalkRecordingClickView;

  private View tvTalkAddSubmitClickView;

  private View tvTalkAddImgUpClickView;

  public AddTalkPartActivity_ViewBinding(AddTalkPartActivity target) {
    // Searches the whole window content by using the decor view as the source view.
    this(target, target.getWindow().getDecorView());
  }

  public AddTalkPartActivity_ViewBinding(final AddTalkPartActivity target, View source) {
    this.target = target;

    View view;
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.viewEditNumContent = Utils.findRequiredViewAsType(source, R.id.viewEditNumContent, "field 'viewEditNumContent'", EmoticonsEditText.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ekBar, "field 'ekBar'", QqEmoticonsKeyBoard.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerViewTab'", RecyclerView.class);
    // Looked up as a plain View first because this one view is both stored in a field and given a
    // click listener; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layoutTalkRecording, "field 'layoutTalkRecording' and method 'putContent'");
    target.layoutTalkRecording = Utils.castView(view, R.id.layoutTalkRecording, "field 'layoutTalkRecording'", RelativeLayout.class);
    layoutTalkRecordingClickView = view;
    // ButterKnife's debouncing listener drops a click that comes in before the previous one has
    // been handled, so putContent is not run twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call the same putContent, so the activity has to tell them
        // apart through v.
        target.putContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTalkAddSubmit, "field 'tvTalkAddSubmit' and method 'putContent'");
    target.tvTalkAddSubmit = Utils.castView(view, R.id.tvTalkAddSubmit, "field 'tvTalkAddSubmit'", TextView.class);
    tvTalkAddSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.putContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTalkAddImgUp, "field 'tvTalkAddImgUp' and method 'putContent'");
    target.tvTalkAddImgUp = Utils.castView(view, R.id.tvTalkAddImgUp, "field 'tvTalkAddImgUp'", TextView.class);
    tvTalkAddImgUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.putContent(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddTalkPartActivity target = this.target;
    // Makes unbind one-shot: a second call fails loudly instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the guard above.
    this.target = null;

    target.photoRecyclerView = null;
    target.viewTop = null;
    target.viewEditNumContent = null;
    target.ekBar = null;
    target.nestedScrollView = null;
    target.recyclerViewTab = null;
    target.layoutTalkRecording = null;
    target.tvTalkAddSubmit = null;
    target.tvTalkAddImgUp = null;

    // Removing the listener matters because each anonymous listener holds the activity, which
    // would otherwise stay reachable from the view.
    layoutTalkRecordingClickView.setOnClickListener(null);
    layoutTalkRecordingClickView = null;
    tvTalkAddSubmitClickView.setOnClickListener(null);
    tvTalkAddSubmitClickView = null;
    tvTalkAddImgUpClickView.setOnClickListener(null);
    tvTalkAddImgUpClickView = null;
  }
}
