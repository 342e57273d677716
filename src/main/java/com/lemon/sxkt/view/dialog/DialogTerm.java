/*
 * Lets the user pick a term from a list in a dialog that fills the screen. init builds the dialog
 * and sets up its RecyclerView with a one-pixel divider. showPopTerm then creates a PopTermAdapter
 * from the given strings and shows the dialog. Tapping an item sends its position to
 * callBackInterfaceInt, if one is set, and closes the dialog. Tapping lineAll closes it without a
 * callback.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.pop.PopTermAdapter;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;

import java.util.List;

/**
 * 选择同步学期
 */
public class DialogTerm {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context mContext;
    private Dialog dialog;
    private PopTermAdapter adapter;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    /**
     * Read only in showPopTerm, so it must be set before that call to take effect.
     */
    private boolean showCurrentTerm = true;//true：显示最新学期，false：不显示最新学期

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public DialogTerm(Context context) {
        mContext = context;
        initView(context);
    }

    /**
     * The cancelable flag only controls dismissal by an outside touch.
     */
    public DialogTerm(Context context, boolean cancelable) {
        mContext = context;
        initView(context, cancelable);
    }

    public void setShowCurrentTerm(boolean showCurrentTerm) {
        this.showCurrentTerm = showCurrentTerm;
    }

    private void initView(Context context) {
        init();
        dialog.setCanceledOnTouchOutside(true);
    }

    private void initView(Context context, boolean cancelable) {
        init();
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Uses mContext instead of a parameter, so both constructors must set mContext before calling
     * initView.
     */
    private void init() {
        dialog = new Dialog(mContext, R.style.dialog_style);
        dialog.setContentView(R.layout.pop_learn_term);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        // The dialog fills the screen in both directions, so any dismissal by an outside touch
        // depends on the layout leaving space around the list.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Binding must come before the RecyclerView calls below, because it is what assigns
        // recyclerView.
        ButterKnife.bind(this, dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerViewDivider recycleViewDivider = new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(mContext, R.color.colorTalkTime));
        recycleViewDivider.setSubSize(1);
        recyclerView.addItemDecoration(recycleViewDivider);

    }

    /**
     * Each call creates a new adapter. select and currentTerm are positions the adapter uses to
     * mark the chosen term and the current term.
     */
    public void showPopTerm(View view, List<String> list, int select, int currentTerm) {
        adapter = new PopTermAdapter(mContext, list);
        adapter.setmSelect(select);
        adapter.setShowCurrentTerm(showCurrentTerm);
        adapter.setCurrentTerm(currentTerm);
        // The wrapper reads callBackInterfaceInt when an item is clicked, not when it is created,
        // so the listener may be set after showPopTerm.
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
                // Runs even when no callback is set, so any item tap closes the dialog.
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    /**
     * Any exception from dismissing is printed and reported through CrashUtils.putCrash instead of
     * reaching the caller.
     */
    public void dismiss() {
        try {
            if (mContext == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            if (dialog == null) {
                return;
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    /**
     * ButterKnife binds this to the lineAll view, so tapping it closes the dialog without calling
     * the selection callback.
     */
    @OnClick(R.id.lineAll)
    public void onViewClicked() {
        dismiss();
    }
}
