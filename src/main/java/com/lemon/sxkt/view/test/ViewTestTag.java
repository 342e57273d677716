/*
 * Header strip for a test item: it inflates view_test_tag into itself, binds the labels and icon,
 * and offers setters for item number, total, type and an optional cloze-reading label, plus a
 * debounced click callback on the icon.
 */
package com.lemon.sxkt.view.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;

public class ViewTestTag extends LinearLayout {

	@BindView(R.id.tvTestTagNum)
	TextView tvTestTagNum;
	@BindView(R.id.tvTestTagType)
	TextView tvTestTagType;
	@BindView(R.id.tvTestTagSum)
	TextView tvTestTagSum;
	@BindView(R.id.tvTestTagHints)
	TextView tvTestTagHints;
	@BindView(R.id.imvTestTagCar)
	ImageView imvTestTagCar;
	@BindView(R.id.tvTestTagClozeRead)
	TextView tvTestTagClozeRead;
	
	private View view;

	public ViewTestTag(Context context) {
		super(context);
		initView(context);
	}
	
	public ViewTestTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
	
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as root attaches the children directly, so the binding on the next
		// line can search this view.
		view = inflater.inflate(R.layout.view_test_tag, this);
		ButterKnife.bind(this, view);
	}

	/**
	 * The cloze label stays visible once set; nothing in this class hides it again.
	 */
	public void setClozeRead(String read) {
		tvTestTagClozeRead.setVisibility(VISIBLE);
		tvTestTagClozeRead.setText(read);
	}

	public void setType(String type){
		tvTestTagType.setText(type);
	}

	/**
	 * Prefixes a slash so number and total read as a fraction; for example, setNum("3") and
	 * setSum("10") display "3" and "/10".
	 */
	public void setSum(String text) {
		tvTestTagSum.setText("/"+text);
	}
	public void setNum(String text) {
		tvTestTagNum.setText(text);
	}
	/**
	 * Clicks on the icon are ignored when AntiShake.check reports a repeat for its id, and a null
	 * callback makes the click do nothing.
	 */
	public void setCallBack(BackInterface.CallBackInterface backInterface){
		imvTestTagCar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (AntiShake.check(view.getId())) {//判断是否多次点击
		            return;
		        }
				if(backInterface!=null){
					backInterface.callBackFunction();
				}
			}
		});
	}
}
