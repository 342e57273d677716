/*
 * Term picker shown as a full-screen popup below a title bar. init inflates the layout and creates
 * the PopupWindow and the list, and must run once before showPopTerm, which uses both. Each
 * showPopTerm call builds a fresh PopTermAdapter with the given titles, selection, current-term
 * position and showCurrentTerm flag. A tap on a row passes its position to the caller's callback
 * and closes the popup; a tap on the surrounding area only closes it.
 */
package com.lemon.sxkt.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;

import java.util.List;

/**
 * 学期选择下拉框，显示在标题栏下方；选中学期后回传位置并关闭。先调用 init()。
 */
public class PopTerm {

    private Activity activity;
    private PopupWindow mTermPop;
    private View contentView;
    private RecyclerView recyclerView;
    private PopTermAdapter adapter;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    /**
     * Copied into the adapter inside showPopTerm, so setShowCurrentTerm only affects later calls
     * to showPopTerm.
     */
    private boolean showCurrentTerm = true;//true：标记当前学期

    public PopTerm(BackInterface.CallBackInterfaceInt callBackInterfaceInt, Activity act) {
        this.callBackInterfaceInt = callBackInterfaceInt;
        activity = act;
    }

    public PopupWindow getmTermPop() {
        return mTermPop;
    }

    public void setShowCurrentTerm(boolean showCurrentTerm) {
        this.showCurrentTerm = showCurrentTerm;
    }

    public void init() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_learn_term, null);
        mTermPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mTermPop.setAnimationStyle(R.style.TermPopAnim);
        mTermPop.setFocusable(true);
        mTermPop.setOutsideTouchable(true);
        // On older Android versions a PopupWindow only dismisses on outside touches when it has a
        // background, so a transparent one is set and the layout's own background shows through.
        mTermPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerViewDivider divider = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL,
                1, ContextCompat.getColor(activity, R.color.colorTalkTime));
        divider.setSubSize(1);
        recyclerView.addItemDecoration(divider);
        // 点击列表以外的区域关闭
        contentView.findViewById(R.id.lineAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTermPop.dismiss();
            }
        });
    }

    /**
     * 显示学期列表：select 为选中的学期，currentTerm 为当前学期的位置。
     */
    public void showPopTerm(ViewTop viewTop, List<String> list, int select, int currentTerm) {
        // A new adapter on each call means the rows, selection and current term come only from
        // this call's arguments; the previous adapter is dropped.
        adapter = new PopTermAdapter(activity, list);
        adapter.setmSelect(select);
        adapter.setShowCurrentTerm(showCurrentTerm);
        adapter.setCurrentTerm(currentTerm);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                // The caller's callback may be null; the popup still closes after a row tap.
                if (callBackInterfaceInt != null) {
                    callBackInterfaceInt.backInt(position);
                }
                mTermPop.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        try {
            // Any exception from showing the popup is printed and reported instead of propagating,
            // and the popup stays hidden.
            mTermPop.showAsDropDown(viewTop);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }
}
