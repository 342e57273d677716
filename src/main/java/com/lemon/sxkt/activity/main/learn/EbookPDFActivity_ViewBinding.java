/*
 * Connects EbookPDFActivity to its layout. The constructor looks up viewTop, pvPdfSource and
 * lineAll by id, by default in the window's decor view, and assigns them to the activity's fields,
 * failing if a required view is absent. unbind clears those fields and throws if it is called a
 * second time.
 */
package com.lemon.sxkt.activity.main.learn;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.lemon.sxkt.R;
import com.lemon.sxkt.view.ViewTop;

public class EbookPDFActivity_ViewBinding implements Unbinder {
  private EbookPDFActivity target;

  @UiThread
  public EbookPDFActivity_ViewBinding(EbookPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbookPDFActivity_ViewBinding(EbookPDFActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", ViewTop.class);
    target.pvPdfSource = Utils.findRequiredViewAsType(source, R.id.pvPdfSource, "field 'pvPdfSource'", PDFView.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.lineAll, "field 'lineAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookPDFActivity target = this.target;
    // Ensures unbind runs at most once; the target is cleared before the fields so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.pvPdfSource = null;
    target.lineAll = null;
  }
}
