/*
 * Shows the answer rows of an exam question, one per AnswerModel, each with a label and content
 * text. While answering, a row is highlighted when its model is selected. After
 * setShowResult(true), each row instead shows the recorded option and the right/wrong status of
 * the ItemAnswer at the same index. A tap on a row reports its position through the int callback.
 * The setters change state without notifying the adapter, so the caller must refresh it.
 */
package com.lemon.sxkt.adapter.test;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.exercise.AnswerModel;
import com.lemon.sxkt.bean.test.TestSubjectBean;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;

import java.util.ArrayList;
import java.util.List;

public class TestBlanksAdapter extends RecyclerView.Adapter<TestBlanksAdapter.ViewItemHolder> {

    private Context context;
    private List<AnswerModel> dataList;
    /**
     * In result mode this is indexed in parallel with dataList, so it needs at least as many
     * entries. Otherwise get(position) throws, and the catch reports the error.
     */
    private List<TestSubjectBean.TestItemEntity.ItemAnswer> itemAnswer = new ArrayList<>();
    private boolean isShowResult = false;
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public TestBlanksAdapter(Context context, List<AnswerModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces only the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setDataList(List<AnswerModel> dataList) {
        this.dataList = dataList;
    }

    public void setItemAnswer(List<TestSubjectBean.TestItemEntity.ItemAnswer> itemAnswer) {
        this.itemAnswer = itemAnswer;
    }

    public void setShowResult(boolean isShowResult) {
        this.isShowResult = isShowResult;
    }

    public boolean isShowResult() {
        return isShowResult;
    }

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }


    static class ViewItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestOption)
        TextView tvTestOption;
        @BindView(R.id.tvTestOptionContent)
        TextView tvTestOptionContent;
        @BindView(R.id.layoutAll)
        LinearLayout layoutAll;

        public ViewItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public TestBlanksAdapter.ViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_do_blanks, parent, false);
        ViewItemHolder viewHolder = new ViewItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TestBlanksAdapter.ViewItemHolder holder, final int position) {
        try {

            if (CommonUtil.listIsEmpty(dataList)) return;

            // The label is the answer field followed by a dot, for example "B" shows as "B.".
            holder.tvTestOption.setText(dataList.get(position).getAnswer() + ".");
            holder.tvTestOptionContent.setText(dataList.get(position).getAnswer_content());

            //正常模式下
            boolean isSelect = dataList.get(position).isSelect();
            int backId = R.drawable.shape_test_do_option_right;
            int colorId = R.color.colorTestAnswerTrue;
            if (isSelect) {
                backId = R.drawable.shape_test_do_option_right;
                colorId = R.color.colorTestAnswerTrue;
            } else {
                backId = R.drawable.shape_test_do_option_normol;
                colorId = R.color.colorTestOption;
            }

            //展示结果模式下
            if (isShowResult) {
                // Result mode overwrites the content with the user's recorded option. Status "1"
                // forces the right style and "2" the wrong style. Any other status keeps the style
                // chosen from selection above.
                holder.tvTestOptionContent.setText(itemAnswer.get(position).getMyOption());
                if (TextUtils.equals(itemAnswer.get(position).getStatus(), "1")) {
                    backId = R.drawable.shape_test_do_option_right;
                    colorId = R.color.colorTestAnswerTrue;
                } else if (TextUtils.equals(itemAnswer.get(position).getStatus(), "2")) {
                    backId = R.drawable.shape_test_do_option_wrong;
                    colorId = R.color.colorTestBlanksOptionWrong;
                }
            }

            // Both text colours and the background come from the final colorId and backId, so the
            // result styling takes precedence over selection.
            holder.tvTestOption.setTextColor(ContextCompat.getColor(context, colorId));
            holder.tvTestOptionContent.setTextColor(ContextCompat.getColor(context, colorId));
            holder.tvTestOptionContent.setBackground(ContextCompat.getDrawable(context, backId));


            // Each bind replaces the listener on the recycled row. The position reported is the
            // one captured at this bind.
            holder.layoutAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns without reporting when AntiShake.check returns true for this view
                    // id, so repeated taps in quick succession are dropped.
                    if (AntiShake.check(v.getId())) return;
                    if (interfaceInt != null) {
                        interfaceInt.backInt(position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Returns zero when the list is empty or the check throws.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }


}
