/*
 * The listener contract of a code-input view: one call for each text change and one when every
 * digit is entered.
 */
package com.lemon.sxkt.view.edit;

/**
 * 验证码输入控件的行为
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /**
         * 输入内容变化
         */
        void onVerCodeChanged(CharSequence charSequence, int start, int before, int count);

        /**
         * 位数输满
         */
        void onInputCompleted(CharSequence charSequence);
    }
}
