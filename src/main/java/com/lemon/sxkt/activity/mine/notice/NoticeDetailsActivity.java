/*
 * Shows a single notice passed in through the intent extra "notice". getBundleArgs reads the
 * NoticeBean into noticeBean, initTitleView picks the title and icon from its push type, and
 * initView renders the push date and the HTML content. initView then swaps each link span in the
 * content for a CustomUrlSpan, so taps are handled by that class. The later hooks dereference
 * noticeBean, so they depend on getBundleArgs having run first.
 */
package com.lemon.sxkt.activity.mine.notice;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.mine.notice.NoticeBean;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TimeUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.util.html.CustomUrlSpan;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.util.html.TxtHtmlImgUtils;
import com.lemon.sxkt.view.ViewTop;

import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.show.PhotoMode;

/***
 * 系统通知，公告
 */
public class NoticeDetailsActivity extends BaseRecyclerActivity {

    /**
     * View fields are filled from the layout by NoticeDetailsActivity_ViewBinding and cleared
     * again in its unbind.
     */
    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvNoticeDetailsTime)
    TextView tvNoticeDetailsTime;
    @BindView(R.id.tvNoticeDetailsContent)
    TextView tvNoticeDetailsContent;
    @BindView(R.id.imvItemIcon)
    ImageView imvItemIcon;

    private List<PhotoMode> mList;
    private MyTagHandler myTagHandler;
    /**
     * Set once in getBundleArgs and read by initTitleView and initView.
     */
    private NoticeBean noticeBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_details_layout;
    }

    @Override
    protected void getBundleArgs() {
        try {
            // If the extra holds some other type, the cast throws ClassCastException, which the
            // catch below prints and passes to CrashUtils.
            noticeBean = (NoticeBean) getIntent().getSerializableExtra("notice");
            LogUtil.LOGE(mGson.toJson(noticeBean));
            // When the bean is judged empty, the user sees a message and callFinish closes the
            // screen.
            if (CommonUtil.objIsEmpty(noticeBean)) {
                ToastUtils.toastMsg(getString(R.string.str_min7));
                callFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initTitleView() {
        // Push types 0, 1 and 2 each choose a title string, and types 1 and 2 share the
        // ic_notice_gr icon; any other value leaves both the title and the icon unchanged.
        switch (noticeBean.getPushType()) {
            case 0:
                viewTop.setTitle(getString(R.string.str_notice3));
                imvItemIcon.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.ic_notice_xt));
                break;
            case 1:
                viewTop.setTitle(getString(R.string.str_notice4));
                imvItemIcon.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.ic_notice_gr));
                break;
            case 2:
                viewTop.setTitle(getString(R.string.str_notice2));
                imvItemIcon.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.ic_notice_gr));
                break;
        }
        // The top bar's back action goes through callFinish, the same exit path used for an empty
        // bean.
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initView() {
        tvNoticeDetailsTime.setText(TimeUtil.tranTimeForDate(noticeBean.getPushDate()));
        TxtHtmlImgUtils htmlImgUtils = new TxtHtmlImgUtils();
        // Parses the HTML content into tvNoticeDetailsContent. This must run before
        // interceptHyperLink, because that method reads the URL spans from the text set here.
        htmlImgUtils.setTextHtmlSpecial(mActivity, noticeBean.getContent(), myTagHandler, null, tvNoticeDetailsContent);
        interceptHyperLink(tvNoticeDetailsContent);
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
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {
    }

    @Override
    protected void clearData() {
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

    /**
     * 设置已读消息
     */
    private void httpRead(NoticeBean bean) {
        try {
            showLoading("");
            HashMap<String, String> map = new HashMap<>();
            String url = String.valueOf(MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user_push_record_list.action?req=saveUserReadPush");
            mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
            mOkHttpBase.setParam(map, "grade_code", String.valueOf(MySPUtilsName.getSP("gradecode", "")));
            mOkHttpBase.setParam(map, "student_no", String.valueOf(MySPUtilsName.getSP("login_name", "")));
            mOkHttpBase.setParam(map, "version", String.valueOf(bean.getVersion()));
            mOkHttpBase.setParam(map, "push_id", String.valueOf(bean.getPushId()));
            mOkHttpBase.setParam(map, "type", String.valueOf(bean.getPushType()));

            mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
                @Override
                public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                    dismissLoading();
                }

                @Override
                public void callBackNone(String msg, OkBaseMode okBaseMode) {
                    dismissLoading();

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
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    /**
     * Makes links in the text view clickable and reroutes them through CustomUrlSpan. It copies
     * the current text and replaces each URLSpan in the copy with a CustomUrlSpan over the same
     * range, so a tap reaches CustomUrlSpan instead of the default URL handling.
     */
    private void interceptHyperLink(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Text that is not Spannable carries no spans, so it is left as it is; the movement method
        // set above still applies.
        if (textView.getText() instanceof Spannable) {
            int end = textView.getText().length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // With no links there is nothing to replace, so the text is not copied or reset.
            if (urls.length == 0) {
                return;
            }
            // Each original URLSpan is removed from the copy, and a CustomUrlSpan is laid over the
            // same range.
            SpannableStringBuilder style = new SpannableStringBuilder(textView.getText());
            for (URLSpan url : urls) {
                // The URL is trimmed so that whitespace around the href never reaches
                // CustomUrlSpan.
                String value = url.getURL().toString().trim();
                CustomUrlSpan myURLSpan = new CustomUrlSpan(mActivity, value);
                style.removeSpan(url);
                // The range is read from sp rather than style, because the span has just been
                // removed from style, and getSpanStart there would return -1.
                // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but
                // not at its end.
                style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The copy only takes effect once it is set back on the view.
            textView.setText(style);
        }
    }

}
