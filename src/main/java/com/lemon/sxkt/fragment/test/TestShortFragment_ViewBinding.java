/*
 * Binds the fragment's view fields and the voice button click for TestShortFragment. The
 * constructor looks up each required view by id and casts it to the field type. The voice layout
 * gets a debouncing listener that calls startVoice. unbind clears every field and the listener,
 * and a second unbind throws IllegalStateException.
 */
package com.lemon.sxkt.fragment.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.edit.ScrollEditText;
import com.lemon.sxkt.view.test.ViewTestResult;

public class TestShortFragment_ViewBinding implements Unbinder {
  private TestShortFragment target;

  private View llTestDoShortVoiceView;

  public TestShortFragment_ViewBinding(final TestShortFragment target, View source) {
    this.target = target;

    View view;
    target.tvTestStem = Utils.findRequiredViewAsType(source, R.id.tvTestStem, "field 'tvTestStem'", TextView.class);
    target.viewTestResult = Utils.findRequiredViewAsType(source, R.id.viewTestResult, "field 'viewTestResult'", ViewTestResult.class);
    target.etTestDoShort = Utils.findRequiredViewAsType(source, R.id.etTestDoShort, "field 'etTestDoShort'", ScrollEditText.class);
    target.layoutTestDoShort = Utils.findRequiredViewAsType(source, R.id.layoutTestDoShort, "field 'layoutTestDoShort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llTestDoShortVoice, "field 'llTestDoShortVoice' and method 'startVoice'");
    target.llTestDoShortVoice = Utils.castView(view, R.id.llTestDoShortVoice, "field 'llTestDoShortVoice'", LinearLayout.class);
    // Kept so unbind can remove the click listener after the fragment field is cleared.
    llTestDoShortVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVoice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestShortFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestStem = null;
    target.viewTestResult = null;
    target.etTestDoShort = null;
    target.layoutTestDoShort = null;
    target.llTestDoShortVoice = null;

    llTestDoShortVoiceView.setOnClickListener(null);
    llTestDoShortVoiceView = null;
  }
}
