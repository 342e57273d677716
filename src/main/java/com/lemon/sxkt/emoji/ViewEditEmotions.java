/*
 * Compound input view that inflates an emoji-capable edit field with a character counter and
 * forwards the field's focus changes to an optional callback. Once setMaxNum gets a value other
 * than -1, input is capped at that length and the counter's hint shows "current/max". The hint is
 * refreshed after every edit while showing is enabled. Call setMaxNum after construction, because
 * the bound views exist only once initView has run.
 */
package com.lemon.sxkt.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.emoji.utils.SimpleCommonUtils;
import com.lemon.sxkt.emoji.widget.EmoticonsEditText;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.LogUtil;

public class ViewEditEmotions extends LinearLayout {


    @BindView(R.id.editContent)
    EmoticonsEditText editContent;
    @BindView(R.id.txt_num)
    TextView txtNum;
    private View view;

    /**
     * -1 means no limit: no length filter is installed and the counter hint is never written.
     */
    private int mMaxNum = -1;
    private boolean isShowNum = true;
    private Context context;
    private BackInterface.CallBackInterfaceFocus interfaceFocus;

    public void setInterfaceFocus(BackInterface.CallBackInterfaceFocus interfaceFocus) {
        this.interfaceFocus = interfaceFocus;
    }

    public ViewEditEmotions(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ViewEditEmotions(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_edit_emoji, this);
        // Binding must come before initEmoticonsEditText, since editContent is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        SimpleCommonUtils.initEmoticonsEditText(editContent);
        editContent.setFocusable(true);
        editContent.setFocusableInTouchMode(true);
        editContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The callback is optional; focus changes are dropped until setInterfaceFocus
                // supplies one.
                if (null != interfaceFocus) {
                    interfaceFocus.hasFocus(b);
                }
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence c, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.LOGE("before");

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters with a max of 50 gives the hint "12/50". isShowNum
                // gates only these per-edit updates, because setMaxNum writes the hint regardless.
                if (mMaxNum != -1 && isShowNum) {
                    txtNum.setHint(editContent.getText().length() + "/" + mMaxNum);
                }
            }
        });

    }

    /**
     * This only changes visibility; the hint keeps being updated while the counter is hidden.
     */
    public void showHintNum(boolean isVisibility) {
        if (isVisibility) {
            txtNum.setVisibility(VISIBLE);
        } else {
            txtNum.setVisibility(GONE);
        }
    }

    public void setMaxNum(int maxNum) {
        this.mMaxNum = maxNum;
        if (maxNum != -1) {
            // This caps how many characters can be entered. setMaxNum(-1) leaves any earlier
            // filter in place but stops the counter updates.
            InputFilter[] filters = {new InputFilter.LengthFilter(mMaxNum)};
            editContent.setFilters(filters);
            txtNum.setHint(editContent.getText().length() + "/" + mMaxNum);
        }
    }

    public void setShowNum(boolean showNum) {
        isShowNum = showNum;
    }

    public void setEditContent(String content) {
        editContent.setText(content);
    }

    public void setEditHint(String content) {
        editContent.setHint(content);
    }

    /**
     * Leading and trailing whitespace is trimmed, so the length returned can be smaller than the
     * counter shows.
     */
    public String getEdtContent() {
        return editContent.getText().toString().trim();
    }
}
