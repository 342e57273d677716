/*
 * Builds a login input row by inflating a layout with a text field, a hint label, an arrow icon
 * and a clear icon into this LinearLayout, then binding them through ButterKnife. A text watcher
 * and a focus listener both decide whether the clear icon shows, and both read the shared isClear
 * flag. The icon shows only while the field has focus, holds text and isClear is true. The setters
 * pass styling and content on to the bound children, and setCallBack sends clicks on the outer row
 * and on the field to one callback. Every bound field is null until initView has run.
 */
package com.lemon.sxkt.view.modify;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;

public class ViewEditLogin extends LinearLayout {


    /**
     * Inflating with this as the root attaches the layout to this view and returns this view, so
     * view is the same object as this.
     */
    View view;

    @BindView(R.id.etViewLogin)
    EditText etViewLogin;
    @BindView(R.id.imvViewLoginArrow)
    ImageView imvViewLoginArrow;
    @BindView(R.id.imvViewLoginClear)
    ImageView imvViewLoginClear;


    @BindView(R.id.tvViewLoginHint)
    TextView tvViewLoginHint;


    /**
     * Both listeners read this switch, which showEditClear sets. While it is false the clear icon
     * stays hidden whatever the text or focus.
     */
    private boolean isClear = true;

    private boolean hasFocus = false;

    @BindView(R.id.reyAll)
    RelativeLayout reyAll;

    public ViewEditLogin(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Constructor used when the view is declared in XML. The attributes go only to the superclass;
     * no custom attributes are read here.
     */
    public ViewEditLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }


    private   void initView(Context context) {

        view = LayoutInflater.from(context).inflate(R.layout.view_edit_login, this);

        // Binding must follow the inflate, because it looks up the children by id in the inflated
        // tree, and the listeners below use the bound fields.
        ButterKnife.bind(this, view);

        etViewLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Moves the caret to the end after every change, including text set through
                // setEditText, so an edit in the middle also leaves the caret at the end.
                etViewLogin.setSelection(etViewLogin.getText().length());
                // This test uses the raw text s, while the focus listener tests the trimmed
                // getEditContent. Text of only spaces, such as "  ", therefore shows the icon
                // while typing but hides it once focus comes back.
                if (!TextUtils.isEmpty(s) && isClear && etViewLogin.hasFocus()) {
                    imvViewLoginClear.setVisibility(VISIBLE);
                } else {
                    imvViewLoginClear.setVisibility(GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etViewLogin.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Here hasFocus is the listener parameter, which hides the field of the same name,
                // so the new focus state is the one tested.
                if (!TextUtils.isEmpty(getEditContent()) && hasFocus && isClear) {
                    imvViewLoginClear.setVisibility(VISIBLE);
                } else {
                    imvViewLoginClear.setVisibility(GONE);
                }

            }
        });

    }

    @OnClick(R.id.imvViewLoginClear)
    public void editClear(View v) {
        // The click is dropped when AntiShake.check returns true for this view's id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Setting empty text fires the text watcher, which hides the clear icon again because the
        // text is now empty.
        etViewLogin.setText("");
    }

    public void showArrow(boolean isvisi) {
        imvViewLoginArrow.setVisibility(isvisi ? VISIBLE : INVISIBLE);
    }

    public void setTxtTitle(String str) {
        // A null str throws NullPointerException, and leading or trailing spaces are trimmed
        // before the hint label shows the text.
        tvViewLoginHint.setText(str.toString().trim());
    }

    public void setTitleSize(int size) {
        // TextView.setTextSize with a plain number reads it as scaled sp units.
        tvViewLoginHint.setTextSize(size);
    }

    public void setTitleColor(int color) {
        tvViewLoginHint.setTextColor(color);
    }

    public void setHint(String str) {
        etViewLogin.setHint(str);
    }

    public void setEditText(String str) {
        etViewLogin.setText(str);
    }

    public void setEditSize(int size) {
        etViewLogin.setTextSize(size);
    }

    public void setEditColor(int color) {
        etViewLogin.setTextColor(color);
    }

    public void setIsEdit(boolean isedit) {
        // A field that cannot take focus never shows the clear icon, because both listeners need
        // focus.
        etViewLogin.setFocusable(isedit);
    }

    public void showEditClear(boolean isClear) {
        // The new value applies only from the next text or focus event, so an icon already shown
        // stays until then.
        this.isClear = isClear;
    }

    public String getEditContent() {
        // Trimmed, so text of only spaces comes back as an empty string.
        return etViewLogin.getText().toString().trim();
    }

    public EditText getEtViewLogin() {
        return etViewLogin;
    }

    public void setInputType(int int_num) {
        etViewLogin.setInputType(int_num);
    }

    public void setSingleLine(boolean finish) {
        etViewLogin.setSingleLine(finish);
    }


    public void setCallBack(BackInterface.CallBackInterface callBack) {

        // Each call replaces the earlier listeners on both the row and the field. A null callBack
        // is allowed; clicks then do nothing.
        reyAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBack != null) {
                    callBack.callBackFunction();
                }

            }
        });

        etViewLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBack != null) {
                    callBack.callBackFunction();
                }
            }
        });


    }


}
