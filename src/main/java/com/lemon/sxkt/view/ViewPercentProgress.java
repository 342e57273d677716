/*
 * Compound progress bar with a percentage label placed along it. initView inflates
 * view_percent_progress and binds the label and the RoundCornerProgressBar, and setProgress
 * updates both. The label moves by setting its ConstraintLayout horizontal bias to the progress
 * fraction, so its parent in the layout must be a ConstraintLayout or the cast fails.
 */
package com.lemon.sxkt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.util.LogUtil;

public class ViewPercentProgress extends LinearLayout {

    private View view;

    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progress_bar)
    RoundCornerProgressBar progressBar;

    public ViewPercentProgress(Context context) {
        super(context);
        initView(context);
    }

    public ViewPercentProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.view_percent_progress, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Example: 40 gives the text "40%" and a bias of 0.4, placing the label 40% of the way across
     * its constraint range. 100 instead shows the str_view31 string, centred at bias 0.5.
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            tvProgress.setText(MyApplication.myApplication.getString(R.string.str_view31));
            LogUtil.LOGE("constraint", " " + String.valueOf(0.5f));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
            params.horizontalBias = 0.5f;
            // Setting the params back requests a new layout with the changed bias.
            tvProgress.setLayoutParams(params);
        } else {
            tvProgress.setText(String.valueOf(progress) + "%");
            // The cast comes before the division to keep the fraction; integer division would give
            // 0 for every value below 100.
            float bellow = (float) progress / 100;
            LogUtil.LOGE("constraint", " " + String.valueOf(bellow));
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvProgress.getLayoutParams();
            params.horizontalBias = bellow;
            tvProgress.setLayoutParams(params);
        }
        // Both branches pass the raw value to the bar.
        progressBar.setProgress(progress);
    }
}
