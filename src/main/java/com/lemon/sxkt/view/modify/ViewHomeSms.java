/*
 * Inflates a strip with an icon, a content row and a scrolling notice text, and binds the children
 * through ButterKnife. setAutoTitleInit joins notice titles into one string, and hides the notice
 * view when there are none. setAutoTitleBack attaches a click callback to the notice text, and
 * setCallBack attaches one to the content row. Binding must come first, since every method uses
 * the bound fields.
 */
package com.lemon.sxkt.view.modify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.SystemNoticeBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.timer.TimerTaskUtils;

import java.util.List;

/**
 * 轮询消息视图
 */
public class ViewHomeSms extends RelativeLayout {


    @BindView(R.id.imgTitle)
    ImageView imgTitle;
    @BindView(R.id.autoVerticalScrollTextView)
    TextView autoVerticalScrollTextView;
    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;

    private TimerTaskUtils timerTaskUtils;

    private View view;

    /**
     * Never assigned in this class, so it stays empty.
     */
    String view_text = "";


    /**
     * XML-only constructor. The attributes reach the superclass and init, but init reads none of
     * them.
     */
    public ViewHomeSms(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        init(attrs);
    }


    private   void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_home_sms, this);
        ButterKnife.bind(this, view);
    }


    /**
     * The body is empty, so custom XML attributes have no effect on this view.
     */
    public void init(AttributeSet attr) {

    }


    public void setAutoTitleShow() {
        SystemUtil.setFocusable(autoVerticalScrollTextView);
    }

    public void setAutoTitleInit(List<SystemNoticeBean> list) {
        LogUtil.LOGE("setAutoTitleInit");
        // When CommonUtil.listIsEmpty reports no notices, the text is cleared and the view removed
        // from layout.
        if (CommonUtil.listIsEmpty(list)) {
            autoVerticalScrollTextView.setText("");
            autoVerticalScrollTextView.setVisibility(GONE);
        } else {
            String sms = "";
            for (int i = 0; i < list.size(); i++) {
                sms = sms + list.get(i).getTitle();
                // The separator goes only between titles, so two titles give one separator and one
                // title gives none; a null title adds "null".
                if (i != list.size() - 1) {
                    sms = sms + "          ";
                }
            }
            autoVerticalScrollTextView.setVisibility(VISIBLE);
            autoVerticalScrollTextView.setText(sms);
            SystemUtil.setFocusable(autoVerticalScrollTextView);
        }
    }

    public void setAutoTitleBack(BackInterface.CallBackInterface back) {
        // back is not null-checked, so a null argument throws NullPointerException on a click that
        // passes AntiShake.check.
        autoVerticalScrollTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                back.callBackFunction();
            }
        });
    }


    public void setShow(boolean isShow) {
        layoutContent.setVisibility(isShow ? VISIBLE : GONE);

    }


    public void setCallBack(BackInterface.CallBackInterface callBack) {
        // Each call replaces the earlier listener on the row. A null callBack is allowed; clicks
        // then do nothing.
        layoutContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callBack != null) {
                    callBack.callBackFunction();
                }
            }
        });
    }

}
