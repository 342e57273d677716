/*
 * Tab header bar that inflates its layout into itself and wraps a CommonTabLayout plus a
 * right-side text button. Callers set the tab titles with setTitils before using the
 * position-based dot, message and current-tab methods, since those pass positions straight to the
 * tab layout. Tab selection and clicks on the right button are reported through BackInterface
 * callbacks.
 */
package com.lemon.sxkt.view.talk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.view.SegmentTab.CommonTabLayout;
import com.lemon.sxkt.view.SegmentTab.listener.CustomTabEntity;
import com.lemon.sxkt.view.SegmentTab.listener.OnTabSelectListener;

import java.util.ArrayList;

public class ViewTalkTab extends RelativeLayout {
    private View      view;
    @BindView(R.id.slidingTabLayout)
    CommonTabLayout   slidingTabLayout;
    @BindView(R.id.tvTalkTabAdd)
    TextView          tvTalkTabAdd;
    public ViewTalkTab(Context context) {
        super(context);
        initView(context);
    }

    public ViewTalkTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout to this view, and binding fills the
     * annotated fields; both constructors call it before any other method can use those fields.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_talk_tag, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Builds one TabEntity per title in array order, passing 0 for both other arguments, and
     * replaces the tab data; an empty array gives no tabs.
     */
    public void setTitils(String[] titles) {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String item : titles) {
            list.add(new TabEntity(item, 0, 0));
        }
        slidingTabLayout.setTabData(list);
    }
    public void showDot(int poi) {
        slidingTabLayout.showDot(poi);
    }

    public void showMsg(int poi, int msg) {
        slidingTabLayout.showMsg(poi, msg);
    }

    public void hideMsg(int poi) {
        slidingTabLayout.hideMsg(poi);
    }

    public void setCurrentTab(int poi) {
        slidingTabLayout.setCurrentTab(poi);
    }

    /**
     * Selection and reselection both forward the tab position, so the callback cannot tell a new
     * tab from a tap on the current one; a null callback makes taps do nothing.
     */
    public void setCallBack(final BackInterface.CallBackInterfaceInt callBack) {
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (callBack!=null) {
                    callBack.backInt(position);
                }
            }
            @Override
            public void onTabReselect(int position) {
                if (callBack!=null) {
                    callBack.backInt(position);
                }
            }
        });
    }

    public void showRight(boolean show) {
        tvTalkTabAdd.setVisibility(show? VISIBLE:GONE);
    }

    /**
     * Shows the right button even if showRight(false) hid it earlier.
     */
    public void setRight(String rightT) {
        tvTalkTabAdd.setVisibility(VISIBLE);
        tvTalkTabAdd.setText(rightT.toString());
    }

    /**
     * A tap that AntiShake.check flags for this view id is dropped before the callback runs.
     */
    public void setRightCallBack(final BackInterface.CallBackInterface callBack) {
        tvTalkTabAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {     //判断是否多次点击
                    return;
                }
                callBack.callBackFunction();
            }
        });
    }
}
