/*
 * One answer row of a question: a label badge, an option text rendered from HTML and an image
 * view. setOption fills the row and caches the rendered option in a view tag, setSelect, setRight
 * and setWrong restyle the badge, and setCallBack sends taps on any of four areas to one callback.
 * The view keeps the Context it was built with, which setOption casts to Activity.
 */
package com.lemon.sxkt.view.test;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;

public class ViewTestOption extends LinearLayout {
    private Context   context;
    private View view;
    @BindView(R.id.tvOption)
    TextView tvOption;//选项
    @BindView(R.id.layoutOption)
    LinearLayout layoutOption;
    @BindView(R.id.layoutItem)
    LinearLayout layoutItem;
    @BindView(R.id.tvOptionImg)
    TextView tvOptionImg;
    @BindView(R.id.tvOptionNormal)
    TextView tvOptionNormal;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    private Spanned sp = null;
    public ViewTestOption(Context context) {
        super(context);
        initView(context);
    }

    public ViewTestOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Stores the context for later colour lookups and the Activity cast in setOption, then
     * inflates the layout into this view and binds the fields.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_test_option, this);
        ButterKnife.bind(this, view);
    }

    /***
     * 设置文字
     * @param url
     */
    public void setOption(String option,String url) {
        // An empty option leaves the row unchanged; any exception, including a failed Activity
        // cast, is printed and passed to CrashUtils.putCrash rather than thrown.
        try {
            if (!CommonUtil.strIsEmpty(option)) {
                // The badge shows the url argument, not the option text.
                tvOption.setText(url);
                // The tag holds the last rendered option string, so rendering only happens on the
                // first call or when the option differs; for example binding "A" twice renders
                // once, then "B" renders again.
                if (tvOptionNormal.getTag() == null) {
                    tvOptionNormal.setTag(option);
                    new TxtHtmlImgUtils().setTextHtmlForItem((Activity) context, option, new MyTagHandler(context), sp, tvOptionNormal);
                } else {
                    if (!tvOptionNormal.getTag().equals(option)) {
                        tvOptionNormal.setTag(option);
                        new TxtHtmlImgUtils().setTextHtmlForItem((Activity) context, option, new MyTagHandler(context), sp, tvOptionNormal);
                    }
                }
                // The image view is hidden whenever a non-empty option is set.
                tvOptionImg.setVisibility(GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /***
     * 是否选中
     * @param isSel
     */
    public void setSelect(boolean isSel) {
        // Selected gives the on circle with white text, unselected the off circle with
        // colorTestOption text.
        if (isSel) {
            tvOption.setBackgroundResource(R.drawable.shape_circle_test_chose_on);
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            tvOption.setBackgroundResource(R.drawable.shape_circle_test_chose_off);
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.colorTestOption));
        }
    }
    /***
     * 是否正确
     */
    public void setRight() {
        tvOption.setBackgroundResource(R.drawable.shape_circle_test_chose_right);
        tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
    }
    /**
     * setRight and setWrong differ only in the background; both use white text and stay until
     * setSelect or the other is called.
     */
    public void setWrong() {
        tvOption.setBackgroundResource(R.drawable.shape_circle_test_chose_wrong);
        tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * All four listeners call the same callback, each checking AntiShake with its own view id;
     * calling this again replaces all four listeners.
     */
    public void setCallBack(final BackInterface.CallBackInterface callBack) {
        layoutOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                if (callBack!=null) {
                    callBack.callBackFunction();
                }
            }
        });
        horizontalScrollView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                if (callBack!=null) {
                    callBack.callBackFunction();
                }
            }
        });
        tvOptionImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                if (callBack!=null) {
                    callBack.callBackFunction();
                }
            }
        });
        layoutItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))  return;//判断是否多次点击
                if (callBack!=null) {
                    callBack.callBackFunction();
                }
            }
        });
    }
}
