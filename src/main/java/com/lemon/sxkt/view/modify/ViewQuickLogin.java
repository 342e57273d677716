/*
 * Inflates a row of two image buttons and binds them through ButterKnife. setCallQQ and setCallWX
 * each attach a click callback to one button. A click runs its callback only if AntiShake.check
 * returns false for the button's id and a callback was given.
 */
package com.lemon.sxkt.view.modify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;

public class ViewQuickLogin extends LinearLayout {


    View view;


    @BindView(R.id.imbQuickQQ)
    ImageButton imbQuickQQ;
    @BindView(R.id.imbQuickWX)
    ImageButton imbQuickWX;


    public ViewQuickLogin(Context context) {
        super(context);
        initView(context);
    }

    public ViewQuickLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    private   void initView(Context context) {

        // Inflating with this as the root attaches both buttons to this layout, and binding must
        // follow because it looks them up by id.
        view = LayoutInflater.from(context).inflate(R.layout.view_quick_login, this);
        ButterKnife.bind(this, view);

    }

    public void setCallQQ(BackInterface.CallBackInterface callQQ) {
        // Each call replaces the button's earlier listener. A null callQQ is allowed; clicks then
        // do nothing.
        imbQuickQQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callQQ != null) {
                    callQQ.callBackFunction();
                }
            }
        });
    }

    public void setCallWX(BackInterface.CallBackInterface callWX) {
        // Each call replaces the earlier listener on imbQuickWX. Clicks pass through
        // AntiShake.check and are ignored if no callback was given.
        imbQuickWX.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                if (callWX != null) {
                    callWX.callBackFunction();
                }
            }
        });
    }


}
