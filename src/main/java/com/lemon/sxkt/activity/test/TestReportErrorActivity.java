/*
 * Lets the user report an error in one test question. It shows the question stem, takes a
 * suggested answer and an analysis, and after a confirm dialog posts them to the server along with
 * the question's data. The course comes from the courses extra and the sub-question number from
 * the item_id extra. The question itself is read as JSON from the stored report_errors_bean
 * preference, and destroyData removes that preference. initView calls initParam to parse the JSON
 * before it draws the stem. httpReportError then needs coursesModel and bean, and for item types 5
 * and 12 also a valid smallNo.
 */
package com.lemon.sxkt.activity.test;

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
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.HashMap;

/**
 * 报错界面
 */
public class TestReportErrorActivity extends BaseRecyclerActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvReportErrorStem)
    TextView tvReportErrorStem;
    @BindView(R.id.etReportErrorAns)
    EditText etReportErrorAns;
    @BindView(R.id.etReportErrorAna)
    EditText etReportErrorAna;
    /**
     * 1-based number of the sub-question, used only for item types 5 and 12 as the index smallNo -
     * 1. It stays -1 when there is no item_id extra.
     */
    private int smallNo = -1;
    private CoursesModel coursesModel;

    private Spanned sp;
    private MyTagHandler tagHandler;
    /**
     * Question parsed from the report_errors_bean preference; Gson gives null when the stored text
     * is empty.
     */
    private TestSubjectBean.TestItemEntity bean;
    private String str;

    @Override
    protected void destroyData() {
        // Removes the stored question, so later reads of that key find nothing.
        MySPUtilsName.reMove("report_errors_bean");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_errors;
    }

    @Override
    protected void getBundleArgs() {
        // Requires extras on the intent. The item_id value is cast to int, so it must be stored as
        // an Integer.
        if (getIntent().getExtras().containsKey("courses")) {
            coursesModel = (CoursesModel) getIntent().getSerializableExtra("courses");
        }
        if (getIntent().getExtras().containsKey("item_id")) {
            smallNo = (int) getIntent().getSerializableExtra("item_id");
        }
        // httpReportError reads course code, name and id from coursesModel, so without a course
        // the screen shows a message and finishes.
        if (CommonUtil.objIsEmpty(coursesModel)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void initTitleView() {
        StatusBarUtil.setColor(mActivity, ContextCompat.getColor(mActivity, R.color.colorImportantText), 0);
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorImportantText));
        viewTop.setTitle(getString(R.string.str_testN4));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initParam() {
        try {
            // String.valueOf turns the stored value into text for Gson. Malformed JSON is caught
            // and logged; bean keeps its previous value and the screen stays open.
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
    protected void initView() {
        // Parses the stored question before drawing. If bean is still empty afterwards, nothing is
        // shown.
        initParam();
        if (CommonUtil.objIsEmpty(bean)) {
            return;
        }
        // LinkMovementMethod makes links in the HTML stem respond to taps, and the transparent
        // highlight colour hides the tap highlight.
        tvReportErrorStem.setMovementMethod(LinkMovementMethod.getInstance());
        tvReportErrorStem.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Types 5 and 12 hold sub-questions, so the stem comes from sub-question smallNo. For
        // example, item 3 with smallNo 2 shows 3, a space and the name of the second sub-question.
        if (TextUtils.equals(bean.getSmallItemType(), "5")
                || TextUtils.equals(bean.getSmallItemType(), "12")) {
            // "&#160;" puts a non-breaking space between the item number and the stem in the HTML
            // text.
            str = bean.getItemNo() + ".&#160;" + bean.getQuestions().get(smallNo - 1).getItemName();
        } else {
            str = bean.getItemNo() + ".&#160;" + bean.getSamllItemName();
        }
        new TxtHtmlImgUtils().setTextHtml(mActivity, str, tagHandler, sp, tvReportErrorStem);
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @OnClick(R.id.tvReportError)
    public void onClick(View view) {
        // The click is dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) return;
        // Both the suggested answer and the analysis must be non-empty before the confirm dialog
        // opens; each empty field shows its own message.
        if (CommonUtil.strIsEmpty(etReportErrorAns.getText().toString())) {
            ToastUtils.toastMsg(getString(R.string.str_exam61));
            return;
        }
        if (CommonUtil.strIsEmpty(etReportErrorAna.getText().toString())) {
            ToastUtils.toastMsg(getString(R.string.str_exam62));
            return;
        }
        // The request goes out only from the dialog's OK button; the cancel callback sends
        // nothing.
        dialogNew.setTitle(getString(R.string.str_exam63))
                .setBtnOK(getString(R.string.str_exam64), new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        httpReportError();
                    }
                }).setBtnCancel(getString(R.string.str_cancel), new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {

            }
        }).show();


    }

    private void httpReportError() {
        // Each of the four callbacks below dismisses this loading indicator.
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        // The endpoint is the stored province_exam_URL base followed by a fixed action path.
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_errors_item_bank.action?req=saveErrorsItemBank";
        mOkHttpBase.setParam(map, "learning_user_id", (String) MySPUtilsName.getSP("learningUserId", ""));
        mOkHttpBase.setParam(map, "school_code", (String) MySPUtilsName.getSP("school_code", ""));
        mOkHttpBase.setParam(map, "grade_code", (String) MySPUtilsName.getSP("gradecode", ""));
        mOkHttpBase.setParam(map, "course_code", coursesModel.getCourseCode());
        mOkHttpBase.setParam(map, "course_name", coursesModel.getCourseName());
        mOkHttpBase.setParam(map, "course_id", String.valueOf(coursesModel.getCourseId()));
        mOkHttpBase.setParam(map, "item_id", String.valueOf(bean.getSmallItemId()));//题目id
        mOkHttpBase.setParam(map, "item_type", bean.getSmallItemType());
        mOkHttpBase.setParam(map, "my_correct_option", etReportErrorAns.getText().toString());
        mOkHttpBase.setParam(map, "my_analysis", etReportErrorAna.getText().toString());
        mOkHttpBase.setParam(map, "type", "0");
        // For types 5 and 12 the request sends the sub-question number and the first answer of
        // that sub-question. Other types send the first answer of the question itself. Both
        // branches need at least one answer to exist.
        if (TextUtils.equals(bean.getSmallItemType(), "5")
                || TextUtils.equals(bean.getSmallItemType(), "12")) {
            mOkHttpBase.setParam(map, "small_id", String.valueOf(smallNo));
            mOkHttpBase.setParam(map, "option_order", bean.getQuestions().get(smallNo - 1).getItemAnswer().get(0).getSubjectOrder());//选项名称
            mOkHttpBase.setParam(map, "correct_option", bean.getQuestions().get(smallNo - 1).getItemAnswer().get(0).getOptionContent());//选项内容
        } else {
            mOkHttpBase.setParam(map, "option_order", bean.getSmallItemAnswer().get(0).getSubjectOrder());//选项名称
            mOkHttpBase.setParam(map, "correct_option", bean.getSmallItemAnswer().get(0).getOptionContent());//选项内容
        }


        // Only the success callback closes the screen. callBackNone shows the server message and
        // keeps the form open, and the empty and error results only hide the loading indicator.
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String data, String url, OkBaseMode bean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(bean)) ToastUtils.toastMsg(bean.getMsg());
                callFinish();
            }

            @Override
            public void callBackNone(String url, OkBaseMode bean) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(bean)) ToastUtils.toastMsg(bean.getMsg());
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

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }
}
