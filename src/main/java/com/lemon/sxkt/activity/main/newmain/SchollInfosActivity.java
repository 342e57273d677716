/*
 * Shows one school's description: the school name in the title bar and its remark text in an
 * EditText. The SchoolBean comes from the "schoolRemark" intent extra; if it is missing or empty,
 * a hint is shown and the screen finishes. Apart from the title, view setup and closing, the
 * base-class hooks are left empty, so nothing is loaded from the network.
 */
package com.lemon.sxkt.activity.main.newmain;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.modify.ViewHomeAll;

public class SchollInfosActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.viewHomeAll)
    ViewHomeAll viewHomeAll;
    @BindView(R.id.tvSchool)
    EditText tvSchool;

    SchoolBean schoolRemark;

    @Override
    protected void getBundleArgs() {
        if (getIntent().hasExtra("schoolRemark")) {
            schoolRemark = (SchoolBean) getIntent().getSerializableExtra("schoolRemark");
        }
        // This check covers both a missing extra, which leaves the field null, and a bean that
        // CommonUtil.objIsEmpty treats as empty.
        if (CommonUtil.objIsEmpty(schoolRemark)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void initTitleView() {
        viewTop.setTitle(schoolRemark.getSchoolName());
        // The status bar and the top bar use the same colour, so the two look like one band.
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity,R.color.colorViewTop), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity,R.color.colorViewTop));

        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // Two ideographic spaces indent the first line, as is usual for Chinese paragraphs. An
        // empty remark is replaced by the str_learn56 placeholder text.
        tvSchool.setText("　　" + (CommonUtil.strIsEmpty(schoolRemark.getRemark()) ? mActivity.getString(R.string.str_learn56) : schoolRemark.getRemark()));
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_school_infos;
    }
}
