/*
 * Builds in code a horizontal row with a balance label and value on the left, which take the spare
 * width, and a recharge button on the right. The value shows "0" until setBalance replaces it.
 * Tapping the button runs the callback stored by setCallRecharge, or nothing if none was set.
 */
package com.lemon.sxkt.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;

/**
 * 我的账户：能量余额和充值按钮
 */
public class ViewAccount extends LinearLayout {
    private TextView tvAccountBalance;
    private TextView tvAccountRecharge;
    /**
     * Stored by setCallRecharge and may stay null, so the click handler checks it first.
     */
    private BackInterface.CallBackInterface callRecharge;

    public ViewAccount(Context context) {
        this(context, null);
    }

    public ViewAccount(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All children are created here, so tvAccountBalance exists before any call to setBalance.
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp on every side; dp2px truncates, so at density 1.5 this is 24 px.
        int pad = dp2px(16);
        setPadding(pad, pad, pad, pad);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        TextView tvLabel = new TextView(context);
        tvLabel.setText(R.string.views_account_balance);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLabel.setTextColor(ContextCompat.getColor(context, R.color.colorTextSecondary));
        left.addView(tvLabel);
        tvAccountBalance = new TextView(context);
        tvAccountBalance.setText("0");
        tvAccountBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        tvAccountBalance.setTextColor(ContextCompat.getColor(context, R.color.colorEnergyTxt));
        left.addView(tvAccountBalance);
        // Width 0 with weight 1 lets the label column take all the width the button leaves.
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvAccountRecharge = new TextView(context);
        tvAccountRecharge.setText(R.string.views_account_recharge);
        tvAccountRecharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvAccountRecharge.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvAccountRecharge.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        tvAccountRecharge.setGravity(Gravity.CENTER);
        // 20 dp of padding left and right and 8 dp top and bottom size the button around its text.
        tvAccountRecharge.setPadding(dp2px(20), dp2px(8), dp2px(20), dp2px(8));
        tvAccountRecharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callRecharge != null) {
                    callRecharge.callBackFunction();
                }
            }
        });
        addView(tvAccountRecharge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示能量余额
     */
    public void setBalance(String balance) {
        // The string is shown as given, with no formatting.
        tvAccountBalance.setText(balance);
    }

    /**
     * 点击充值的回调
     */
    public void setCallRecharge(BackInterface.CallBackInterface callRecharge) {
        this.callRecharge = callRecharge;
    }

    private int dp2px(float dp) {
        // Converts dp to pixels for the current screen and truncates toward zero, so 16 dp at
        // density 2.75 is 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
