/*
 * Shows one test question's stem and lets the learner send their own correct answer and analysis
 * as an error report. getBundleArgs reads the course and the sub-question number from the intent,
 * and reads the verification record from preferences. initView loads the item JSON stored under
 * "report_errors_bean" and renders its stem as HTML. The submit button checks both text fields,
 * asks for confirmation in a dialog and then posts the report. destroyData removes the stored
 * item, so whoever opens this screen must write that entry first.
 */
package com.lemon.sxkt.activity.help;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.help.HelpCourseListModel;
import com.lemon.sxkt.bean.help.HelpVerifySaveModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.HashMap;

public class HelpReportErrorActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvReportErrorStem)
    TextView tvReportErrorStem;
    @BindView(R.id.etReportErrorAns)
    EditText etReportErrorAns;
    @BindView(R.id.etReportErrorAna)
    EditText etReportErrorAna;

    private Spanned sp;
    private String str;
    private MyTagHandler tagHandler;
    private TestSubjectBean.TestItemEntity bean;
    /**
     * Stays -1 when the intent has no "item_id" extra. It is read as 1-based, so the sub-question
     * list is indexed with smallNo - 1; for example, 2 selects element 1.
     */
    private int smallNo = -1;
    private HelpCourseListModel model;

    /**
     * Supplies the user, school and batch values for the report request. It is loaded per province
     * in getBundleArgs.
     */
    private HelpVerifySaveModel helpVerifySaveModel = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_errors;
    }

    @Override
    protected void getBundleArgs() {
        if (getIntent().getExtras().containsKey("Course")) {
            model = (HelpCourseListModel) getIntent().getSerializableExtra("Course");
        }
        if (getIntent().getExtras().containsKey("item_id")) {
            // The extra is cast straight to Integer, so the caller must put an Integer under
            // "item_id".
            smallNo = (Integer) getIntent().getSerializableExtra("item_id");
        }

        // The key joins "Help_Verify" with the stored province name, so each province keeps its
        // own verification record.
        helpVerifySaveModel = (HelpVerifySaveModel) MySPUtilsName.getObj("Help_Verify" + MySPUtilsName.getSP("province_name", ""), HelpVerifySaveModel.class);
        LogUtil.LOGE("Help_Verify " + mGson.toJson(helpVerifySaveModel));
        // Without a verification record, the report cannot name a user, so the screen shows a
        // toast and closes.
        if (CommonUtil.objIsEmpty(helpVerifySaveModel)) {
            ToastUtils.toastMsg(getString(R.string.str_helpCourse8));
            finish();
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorImportantText), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorImportantText));
        viewTop.setTitle(getString(R.string.str_exam57));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {
        try {
            // The stored value is turned into text with String.valueOf and then parsed by Gson. If
            // the entry is missing or gives no object, bean stays empty and the check below closes
            // the screen.
            bean = mGson.fromJson(String.valueOf(MySPUtilsName.getSP("report_errors_bean", "")), TestSubjectBean.TestItemEntity.class);
            if (CommonUtil.objIsEmpty(bean)) {
                ToastUtils.toastMsg(getString(R.string.str_exam4));
                callFinish();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        // initParam runs here so that bean is loaded before the stem is built. If loading failed,
        // the early return below leaves the stem view blank.
        initParam();
        if (CommonUtil.objIsEmpty(bean)) {
            return;
        }

        // LinkMovementMethod lets clickable spans in the rendered HTML respond to taps. The
        // transparent highlight color hides the tint that appears when a span is pressed.
        tvReportErrorStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvReportErrorStem.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Item types "5" and "12" hold sub-questions, so the stem comes from the sub-question at
        // smallNo - 1. For example, smallNo 3 reads questions.get(2). Other types use the item's
        // own name.
        if (TextUtils.equals(bean.getSmallItemType(), "5") || TextUtils.equals(bean.getSmallItemType(), "12")) {
            // "&#160;" is an HTML non-breaking space, so "3.&#160;..." keeps the number on the
            // same line as the stem.
            str = bean.getItemNo() + ".&#160;" + bean.getQuestions().get(smallNo - 1).getItemName();
        } else {
            str = bean.getItemNo() + ".&#160;" + bean.getSamllItemName();
        }

        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvReportErrorStem);

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {
        // Clearing the stored item means a later opening of this screen cannot show a question
        // left over from before.
        MySPUtilsName.reMove("report_errors_bean");
    }

    @OnClick(R.id.tvReportError)
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) { //判断是否多次点击
            return;
        }

        // The answer field is checked before the analysis field. Each empty field shows its own
        // toast and stops the submit, so at most one message appears per tap.
        if (CommonUtil.strIsEmpty(etReportErrorAns.getText().toString())) {
            ToastUtils.toastMsg(getString(R.string.str_exam61));
            return;
        }

        if (CommonUtil.strIsEmpty(etReportErrorAna.getText().toString())) {
            ToastUtils.toastMsg(getString(R.string.str_exam62));
            return;
        }

        // Only the OK button sends the report. Cancel does nothing, so the dialog closes and the
        // typed text stays in place.
        dialogNew.setTitle(getString(R.string.str_exam63))
                .setBtnOK(getString(R.string.str_exam64), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        httpReportError();
                    }
                })
                .setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {

                    }
                })
                .show();
    }

    /**
     * Builds the form from three sources: the verification record (user, school, batch), the
     * course model (code, name, id) and the loaded item together with the two text fields. Note
     * that "grade_code" carries the batch code.
     */
    private void httpReportError() {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_errors_item_bank.action?req=saveErrorsItemBank";

        mOkHttpBase.setParam(map, "learning_user_id", helpVerifySaveModel.getUserId());
        mOkHttpBase.setParam(map, "school_code", helpVerifySaveModel.getSchool_code());
        mOkHttpBase.setParam(map, "grade_code", helpVerifySaveModel.getBatchCode());
        mOkHttpBase.setParam(map, "course_code", model.getCourse_code());
        mOkHttpBase.setParam(map, "course_name", model.getCourse_name());
        mOkHttpBase.setParam(map, "course_id", model.getCourse_id());
        mOkHttpBase.setParam(map, "item_id", String.valueOf(bean.getSmallItemId()));
        mOkHttpBase.setParam(map, "item_type", bean.getSmallItemType());
        mOkHttpBase.setParam(map, "my_correct_option", etReportErrorAns.getText().toString());
        mOkHttpBase.setParam(map, "my_analysis", etReportErrorAna.getText().toString());
        mOkHttpBase.setParam(map, "type", "1");

        // For types "5" and "12", the request adds small_id and takes the option order and content
        // from the first answer of the chosen sub-question. Other types take them from the first
        // answer of the item itself.
        if (TextUtils.equals(bean.getSmallItemType(), "5") || TextUtils.equals(bean.getSmallItemType(), "12")) {
            mOkHttpBase.setParam(map, "small_id", String.valueOf(smallNo));
            mOkHttpBase.setParam(map, "option_order", bean.getQuestions().get(smallNo - 1).getItemAnswer().get(0).getSubjectOrder());
            mOkHttpBase.setParam(map, "correct_option", bean.getQuestions().get(smallNo - 1).getItemAnswer().get(0).getOptionContent());
        } else {
            mOkHttpBase.setParam(map, "option_order", bean.getSmallItemAnswer().get(0).getSubjectOrder());
            mOkHttpBase.setParam(map, "correct_option", bean.getSmallItemAnswer().get(0).getOptionContent());
        }

        // On success, the server message is shown if one exists and the screen closes.
        // callBackNone shows the message but keeps the screen open, so the user can edit and try
        // again. On empty or error results, only the loading indicator is hidden.
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String body, String result, OkBaseMode entity) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(entity)) {
                    ToastUtils.toastMsg(entity.getMsg());
                }
                callFinish();
            }

            @Override
            public void callBackNone(String msg, OkBaseMode entity) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(entity)) {
                    ToastUtils.toastMsg(entity.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }
}
