/*
 * A bottom sheet offers two payment choices in a two-column grid plus a usage-guide link. init
 * must run before any other method: it inflates the layout and creates the PopupWindow, changes
 * the host activity's soft-input mode and binds the views. showPopTerm builds the list and adapter
 * and shows the window at the bottom of the anchor's window. A tapped item's position goes to the
 * constructor callback and closes the sheet. A tap on the guide closes it and calls the optional
 * callback set by setCallUseGuide.
 */
package com.lemon.sxkt.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;

import java.util.ArrayList;
import java.util.List;

public class PopRechargePay {

    @BindView(R.id.tvSupportPCPay)
    TextView tvSupportPCPay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvUseGuide)
    TextView tvUseGuide;
    /**
     * Recreated on each showPopTerm call.
     */
    private PopRechargePayAdapter adapter;
    private Activity activity;

    private PopupWindow mTermPop;
    private View contentView;
    /**
     * Receives the tapped payment position, 0 or 1 for the two-item list built in showPopTerm;
     * null is allowed.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    /**
     * Set only through setCallUseGuide; it is read when the guide is tapped, so it can be set any
     * time before that tap.
     */
    private BackInterface.CallBackInterface backInterface;

    public PopupWindow getmTermPop() {
        return mTermPop;
    }

    public PopRechargePay(BackInterface.CallBackInterfaceInt callBackInterfaceInt, Activity act) {
        this.callBackInterfaceInt = callBackInterfaceInt;
        activity = act;
    }

    public void init() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_recharge_pay, null);
        mTermPop = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        mTermPop.setAnimationStyle(R.style.PayPopAnim);
        // Although the constructor passes true for focus, it is turned off here, and outside taps
        // are ignored, so the sheet closes only through an item or the guide.
        mTermPop.setFocusable(false);
        mTermPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTermPop.setOutsideTouchable(false);
        // This changes the host activity's own window, not the popup, and it stays in effect after
        // the popup closes.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ButterKnife.bind(this, contentView);
        // Two columns, so the two payment entries sit side by side in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
    }

    public boolean isShowing() {
        return mTermPop.isShowing();
    }

    public void dismiss() {
        mTermPop.dismiss();
    }

    /**
     * List order fixes the positions sent to the callback: the first label is position 0 and the
     * second is position 1.
     */
    public void showPopTerm(View pView) {
        List<String> list = new ArrayList<>();
        list.add("支付宝");
        list.add("微信支付");
        adapter = new PopRechargePayAdapter(activity, list);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {

            @Override
            public void backInt(int position) {
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
                KeyboardUtils.hideSoftInput(contentView);
                mTermPop.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener is replaced on every show, and it always dismisses before calling the guide
        // callback.
        tvUseGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                mTermPop.dismiss();
                if (backInterface != null) {
                    backInterface.callBackFunction();
                }
            }
        });

        try {
            // The sheet is centred at the bottom of the window that holds pView; an error is
            // reported through CrashUtils rather than thrown.
            mTermPop.showAtLocation(pView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void setCallUseGuide(BackInterface.CallBackInterface callBackInterface) {
        backInterface = callBackInterface;
    }
}
