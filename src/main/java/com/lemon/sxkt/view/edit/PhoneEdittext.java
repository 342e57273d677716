/*
 * A phone-number field that reformats its own text after every edit. A TextWatcher passes the text
 * through format, which keeps at most 11 digits and puts spaces after the third and seventh, and
 * writes the result back only when it differs. getPhoneText strips the spaces out again.
 */
package com.lemon.sxkt.view.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 手机号输入框：按 3-4-4 位加空格显示（如 138 1234 5678），getPhoneText 取去掉空格的号码
 */
public class PhoneEdittext extends EditText {
    private static final int PHONE_LENGTH = 11;
    /**
     * Set while the watcher rewrites the text, since replace fires afterTextChanged again; the
     * flag makes that nested call return at once.
     */
    private boolean isFormatting = false;

    public PhoneEdittext(Context context) {
        this(context, null);
    }

    public PhoneEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 位号码加 2 个空格
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_LENGTH + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Replacing only on a difference avoids a needless edit and a second pass.
                if (!formatted.equals(s.toString())) {
                    isFormatting = true;
                    s.replace(0, s.length(), formatted);
                    isFormatting = false;
                }
            }
        });
    }

    /**
     * 只保留数字（最多 11 位），在第 3、7 位后插入空格
     */
    static String format(String text) {
        StringBuilder digits = new StringBuilder();
        // Non-digits are dropped and digits after the 11th ignored, so "138-1234-56789" gives
        // 13812345678.
        for (int i = 0; i < text.length() && digits.length() < PHONE_LENGTH; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the digits at index 3 and 7, so 13812345678 becomes "138 1234
            // 5678" and 1381 becomes "138 1".
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /**
     * 去掉空格后的手机号
     */
    public String getPhoneText() {
        return getText().toString().replace(" ", "");
    }
}
