/*
 * Inflates a section with a title, a content row and a scrolling notice text, binds the children
 * through ButterKnife, and then takes the title from XML attributes. setAutoTitleInit joins notice
 * titles into one string, and hides the notice when there are none. setAutoTitleBack and
 * setCallBack attach click callbacks to the notice view and to the content row. The constructor
 * must bind before init, because init writes into tvItemTitle.
 */
package com.lemon.sxkt.view.modify;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class ViewHomeAll extends RelativeLayout {


    @BindView(R.id.layoutContent)
    LinearLayout layoutContent;
    @BindView(R.id.tvItemTitle)
    TextView tvItemTitle;
    @BindView(R.id.autoVerticalScrollTextView)
    TextView autoVerticalScrollTextView;


    private TimerTaskUtils timerTaskUtils;


    private View view;

    /**
     * Holds the title read from XML attributes; it stays empty when the attribute is missing.
     */
    String view_text = "";


    /**
     * The only constructor takes an AttributeSet, and its order is fixed: bind the views first,
     * then apply the attributes.
     */
    public ViewHomeAll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        init(attrs);
    }


    private   void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.view_home_all_layout, this);
        ButterKnife.bind(this, view);
    }


    public void init(AttributeSet attr) {

        // The TypedArray must be recycled once read, which happens after the single lookup below.
        TypedArray tArray = getContext().obtainStyledAttributes(attr, R.styleable.ViewHomeAll);
        // index 0 is the title attribute of the ViewHomeAll styleable
        if (tArray.hasValue(0)) {
            view_text = tArray.getString(0);
        }
        // After recycle the array is not read again; the title has already been copied into
        // view_text.
        tArray.recycle();
        tvItemTitle.setText(view_text);
    }


    public void setTitle(String str) {
        tvItemTitle.setText(str);
    }



    public void setAutoTitleShow() {
        SystemUtil.setFocusable(autoVerticalScrollTextView);
    }

    public void setAutoTitleInit(List<SystemNoticeBean> list) {
        LogUtil.LOGE("setAutoTitleInit");
        // When CommonUtil.listIsEmpty reports no notices, the text is cleared and the view removed
        // from layout, so it takes no space.
        if (CommonUtil.listIsEmpty(list)) {
            autoVerticalScrollTextView.setText("");
            autoVerticalScrollTextView.setVisibility(GONE);
        } else {
            String sms = "";
            for (int i = 0; i < list.size(); i++) {
                // A null title adds "null", since Java string concatenation turns null into
                // "null".
                sms = sms + list.get(i).getTitle();
                // The separator goes only between entries, so three titles give A, separator, B,
                // separator, C, with nothing after C.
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
        // Unlike setCallBack, back is not null-checked, so a null argument throws
        // NullPointerException on the first click that passes AntiShake.check.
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
        // GONE, unlike INVISIBLE, also gives up the row's space in the layout.
        layoutContent.setVisibility(isShow ? VISIBLE : GONE);

    }


    public void setCallBack(BackInterface.CallBackInterface callBack) {
        // Each call replaces the earlier listener. A null callBack is allowed; clicks then do
        // nothing.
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
