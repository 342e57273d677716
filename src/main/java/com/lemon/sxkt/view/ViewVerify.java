/*
 * Builds a verification form. initView inflates view_help_verify_none into itself, binds its views
 * and writes a help text naming a school chosen by the strKey string resource. Callers then
 * register callbacks for the image click and for the submit button, which sends both input fields
 * joined into one string. clearEdit empties the inputs.
 */
package com.lemon.sxkt.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;

public class ViewVerify extends LinearLayout {

    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.imvHelpWechat)
    ImageView imvHelpWechat;

    @BindView(R.id.etHelpCode)
    EditText etHelpCode;
    @BindView(R.id.etHelpStudentName)
    EditText etHelpStudentName;
    @BindView(R.id.button)
    TextView button;

    private View view;
    private Context context;


    public ViewVerify(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    @SuppressLint("Recycle")
    public ViewVerify(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.view_help_verify_none, this);

        ButterKnife.bind(this, view);

        // The key "sxkt" selects one school name and any other key selects the other; the chosen
        // name is placed in quotation marks between the str_view32 and str_view33 texts.
        String strKey = getResources().getString(R.string.strKey);

        String strNameSchool = "";
        switch (strKey) {

            case "sxkt":
                strNameSchool = "示例书院";
                break;
            default:
                strNameSchool = "范本书苑";
                break;
        }
        if (CommonUtil.strIsEmpty(strNameSchool)) {
            tvHelp.setText(MyApplication.myApplication.getString(R.string.str_view32) + MyApplication.myApplication.getString(R.string.str_view33));

        } else {

            tvHelp.setText(MyApplication.myApplication.getString(R.string.str_view32) + "“" + strNameSchool + "”" + MyApplication.myApplication.getString(R.string.str_view33));
        }

    }


    public void setSaveQRCode(BackInterface.CallBackInterface backInterface) {
        // A null callback is tolerated here, and clicks for which AntiShake.check returns true for
        // this view's id are ignored.
        imvHelpWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShake.check(v.getId())) return;
                if (backInterface != null) {
                    backInterface.callBackFunction();

                }
            }
        });
    }

    public void setCallVer(BackInterface.CallBackInterfaceStr callBackInterface) {
        // Sends name + "###" + code, so name "A" and code "42" give "A###42". Empty fields are
        // sent as empty strings around the separator, and a name that itself contains "###" yields
        // extra parts for a receiver that splits on it.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AntiShake.check(v.getId())) return;
                if (callBackInterface != null) {
                    callBackInterface.backStr(etHelpStudentName.getText().toString() + "###" + etHelpCode.getText().toString());
                }
            }
        });

    }


    public void clearEdit() {

        // Only the two inputs are cleared; the help text stays as initView set it.
        etHelpCode.setText("");
        etHelpStudentName.setText("");
    }
}
