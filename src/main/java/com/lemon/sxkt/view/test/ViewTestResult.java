/*
 * Shows the outcome of one answered test item in an inflated result panel. Choice and cloze
 * answers appear as one line, with the correct answer coloured green and the user's answer in the
 * wrong-answer colour. Fill-in-blank results get a verdict line plus a RecyclerView of
 * sub-answers, and short-answer results a verdict line plus HTML reference content. The set*
 * methods render live results and show the action button only for a redo, while the setLast*
 * methods render cached results and leave that button alone. showRedo, showComplete and showSubmit
 * write the button label into stateBtn, and the setCallBack listener hands that string back on
 * click, so the last of those calls decides what the caller receives.
 */
package com.lemon.sxkt.view.test;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.BlankTagRAdapter;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.ExamUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.util.TextUtils;
import com.lemon.sxkt.util.html.HtmlImageGetter;
import com.lemon.sxkt.util.html.MyTagHandler;
import com.lemon.sxkt.view.flow.TagFlowLayout;

import java.util.List;

//考试结果提示
public class ViewTestResult extends LinearLayout {

	/**
	 * These fields are filled by ButterKnife.bind in initView from ids in view_test_do_result;
	 * every public method below dereferences them, so they must be bound first.
	 */
	@BindView(R.id.tagRecyclerView)
	RecyclerView tagRecyclerView;
	@BindView(R.id.btn_remark)
	Button btnRemark;
	@BindView(R.id.tvTestResultContent)
	TextView tvTestResultContent;
	@BindView(R.id.imvTestResultBtn)
	TextView imvtestresultbtn;
	@BindView(R.id.tagFlowlayout)
	TagFlowLayout tagFlowlayout;
	@BindView(R.id.layoutBlanks)
	LinearLayout layoutBlanks;
	@BindView(R.id.tvTestResultBlanks)
	TextView tvTestResultBlanks;
	@BindView(R.id.layoutShort)
	LinearLayout layoutShort;
	@BindView(R.id.tvTestResultShort)
	TextView tvTestResultShort;
	@BindView(R.id.tvTestResultTrue)
	TextView tvTestResultTrue;
	@BindView(R.id.layoutReportError)
	RelativeLayout layoutReportError;
	/**
	 * inflate is called with this as root, so it returns this; the field therefore refers to this
	 * view and is used as the binding source.
	 */
	private View view;
	private String str;
	/**
	 * Label of the action button as last set by showRedo, showComplete or showSubmit; it is empty
	 * until one of them runs and is passed unchanged to the setCallBack listener.
	 */
	private String stateBtn = "";
	/**
	 * Kept for building the blank-answer adapter, its layout manager and the failure drawable.
	 */
	private Context context;
	/**
	 * One tag handler per view, reused by every Html.fromHtml call in the short-answer methods.
	 */
	private MyTagHandler tagHandler;
	/**
	 * Holds the most recent parsed short-answer content set on tvTestResultTrue.
	 */
	private Spanned spannedContent;

	public ViewTestResult(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * Constructor used when the view is declared in an XML layout; both constructors run the same
	 * initView.
	 */
	public ViewTestResult(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
	
	private void initView(Context context) {
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this as root and attaching on, the layout's children become direct children of this
		// LinearLayout.
		view = inflater.inflate(R.layout.view_test_do_result, this);
		ButterKnife.bind(this, view);
		tagHandler = new MyTagHandler(context);
	}
	

	/**
	 * 选择题结果
	 * @param resultBean
	 */
	public void setResultContent(TestSubjectBean.TestItemEntity.ItemAnswer resultBean,String anatical) {
		// Builds prefix + correct answer + middle + user answer + suffix from string resources,
		// then appends a verdict chosen by getSmallStatus: 1 appends the correct verdict and hides
		// the redo button, 2 appends the wrong verdict and shows it, and any other value leaves
		// text and button as they were. The remark button is shown only when the analysis text is
		// non-empty.
		tvTestResultContent.setVisibility(VISIBLE);
		String rightstr = ExamUtils.transAnswerDot(resultBean.getOptionContent());
		String mineStr = ExamUtils.transAnswerDot(resultBean.getMyOption());
		String str= MyApplication.myApplication.getString(R.string.str_fragment14)+rightstr+ MyApplication.myApplication.getString(R.string.str_fragment15)+mineStr+ MyApplication.myApplication.getString(R.string.str_fragment16);
		if(CommonUtil.strIsEmpty(anatical)){
			btnRemark.setVisibility(GONE);
		}else{
			btnRemark.setVisibility(VISIBLE);
		}
		if (CommonUtil.strIsEmpty(rightstr)) {
			rightstr = "";
		}
		if (CommonUtil.strIsEmpty(mineStr)) {
			mineStr = "";
		}

		if (resultBean.getSmallStatus()==1) {//回答正确
			String contentTitleStr = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
			SpannableString spannableString = new SpannableString(contentTitleStr);
			// indexOf finds the first match and lastIndexOf the last, which relies on the correct
			// answer appearing before the user's answer in the sentence; for example, if both are
			// "A", green covers the first A and the wrong colour covers the second.
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)), contentTitleStr.indexOf(rightstr), contentTitleStr.indexOf(rightstr)+rightstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The user's answer gets the wrong-answer colour even in this correct branch, so the
			// two answers are always told apart by colour.
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)), contentTitleStr.lastIndexOf(mineStr), contentTitleStr.lastIndexOf(mineStr)+mineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTestResultContent.setText(spannableString);
			// A correct answer needs no redo, so the action button is hidden.
			showRedo(false);
		} else if (resultBean.getSmallStatus()==2) {//回答错误
			String contentTitleStr= str+ MyApplication.myApplication.getString(R.string.str_fragment21);
			SpannableString spannableString = new SpannableString(contentTitleStr);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)), contentTitleStr.indexOf(rightstr), contentTitleStr.indexOf(rightstr)+rightstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)), contentTitleStr.lastIndexOf(mineStr), contentTitleStr.lastIndexOf(mineStr)+mineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTestResultContent.setText(spannableString);
			showRedo(true);
		}
	}


    /**完型提交答案缓存之前的试题结果
     * @param itemItemAnswer
     */
    public void setLastResultCloze(TestSubjectBean.TestItemEntity.ItemAnswer itemItemAnswer){
        // Renders a cached cloze result like setResultContent, with three differences: an empty
        // user answer is replaced by a placeholder resource, any status other than "1" counts as
        // wrong, and neither the remark nor the action button is touched. getStatus must be
        // non-null because equals is called on it.
        tvTestResultContent.setVisibility(VISIBLE);
        String rightAnswer= ExamUtils.transAnswerDot(itemItemAnswer.getOptionContent());
        String myAnswer= ExamUtils.transAnswerDot(itemItemAnswer.getMyOption());
        // The substitution happens before the sentence is built, so the placeholder text is what
        // lastIndexOf later finds and colours.
        if(android.text.TextUtils.isEmpty(myAnswer)){
            myAnswer = MyApplication.myApplication.getString(R.string.str_fragment23);
        }
        String str= MyApplication.myApplication.getString(R.string.str_fragment14)+rightAnswer+ MyApplication.myApplication.getString(R.string.str_fragment15)+myAnswer+ MyApplication.myApplication.getString(R.string.str_fragment16);
        if(itemItemAnswer.getStatus().equals("1")){
            String  contentTitleStr = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
            SpannableString  spannableString=new SpannableString(contentTitleStr);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)),
                    contentTitleStr.indexOf(rightAnswer), contentTitleStr.indexOf(rightAnswer)+rightAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)),
                    contentTitleStr.lastIndexOf(myAnswer), contentTitleStr.lastIndexOf(myAnswer)+myAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTestResultContent.setText(spannableString);
        }else{
            String  contentTitleStr = str+ MyApplication.myApplication.getString(R.string.str_fragment21);
            SpannableString  spannableString=new SpannableString(contentTitleStr);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)),
                    contentTitleStr.indexOf(rightAnswer), contentTitleStr.indexOf(rightAnswer)+rightAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)),
                    contentTitleStr.lastIndexOf(myAnswer), contentTitleStr.lastIndexOf(myAnswer)+myAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTestResultContent.setText(spannableString);
        }

    }



	/**
	 * Live cloze result with the same layout and colouring as setResultContent, but the verdict
	 * comes from the string status. "1" is correct and hides redo, "2" is wrong and shows it, and
	 * other values leave text and button unchanged; getStatus must be non-null.
	 */
	public void setResultCloze(TestSubjectBean.TestItemEntity.ItemAnswer resultBean,String anatical) {
		tvTestResultContent.setVisibility(VISIBLE);
		String rightstr = ExamUtils.transAnswerDot(resultBean.getOptionContent());
		String mineStr = ExamUtils.transAnswerDot(resultBean.getMyOption());
		String str= MyApplication.myApplication.getString(R.string.str_fragment14)+rightstr+ MyApplication.myApplication.getString(R.string.str_fragment15)+mineStr+ MyApplication.myApplication.getString(R.string.str_fragment16);
		if(CommonUtil.strIsEmpty(anatical)){
			btnRemark.setVisibility(GONE);
		}else{
			btnRemark.setVisibility(VISIBLE);
		}
		//对错颜色提示
		if (resultBean.getStatus().equals("1")) {//回答正确
			String contentTitleStr = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
			SpannableString spannableString = new SpannableString(contentTitleStr);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)), contentTitleStr.indexOf(rightstr), contentTitleStr.indexOf(rightstr)+rightstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)), contentTitleStr.lastIndexOf(mineStr), contentTitleStr.lastIndexOf(mineStr)+mineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTestResultContent.setText(spannableString);
			showRedo(false);
		}else if(resultBean.getStatus().equals("2")) {//回答错误
			String contentTitleStr= str+ MyApplication.myApplication.getString(R.string.str_fragment21);
			SpannableString spannableString = new SpannableString(contentTitleStr);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)), contentTitleStr.indexOf(rightstr), contentTitleStr.indexOf(rightstr)+rightstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)), contentTitleStr.lastIndexOf(mineStr), contentTitleStr.lastIndexOf(mineStr)+mineStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTestResultContent.setText(spannableString);
			showRedo(true);
		}
	}

	
	/**
	 * 填空题结果
	 * @param arrSubQuestion
	 */
	public void setResultBlanks(List<TestSubjectBean.TestItemEntity.ItemAnswer> arrSubQuestion,String anatical) {
		// The blank verdict is taken from the first sub-answer only, so the list must hold at
		// least one element; 1 means correct and hides redo, 2 means wrong and shows it.
		layoutBlanks.setVisibility(VISIBLE);
		String str = MyApplication.myApplication.getString(R.string.str_fragment22);
		if(CommonUtil.strIsEmpty(anatical)){
			btnRemark.setVisibility(GONE);
		}else{
			btnRemark.setVisibility(VISIBLE);
		}
		if (arrSubQuestion.get(0).getSmallStatus()==1) {//回答正确
			str = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
			// The colour range is the final two characters, where the appended verdict ends; for a
			// 10-character str it spans 8 to 10.
			TextUtils.setTextPositionColor(str.length()-2, str.length(), str,R.color.colorAppGreen, tvTestResultBlanks);
			showRedo(false);
		} else if (arrSubQuestion.get(0).getSmallStatus()==2) {//回答错误
			str = str+ MyApplication.myApplication.getString(R.string.str_fragment21);
			TextUtils.setTextPositionColor(str.length()-2, str.length(), str, R.color.colorTestAnswerWrong, tvTestResultBlanks);
			showRedo(true);
		}
		// The flow layout is hidden and the list shown; a fresh adapter and layout manager are
		// installed on each call, so repeated calls replace the earlier rows instead of adding to
		// them.
		tagFlowlayout.setVisibility(GONE);
		tagRecyclerView.setVisibility(VISIBLE);
		BlankTagRAdapter adapter = new BlankTagRAdapter(context, arrSubQuestion);
		tagRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		tagRecyclerView.setAdapter(adapter);
	}

	
	/**
	 * 简答题结果
	 * @param resultBean
	 */
	public void setResultShort(TestSubjectBean.TestItemEntity.ItemAnswer resultBean,String anatical) {
		// The short-answer verdict works like the blank one, driven by getSmallStatus; the
		// reference content from getOptionContent is then parsed as HTML into tvTestResultTrue
		// whatever the status.
		layoutShort.setVisibility(VISIBLE);
		String str = MyApplication.myApplication.getString(R.string.str_fragment22);
		if(CommonUtil.strIsEmpty(anatical)){
			btnRemark.setVisibility(GONE);
		}else{
			btnRemark.setVisibility(VISIBLE);
		}
		if (resultBean.getSmallStatus() == 1) {//回答正确
			str = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
			TextUtils.setTextPositionColor(str.length()-2, str.length(), str, R.color.colorAppGreen, tvTestResultShort);
			showRedo(false);
		} else  if (resultBean.getSmallStatus() == 2){//回答错误
			str = str+ MyApplication.myApplication.getString(R.string.str_fragment21);
			TextUtils.setTextPositionColor(str.length()-2, str.length(), str, R.color.colorTestAnswerWrong, tvTestResultShort);
			showRedo(true);
		}
		// Html.fromHtml passes img sources to the HtmlImageGetter, built with the target TextView
		// and the failure icon, and passes unrecognised tags to the shared tagHandler.
		spannedContent=Html.fromHtml(resultBean.getOptionContent(),new HtmlImageGetter(tvTestResultTrue, ContextCompat.getDrawable(context,R.mipmap.icon_failure)),tagHandler);
		tvTestResultTrue.setText(spannedContent);
	}


    /**简答题交卷之前上次的做题结果
     */
    public void setLastResultShort(TestSubjectBean.TestItemEntity.ItemAnswer itemItemAnswer){
        // Cached short-answer result: status "1" colours the correct verdict and anything else
        // colours the wrong one, and the action button is not changed.
        layoutShort.setVisibility(VISIBLE);
        String str = MyApplication.myApplication.getString(R.string.str_fragment22);
        // TextUtils.equals accepts a null status, which then falls into the wrong branch.
        if (android.text.TextUtils.equals(itemItemAnswer.getStatus(), "1")) {//回答正确
            str += MyApplication.myApplication.getString(R.string.str_fragment20);
            TextUtils.setTextPositionColor(str.length() - 2, str.length(), str, R.color.colorAppGreen, tvTestResultShort);
        } else {//回答错误
            str += MyApplication.myApplication.getString(R.string.str_fragment21);
            TextUtils.setTextPositionColor(str.length() - 2, str.length(), str, R.color.colorTestAnswerWrong, tvTestResultShort);
        }
        spannedContent = Html.fromHtml(itemItemAnswer.getOptionContent(),new HtmlImageGetter(tvTestResultTrue, ContextCompat.getDrawable(context,R.mipmap.icon_failure)),tagHandler);
        tvTestResultTrue.setText(spannedContent);
    }


    /**选择题交卷之前上一道题的做题结果
     * @param itemItemAnswer
     */
    public void setLastResult(TestSubjectBean.TestItemEntity.ItemAnswer itemItemAnswer){
        // Cached choice result, rendered like setLastResultCloze. When the correct answer converts
        // to an empty string, it logs the answer key and returns, leaving the content line visible
        // with whatever text it held before.
        tvTestResultContent.setVisibility(VISIBLE);
        String rightAnswer= ExamUtils.transAnswerDot(itemItemAnswer.getOptionContent());
        String myAnswer= ExamUtils.transAnswerDot(itemItemAnswer.getMyOption());
        if(android.text.TextUtils.isEmpty(myAnswer)){
            myAnswer = MyApplication.myApplication.getString(R.string.str_fragment23);
        }
        String str= MyApplication.myApplication.getString(R.string.str_fragment14)+rightAnswer+ MyApplication.myApplication.getString(R.string.str_fragment15)+myAnswer+ MyApplication.myApplication.getString(R.string.str_fragment16);

        if(CommonUtil.strIsEmpty(rightAnswer)) {
            LogUtil.LOGE("题干返回的正确答案有误",itemItemAnswer.getMyOptionKey());
            return;
        }

        // A null status is accepted here and treated as wrong, unlike the equals call in
        // setLastResultCloze.
        if (android.text.TextUtils.equals(itemItemAnswer.getStatus(), "1")) {
            str = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)),
                    str.indexOf(rightAnswer), str.indexOf(rightAnswer)+rightAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)),
                    str.lastIndexOf(myAnswer), str.lastIndexOf(myAnswer)+myAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTestResultContent.setText(spannableString);
        }else{
            str = str+ MyApplication.myApplication.getString(R.string.str_fragment21);
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorAppGreen)),
                    str.indexOf(rightAnswer), str.indexOf(rightAnswer)+rightAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(MyApplication.myApplication, R.color.colorTestAnswerWrong)),
                    str.lastIndexOf(myAnswer), str.lastIndexOf(myAnswer)+myAnswer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTestResultContent.setText(spannableString);
        }
    }




    public void setLastResultBlanks(TestSubjectBean.TestItemEntity bean){
        // Cached fill-in-blank result: the verdict comes from the item's own status rather than a
        // sub-answer, with anything other than "1" treated as wrong, and the rows come from
        // getSmallItemAnswer.
        layoutBlanks.setVisibility(VISIBLE);
        String str = MyApplication.myApplication.getString(R.string.str_fragment22);
        if (android.text.TextUtils.equals(bean.getStatus(), "1")) {//回答正确
            str = str+ MyApplication.myApplication.getString(R.string.str_fragment20);
            TextUtils.setTextPositionColor(str.length()-2, str.length(), str, R.color.colorAppGreen, tvTestResultBlanks);
        } else {
            str = str+ MyApplication.myApplication.getString(R.string.str_fragment21);
            TextUtils.setTextPositionColor(str.length()-2, str.length(), str, R.color.colorTestAnswerWrong, tvTestResultBlanks);
        }
        tagFlowlayout.setVisibility(GONE);
        tagRecyclerView.setVisibility(VISIBLE);
        BlankTagRAdapter adapter = new BlankTagRAdapter(context, bean.getSmallItemAnswer());
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        tagRecyclerView.setAdapter(adapter);
    }


	/**
	 * Shows or hides the remark button, the content line and the action button together. Hiding
	 * also collapses the short and blank sections, but showing does not reopen them; only their
	 * set* methods make them visible.
	 */
	public void setShowResult(boolean b) {
		btnRemark.setVisibility(b?VISIBLE:GONE);
		tvTestResultContent.setVisibility(b?VISIBLE:GONE);
		imvtestresultbtn.setVisibility(b?VISIBLE:GONE);
		if(!b){
			layoutShort.setVisibility(GONE);
			layoutBlanks.setVisibility(GONE);
		}
	}


	/**
	 * The listener reads stateBtn at click time, not at registration, so it reports the label from
	 * the show* call that ran last, or an empty string if none has. A true result from
	 * AntiShake.check for the view id drops the click.
	 */
	public void setCallBack(BackInterface.CallBackInterfaceStr backInterface){
		imvtestresultbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (AntiShake.check(view.getId())) {//判断是否多次点击
		            return;
		        }
				if(backInterface!=null){
					backInterface.backStr(stateBtn);
				}
			}
		});
	}

	/**
	 * GONE rather than INVISIBLE, so the report entry takes no layout space when reporting is not
	 * allowed.
	 */
	public void showReportError(boolean canRepoet){
		layoutReportError.setVisibility(canRepoet ? VISIBLE : GONE);
	}


	/**
	 * The label and stateBtn are updated even when isRedo hides the button, so a later
	 * setShowResult(true) reveals it with this label.
	 */
	public void showRedo(boolean isRedo) {
		stateBtn=MyApplication.myApplication.getString(R.string.str_fragment4);
		imvtestresultbtn.setVisibility(isRedo?VISIBLE:GONE);
		imvtestresultbtn.setText(stateBtn);
	}
	/**
	 * Unlike showRedo, always shows the button; the new label is also what the setCallBack
	 * listener passes back.
	 */
	public void showComplete() {
		stateBtn=MyApplication.myApplication.getString(R.string.str_fragment6);
		imvtestresultbtn.setVisibility(VISIBLE);
		imvtestresultbtn.setText(stateBtn);
	}

	/**
	 * Same as showComplete except for the label resource, which the click listener reports as
	 * stateBtn.
	 */
	public void showSubmit() {
		stateBtn=MyApplication.myApplication.getString(R.string.str_fragment5);
		imvtestresultbtn.setVisibility(VISIBLE);
		imvtestresultbtn.setText(stateBtn);
	}

	/**
	 * Same debounce and null check as setCallBack, but the callback takes no argument.
	 */
	public void setCallReport(BackInterface.CallBackInterface callReport){
		layoutReportError.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (AntiShake.check(view.getId())) {//判断是否多次点击
		            return;
		        }
				if(callReport!=null){
					callReport.callBackFunction();
				}
			}
		});
	}


	/**
	 * Registers on the remark button, which is visible only after a set* method received non-empty
	 * analysis text or after setShowResult(true).
	 */
	public void setCallRemark(BackInterface.CallBackInterface callReport){
		btnRemark.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (AntiShake.check(view.getId())) {//判断是否多次点击
					return;
				}
				if(callReport!=null){
					callReport.callBackFunction();
				}
			}
		});
	}

}
