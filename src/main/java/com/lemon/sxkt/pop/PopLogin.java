/*
 * A side panel lets the user type a query and pick an entry from a string list; the chosen
 * position is handed back to the caller through a callback. The caller must call init first, which
 * inflates the layout, builds the PopupWindow, binds the views and installs a text watcher.
 * showPopOrg then installs a fresh adapter for the given list, sizes the window to the space below
 * the anchor view and shows it. Each keystroke trims the text and passes it to the adapter's
 * Filter. An item click or the cancel button hides the keyboard and dismisses the window.
 */
package com.lemon.sxkt.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.user.SearchSchoolAdapter;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ScreenUtils;

import java.util.List;

public class PopLogin implements Filter.FilterListener {

    /**
     * Filled in by ButterKnife.bind inside init, so it is null before init runs.
     */
    @BindView(R.id.etOrgContent)
    EditText etOrgContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced on every showPopOrg call and null until the first one; startFilter checks for null,
     * so typing before a list is shown filters nothing.
     */
    private SearchSchoolAdapter adapter;
    private Activity activity;
    private PopupWindow mOrgPop;
    private View contentView;
    /**
     * Caller's listener; it receives the clicked adapter position and may be null.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public PopupWindow getmOrgPop() {
        return mOrgPop;
    }

    public PopLogin(BackInterface.CallBackInterfaceInt calls, Activity act) {
        callBackInterfaceInt = calls;
        activity = act;
    }

    public void init() {
        // A null root is passed because the PopupWindow, not a parent layout, supplies the size.
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_login_school, null);
        mOrgPop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        mOrgPop.setAnimationStyle(R.style.OrgPopAnim);
        // The division runs before the multiplication, so a 1080 px screen gives 1080 / 3 = 360,
        // then 720 px; any remainder of the division is dropped.
        mOrgPop.setWidth(ScreenUtils.getScreenWidth() / 3 * 2);
        mOrgPop.setFocusable(true);
        mOrgPop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mOrgPop.setOutsideTouchable(true);

        mOrgPop.setElevation(7);
        // The popup is focusable and needs the input method, so the soft keyboard can open for the
        // search field.
        mOrgPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mOrgPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding has to come before the RecyclerView and EditText are touched below, because
        // those fields stay null until then.
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        etOrgContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence startText, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence startText, int start, int before, int count) {
                // Keeps the cursor at the end of the text after each edit.
                etOrgContent.setSelection(etOrgContent.getText().length());
                // Surrounding spaces are trimmed, so a query of only spaces filters as an empty
                // string.
                startFilter(etOrgContent.getText().toString().trim());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Needs init to have run, or mOrgPop and the bound views are null.
     */
    public void showPopOrg(View pView, List<String> typeList) {
        adapter = new SearchSchoolAdapter(typeList, activity);
        adapter.setCallBackInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // The caller's listener is optional; the keyboard is still hidden and the window
                // still closes when it is null.
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
                KeyboardUtils.hideSoftInput(contentView);
                mOrgPop.dismiss();
            }

        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        try {
            if (Build.VERSION.SDK_INT < 24) {
                mOrgPop.setSoftInputMode(0x10);
            } else {
                PopupWindow window = mOrgPop;
                Rect rect = new Rect();    //锚点下方的剩余高度
                pView.getGlobalVisibleRect(rect);
                // The height is the display height minus the anchor's bottom edge: with a 1920 px
                // display and an anchor ending at y = 400, the window gets 1520 px.
                int h = pView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                window.setHeight(h);
            }
            if (Build.VERSION.SDK_INT >= 24) {
                PopupWindow window = mOrgPop;
                Rect rect = new Rect();    //锚点下方的剩余高度
                pView.getGlobalVisibleRect(rect);
                int h = pView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                window.setHeight(h);
                mOrgPop.showAsDropDown(pView, ScreenUtils.getScreenWidth(), 0);
            } else {
                mOrgPop.showAsDropDown(pView, ScreenUtils.getScreenWidth(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // Runs after the new adapter is set, so any filter call made by the text watcher reaches
        // this list and not a previous one.
        etOrgContent.setText("");
    }

    /**
     * Filtering runs only when the current adapter implements Filterable; results are reported to
     * onFilterComplete on this object.
     */
    private void startFilter(final CharSequence charSequence) {
        if (adapter != null && adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(charSequence, this);
        }
    }

    @Override
    public void onFilterComplete(int count) {

    }

    @OnClick(R.id.tvOrgCancel)
    public void cancel(View view) {
        // Returns early without closing when AntiShake.check returns true for this view's id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        mOrgPop.dismiss();
        KeyboardUtils.hideSoftInput(contentView);
    }
}
