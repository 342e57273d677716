/*
 * Shows a centered dialog that steps through four guide pages, each a picture in a ViewPager with
 * a caption and previous and next arrows. Either constructor builds everything at once: it sets
 * the layout and window size, binds the views through ButterKnife, then wires the pager, captions
 * and arrows in initView(). Pictures and captions sit in two lists with matching indexes, so one
 * page index picks both. Tapping a picture opens it in PhotoShowActivity, and show() only puts the
 * built dialog on screen.
 */
package com.lemon.sxkt.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.viewpager.ViewPagerViewAdapter;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ScreenUtils;
import com.lemon.sxkt.util.html.CustomUrlSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;

public class DialogUseGuide {
    private Context mContext;
    private Dialog dialog;
    @BindView(R.id.imvGuideLast)
    ImageView imvGuideLast;
    @BindView(R.id.tvGuideRemarks)
    TextView tvGuideRemarks;
    @BindView(R.id.imvGuideNext)
    ImageView imvGuideNext;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Keeps cancel-on-outside-touch on; the two-argument constructor lets the caller choose.
     */
    public DialogUseGuide(Context context) {
        super();
        this.mContext = context;
        initView(mContext);
    }

    public DialogUseGuide(Context context, boolean isClickOut) {
        super();
        this.mContext = context;
        initView(mContext, isClickOut);
    }

    private void initView(Context t) {
        dialog = new Dialog(t, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_recharge_use_guide);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wl = window.getAttributes();
        // The height becomes two thirds of the screen, replacing the WRAP_CONTENT height from
        // setLayout; integer division rounds down, so 1920 gives 1280 and 1000 gives 666.
        wl.height = ScreenUtils.getScreenHeight() * 2 / 3;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        // bind must follow setContentView, since the views come from that layout, and initView()
        // must follow bind, since it uses the bound fields.
        ButterKnife.bind(this, dialog);
        initView();
    }

    /**
     * Same steps as initView(Context), except that isClickOut decides whether an outside touch
     * closes the dialog.
     */
    private void initView(Context t, boolean isClickOut) {
        dialog = new Dialog(t, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_recharge_use_guide);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationFade);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = ScreenUtils.getScreenHeight() * 2 / 3;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(isClickOut);
        ButterKnife.bind(this, dialog);
        initView();
    }

    /**
     * The four image ids and the four captions must keep the same length and order, because
     * onPageSelected reads remarks.get(i) for page i.
     */
    private void initView() {
        List<Integer> imageUrl = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        imageUrl.add(R.mipmap.ic_use_guide1);
        imageUrl.add(R.mipmap.ic_use_guide2);
        imageUrl.add(R.mipmap.ic_use_guide3);
        imageUrl.add(R.mipmap.ic_use_guide4);
        remarks.add("第一步 请在电脑浏览器中输入示例平台地址,右上角选取院校所在省份,选择学校平台进行登录\n" + MySPUtilsName.getSP("useGuideUrl", ""));
        remarks.add("第二步 请点击“我的帐户”");
        remarks.add("第三步 请点击“充值”");
        remarks.add("第四步 请点击需要充值的金额，再选择支付方式");

        List<ImageView> imageViewList = new ArrayList<>();
        for (Integer stringUrl : imageUrl) {
            ImageView v = new ImageView(mContext);
            // Every page shows the first guide picture as a placeholder until its own image loads.
            Glide.with(mContext.getApplicationContext()).load(stringUrl)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_use_guide1)
                    .into(v);
            imageViewList.add(v);
        }
        ViewPagerViewAdapter viewPagerViewAdapter = new ViewPagerViewAdapter(imageViewList, imageUrl, mContext);
        // The tapped page index selects its image id, which is sent as a one-item PhotoMode list
        // under "PhotoMode"; the Serializable cast works because ArrayList is Serializable.
        viewPagerViewAdapter.setBackInterface(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int index) {
                List<PhotoMode> imageUrl_pop2 = new ArrayList<>();

                imageUrl_pop2.add(new PhotoMode(imageUrl.get(index)));

                Intent intent = new Intent(mContext, PhotoShowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PhotoMode", (Serializable) imageUrl_pop2);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        viewPager.setAdapter(viewPagerViewAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // setText drops any spans added before, so link handling runs again for each new
                // caption; the previous arrow hides on page 0 and the next arrow on the last page,
                // which is index 3 with four pictures.
                tvGuideRemarks.setText(remarks.get(i));
                interceptHyperLink(tvGuideRemarks);
                if (i == 0) {
                    imvGuideLast.setVisibility(View.INVISIBLE);
                } else {
                    imvGuideLast.setVisibility(View.VISIBLE);
                }
                if (i == imageViewList.size() - 1) {
                    imvGuideNext.setVisibility(View.INVISIBLE);
                } else {
                    imvGuideNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Page 0 is already current, so this call does not fire onPageSelected; the first caption,
        // its links and the hidden previous arrow are therefore set by hand.
        viewPager.setCurrentItem(0);
        tvGuideRemarks.setText(remarks.get(0));
        interceptHyperLink(tvGuideRemarks);
        imvGuideLast.setVisibility(View.INVISIBLE);
        imvGuideLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from AntiShake.check drops the tap; ViewPager clamps the index, so
                // going back from page 0 stays on page 0.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        imvGuideNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, going forward from the last page stays there.
                if (AntiShake.check(v.getId())) {
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
    }

    /**
     * 拦截html里面添加的超链接
     */
    private void interceptHyperLink(TextView text) {
        // If the text is Spannable and holds URLSpans, a copy gets a CustomUrlSpan with the
        // trimmed URL over each link's range and replaces the text; text without links is left
        // unchanged. LinkMovementMethod makes the spans respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence charSequence = text.getText();
        if (charSequence instanceof Spannable) {
            int end = charSequence.length();
            Spannable spannableString = (Spannable) text.getText();
            URLSpan[] urlSpan = spannableString.getSpans(0, end, URLSpan.class);
            if (urlSpan.length == 0) {
                return;
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text.getText());
            for (URLSpan span : urlSpan) {
                String url = span.getURL().toString().trim();
                CustomUrlSpan myURLSpan = new CustomUrlSpan(mContext, url);
                stringBuilder.setSpan(myURLSpan, spannableString.getSpanStart(span),
                        spannableString.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            text.setText(stringBuilder);
        }
    }

    /**
     * Nothing happens without a context or dialog, or while the dialog is already visible, so
     * repeated calls show it once; exceptions are printed and passed to CrashUtils.putCrash rather
     * than thrown.
     */
    public void show() {
        try {
            if (mContext == null) {
                return;
            }
            if (dialog == null || dialog.isShowing()) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

}
