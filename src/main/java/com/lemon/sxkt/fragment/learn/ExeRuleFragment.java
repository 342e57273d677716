/*
 * Inflates a layout and shows the remark argument as the scoring-rule text.
 */
package com.lemon.sxkt.fragment.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lemon.sxkt.R;
import com.lemon.sxkt.util.CommonUtil;

/**
 * 描述: 章节练习的得分规则说明（参数 remark）
 */
public class ExeRuleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exe_rule_model, container, false);
        TextView tvRule = view.findViewById(R.id.tvRule);
        String remark = getArguments() == null ? null : getArguments().getString("remark");
        // A missing arguments bundle gives a null remark, and a null or empty remark shows the
        // list-none string instead.
        tvRule.setText(CommonUtil.strIsEmpty(remark) ? getString(R.string.str_listNone) : remark);
        return view;
    }
}
