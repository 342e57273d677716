/*
 * Lets the user write a feedback message and post it to the server together with whatever is in
 * the phone field, which is sent without any check. The content watcher enables the submit button
 * only while the content holds 1 to 500 characters. toSubmit checks the text again before
 * httpFeedBack builds and posts the request. A reply flagged as a success closes the screen
 * through callFinish, which hides the keyboard before finishing. Most hooks inherited from
 * BaseRecyclerActivity are left empty here.
 */
package com.lemon.sxkt.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.Utils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.edit.ScrollEditText;

import java.util.HashMap;

//意见反馈
public class SuggestionModifyActivity extends BaseRecyclerActivity {

    /**
     * Views injected by the Butter Knife binding class when the activity is bound; they stay null
     * until then.
     */
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.etSuggestionsContent)
    ScrollEditText etSuggestionsContent;
    @BindView(R.id.etSuggestionsPhone)
    EditText etSuggestionsPhone;
    @BindView(R.id.btnSuggSubmit)
    Button btnSuggSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestion_modify;
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initTitleView() {
        // Makes the status bar translucent and asks for dark status-bar icons, so the
        // white-background title bar stays readable; setStatebarHegiht then pads the title view
        // for the status bar.
        StatusBarUtil.setTranslucentForImageView(SuggestionModifyActivity.this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_meAbout2));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        // The back arrow in the title bar goes through callFinish, so the keyboard is hidden on
        // this path as well as after a successful submit.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        // The button starts disabled because the content box is empty when the screen opens; the
        // watcher below is what turns it on.
        Utils.set_enable(btnSuggSubmit, false);
        etSuggestionsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is checked on every change, before trimming. For example, 0
                // characters keeps the button disabled, 1 to 500 enables it, and pasting in the
                // 501st character disables it again. A message of only spaces enables the button,
                // but toSubmit then sends nothing.
                if (!TextUtils.isEmpty(s) && s.length() <= 500) {
                    Utils.set_enable(btnSuggSubmit, true);
                } else {
                    Utils.set_enable(btnSuggSubmit, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the soft keyboard from popping up on entry, and moves focus to the title view so
        // the edit box does not take it.
        Utils.hideKeyboard(etSuggestionsContent);
        SystemUtil.setFocusable(viewTop);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void callFinish() {
        // Hides the keyboard before finish so it does not stay on screen over the previous
        // activity.
        Utils.hideKeyboard(etSuggestionsContent);
        finish();
    }

    @OnClick(R.id.btnSuggSubmit)
    public void toSubmit(View v) {
        // When AntiShake.check reports true for this button's id, the click is dropped, so rapid
        // taps cannot post the same feedback twice.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Two conditions must both hold: the trimmed text is non-empty and the raw text is at most
        // 500 characters. Whitespace-only input matches neither branch, so it fails silently. Text
        // over 500 characters shows the str_meAbout3 toast.
        if (!TextUtils.isEmpty(etSuggestionsContent.getText().toString().trim()) && etSuggestionsContent.getText().length() <= 500) {
            httpFeedBack();
        } else {
            if (etSuggestionsContent.getText().length() > 500) {
                Utils.showToast(getString(R.string.str_meAbout3));
            }
        }
    }

    /**
     * 意见反馈
     */
    private void httpFeedBack() {
        HashMap<String, String> params = new HashMap<>();
        // The server base address comes from shared preferences, and the request path is appended
        // to it.
        String mUrl = MySPUtilsName.getSP("province_exam_URL", "") +
                "/newApp_user.action?req=userOptionFeedback";
        // Grade, school and learning-user ids are read from shared preferences; each getSP result
        // goes through String.valueOf before it is set as a form parameter.
        mOkHttpBase.setParam(params, "grade_code",
                String.valueOf(MySPUtilsName.getSP("gradecode", "")));
        mOkHttpBase.setParam(params, "school_code",
                String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(params, "learning_user_id",
                String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        // The feedback type is always the fixed value "意见", so this screen can only send that one
        // kind of feedback.
        mOkHttpBase.setParam(params, "type", "意见");
        mOkHttpBase.setParam(params, "content", etSuggestionsContent.getText().toString().trim());
        mOkHttpBase.setParam(params, "phone_num", etSuggestionsPhone.getText().toString().trim());
        // Every callback below calls dismissLoading, so the loading indicator shown here is
        // cleared on every outcome.
        showLoading("");
        mOkHttpBase.doPost(params, mUrl, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String dataJson, String reJson, OkBaseMode okBaseMode) {
                dismissLoading();
                Utils.showToast(okBaseMode.getMsg());
                // The server message is shown in every case, but the screen closes only when
                // okBaseMode reports success, so the user can edit the text and retry after a
                // rejection.
                if (okBaseMode.isSuccess()) {
                    callFinish();
                }
            }

            @Override
            public void callBackNone(String reJson, OkBaseMode okBaseMode) {
                dismissLoading();
                ToastUtils.showMiddleToast(okBaseMode.getMsg());
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
                // A request error has no server message, so a fixed "提交失败" toast is shown instead.
                ToastUtils.showMiddleToast("提交失败");
            }
        });
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void destroyData() {

    }
}
