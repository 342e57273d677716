/*
 * Shows one user's name and image inside the card inflated from R.layout.view_energy_vip.
 * Construction inflates and binds the views, and the host then calls setUserInfos to fill the name
 * text and the avatar image.
 */
package com.lemon.sxkt.view.energy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.view.text.AutofitTextView;

public class ViewEnergyVip extends LinearLayout {
/**
 * Holds the inflate result, which is this view itself because the layout is attached to it as
 * root.
 */
private View view;

    @BindView(R.id.imvEnergyUser)
    ImageView imvEnergyUser;
    @BindView(R.id.tvEnergyUserName)
    AutofitTextView tvEnergyUserName;
    @BindView(R.id.imvEnergyTitle)
    ImageView imvEnergyTitle;
    @BindView(R.id.layoutEnergyCard)
    LinearLayout layoutEnergyCard;

    public ViewEnergyVip(Context context) {
        super(context);
        initView(context);
    }

    public ViewEnergyVip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_energy_vip, this);

        ButterKnife.bind(this,view);
        // Gravity is set in code after binding, so it overrides whatever gravity the layout gives
        // this text. Giving only a vertical flag also resets the horizontal gravity to start.
        tvEnergyUserName.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setUserInfos(String name, Drawable drawable) {
        tvEnergyUserName.setText(name);
        imvEnergyUser.setImageDrawable(drawable);
    }
}
