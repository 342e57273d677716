/*
 * Shows a full-screen dialog with its window gravity set to the bottom, holding a search field and
 * a list of names filtered through SearchSchoolAdapter's Filter. showOrg supplies the names: it
 * builds a new adapter, clears the search text, runs an empty filter and shows the dialog; until
 * then, typing filters nothing. When the adapter reports a chosen item's int, that value goes to
 * callBackInterfaceInt and the dialog closes. Every dismissal hides the keyboard through the
 * dismiss listener, and tapping lineAll also dismisses. The constructor chosen decides whether an
 * outside touch cancels the dialog.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.user.SearchSchoolAdapter;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;

import java.util.List;

/**
 * Acts as the filter's result listener, although onFilterComplete does nothing with the count.
 */
public class DialogLoginSchool implements Filter.FilterListener {

    private Dialog dialog;
    private Context mContext;
    @BindView(R.id.etOrgContent)
    EditText etOrgContent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lineAll)
    LinearLayout lineAll;
    private SearchSchoolAdapter adapter;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public DialogLoginSchool(Context context) {
        mContext = context;
        initView(context);
    }

    /**
     * isCancel controls only outside-touch cancelling; the back key keeps the dialog's default
     * behaviour.
     */
    public DialogLoginSchool(Context context, boolean isCancel) {
        mContext = context;
        initView(context, isCancel);
    }

       public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }


    private void initView(Context context) {
        init();
        dialog.setCanceledOnTouchOutside(true);
    }


    private void initView(Context context, boolean isCancel) {
        init();
        dialog.setCanceledOnTouchOutside(isCancel);
    }
    /**
     * Reads mContext, so both constructors assign it before calling initView.
     */
    private void init(){
        dialog = new Dialog(mContext, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_login_school);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        etOrgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the cursor to the end of the text after every change.
                etOrgContent.setSelection(etOrgContent.getText().length());
                // Input typed before showOrg has created an adapter is ignored.
                if(adapter != null) {
                    startFilter(etOrgContent.getText().toString().trim());
                    // Android's Filter computes its results on a background thread and publishes
                    // them later, so this refresh does not wait for the filtered list.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtil.LOGE("dialog消失监听");
                // The cast assumes the dialog was built with an Activity context.
                SystemUtil.HideKeyboard((Activity) mContext);
            }
        });

    }
    public void showOrg(List<String> organizationsList) {
        adapter = new SearchSchoolAdapter(organizationsList, mContext);
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int num) {
                // The number is forwarded exactly as the adapter reports it, and the dialog closes
                // whether or not a callback is set.
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(num);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Clearing the field fires the text watcher, which already filters with an empty query now
        // that the adapter exists; the next line repeats that same filter.
        etOrgContent.setText("");
        startFilter(etOrgContent.getText().toString().trim());
        adapter.notifyDataSetChanged();
        dialog.show();
    }

    private void startFilter(CharSequence sequence) {
        if (adapter != null) {
            // Filtering is skipped for an adapter that does not implement Filterable.
            if (adapter instanceof Filterable) {
                adapter.getFilter().filter(sequence, this);
            }
        }
    }

    @Override
    public void onFilterComplete(int count) {

    }

    public void dismiss() {
        try {
            // Both guards plus the catch mean a dismiss before setup, or on a failing window, is a
            // no-op instead of a crash.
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
            if (!(dialog == null || dialog.isShowing())) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * The lineAll container is the tap target that closes the dialog without making a choice.
     */
    @OnClick(R.id.lineAll)
    public void onViewClicked() {
        dismiss();
    }


}
