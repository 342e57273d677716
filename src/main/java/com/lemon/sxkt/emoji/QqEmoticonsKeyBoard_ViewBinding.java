/*
 * Binds the views of a QqEmoticonsKeyBoard layout to the keyboard's fields and routes clicks on
 * seven image buttons to its matching handler methods, using ButterKnife's helpers. The
 * constructor looks up every view by id under a source view. It keeps a private reference to each
 * clickable view so that unbind can later detach the listeners. unbind must run at most once.
 * After it runs, the keyboard's fields are null and the buttons no longer call back into it.
 */
package com.lemon.sxkt.emoji;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;
import com.lemon.sxkt.emoji.widget.FuncLayout;

public class QqEmoticonsKeyBoard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private QqEmoticonsKeyBoard target;

  /**
   * These seven fields hold the clickable views separately from the target's fields. unbind nulls
   * the target's fields first and still needs these views to remove their listeners.
   */
  private View viewBtnVoice;

  private View viewBtnPtv;

  private View viewBtnImage;

  private View viewBtnCamera;

  private View viewBtnHongbao;

  private View viewBtnEmoticon;

  private View viewBtnPlug;

  /**
   * Uses the keyboard itself as the search root, so its child views must already be inflated when
   * this runs.
   */
  public QqEmoticonsKeyBoard_ViewBinding(QqEmoticonsKeyBoard target) {
    this(target, target);
  }

  public QqEmoticonsKeyBoard_ViewBinding(final QqEmoticonsKeyBoard target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type. Binding therefore stops at the first absent view, and later fields stay unset.
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EmoticonsEditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice' and method 'btn_voice'");
    target.btnVoice = Utils.castView(view, R.id.btn_voice, "field 'btnVoice'", ImageView.class);
    viewBtnVoice = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap calls btn_voice once. The other six buttons work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_voice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ptv, "field 'btnPtv' and method 'btn_ptv'");
    target.btnPtv = Utils.castView(view, R.id.btn_ptv, "field 'btnPtv'", ImageView.class);
    viewBtnPtv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_ptv();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'btn_image'");
    target.btnImage = Utils.castView(view, R.id.btn_image, "field 'btnImage'", ImageView.class);
    viewBtnImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_image();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'btn_camera'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", ImageView.class);
    viewBtnCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hongbao, "field 'btnHongbao' and method 'btn_hongbao'");
    target.btnHongbao = Utils.castView(view, R.id.btn_hongbao, "field 'btnHongbao'", ImageView.class);
    viewBtnHongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_hongbao();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'btn_emoticon'");
    target.btnEmoticon = Utils.castView(view, R.id.btn_emoticon, "field 'btnEmoticon'", ImageView.class);
    viewBtnEmoticon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_emoticon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plug, "field 'btnPlug' and method 'btn_plug'");
    target.btnPlug = Utils.castView(view, R.id.btn_plug, "field 'btnPlug'", ImageView.class);
    viewBtnPlug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_plug();
      }
    });
    // These two views are bound without listeners, so unbind only nulls them and keeps no view
    // reference for them.
    target.lyKvml = Utils.findRequiredViewAsType(source, R.id.ly_kvml, "field 'lyKvml'", FuncLayout.class);
    target.layoutEmoji = Utils.findRequiredViewAsType(source, R.id.layout_emoji, "field 'layoutEmoji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field before anything else, so a repeat call
    // fails fast with IllegalStateException rather than touching fields a second time.
    QqEmoticonsKeyBoard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChat = null;
    target.btnSend = null;
    target.btnVoice = null;
    target.btnPtv = null;
    target.btnImage = null;
    target.btnCamera = null;
    target.btnHongbao = null;
    target.btnEmoticon = null;
    target.btnPlug = null;
    target.lyKvml = null;
    target.layoutEmoji = null;

    // Removing the listeners breaks the link from each button back to the keyboard. Otherwise a
    // later click would call a handler on a keyboard whose fields are now null.
    viewBtnVoice.setOnClickListener(null);
    viewBtnVoice = null;
    viewBtnPtv.setOnClickListener(null);
    viewBtnPtv = null;
    viewBtnImage.setOnClickListener(null);
    viewBtnImage = null;
    viewBtnCamera.setOnClickListener(null);
    viewBtnCamera = null;
    viewBtnHongbao.setOnClickListener(null);
    viewBtnHongbao = null;
    viewBtnEmoticon.setOnClickListener(null);
    viewBtnEmoticon = null;
    viewBtnPlug.setOnClickListener(null);
    viewBtnPlug = null;
  }
}
