/*
 * Inflates R.layout.view_energy_news and wraps its news image and advert marquee in a small API.
 * showAd switches their visibility, startAd feeds the marquee, and getMvEnergyAdvert hands the
 * MarqueeView to callers that attach their own listeners.
 */
package com.lemon.sxkt.view.energy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.MarqueeView;

import java.util.ArrayList;

public class ViewEnergyNews extends LinearLayout {
    private View view;

    @BindView(R.id.imgNews)
    ImageView imgNews;
    @BindView(R.id.mvEnergyAdvert)
    MarqueeView mvEnergyAdvert;
    @BindView(R.id.layoutEnergyAdvert)
    RelativeLayout layoutEnergyAdvert;

    public ViewEnergyNews(Context context) {
        super(context);
        initView(context);
    }

    public ViewEnergyNews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_energy_news, this);

        ButterKnife.bind(this, view);
    }

    public void showAd(boolean showAd) {
        // The image and the advert row always share the same state. GONE also frees their layout
        // space, which INVISIBLE would not.
        if (showAd) {
            imgNews.setVisibility(VISIBLE);
            layoutEnergyAdvert.setVisibility(VISIBLE);
        } else {
            imgNews.setVisibility(GONE);
            layoutEnergyAdvert.setVisibility(GONE);
        }
    }

    public void startAd(ArrayList<String> list) {
        // The row is enabled before the marquee starts. startAd does not change visibility, so
        // nothing appears while showAd(false) is in effect.
        layoutEnergyAdvert.setEnabled(true);
        mvEnergyAdvert.startWithList(list);

    }

    public MarqueeView getMvEnergyAdvert() {
        return mvEnergyAdvert;
    }

}
