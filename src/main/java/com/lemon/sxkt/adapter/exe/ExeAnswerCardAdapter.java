/*
 * Builds the exam answer card. Each row is one question-type group with a heading and a nested
 * list. Types 1 to 4 get a grid of question cells through ExeAnsCardResultAdapter, types 5 and 12
 * get a vertical list of parent items through ExeAnsCardSpeAdapter, and other types get an empty
 * layout. Taps come up from the nested adapters: ordinary questions through the view-position
 * callback, special ones through the special callback. Because getItemViewType returns the
 * position, onCreateViewHolder picks the layout from the item at that position.
 */
package com.lemon.sxkt.adapter.exe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestAnswerCardBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;

import java.util.List;

/**
 * des:ExeAnswerCardAdapter-试卷答题卡题目
 */

public class ExeAnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TestAnswerCardBean> dataList;
    private Context context;
    private boolean isLastResult = false;
    private BackInterface.CallBackInterfaceViewPosition interfaceViewPosition;//parentPosition包括special-否是特殊，true则mSmallItemId，false则mItemId,mSmallPosition：index，mCurrentPosition:childItemPosition
    private BackInterface.CallBackSpecial callBackSpecial;//parent包括special

    public ExeAnswerCardAdapter(Context context, List<TestAnswerCardBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setLastResult(boolean lastResult) {//最后的答題結果
        isLastResult = lastResult;
    }

    public void setInterfaceViewPosition(BackInterface.CallBackInterfaceViewPosition interfaceViewPosition) {
        this.interfaceViewPosition = interfaceViewPosition;
    }

    public void setCallBackSpecial(BackInterface.CallBackSpecial callBackSpecial) {
        this.callBackSpecial = callBackSpecial;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType equals the adapter position, so this indexes dataList directly; e.g. position 2
        // holding type "5" inflates the special layout.
        switch (dataList.get(viewType).getItemType()) {
            case "1"://单选
            case "2"://多选
            case "3"://判断
            case "4"://填空
                return new ViewComHolder(LayoutInflater.from(context).inflate(R.layout.item_test_card_comm, viewGroup, false));
            case "5"://案例题(带小题)+多媒体
            case "12"://听力题
                return new ViewSpeHolder(LayoutInflater.from(context).inflate(R.layout.item_test_card_special, viewGroup, false));
            default:
                // Unknown types, e.g. "6", get the empty layout, which matches neither holder
                // class in onBindViewHolder and so is never filled.
                return new ViewEmptyHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)) return;
            // The holder class was chosen from the same item type, so each inner switch only needs
            // the types that lead to that holder.
            if (viewHolder instanceof ViewComHolder) {
                ViewComHolder comHolder = (ViewComHolder) viewHolder;
                switch (dataList.get(position).getItemType()) {
                    case "1"://单选
                        comHolder.tvTestCardItemType.setText(context.getString(R.string.str_exam27));
                        break;
                    case "2"://多选
                        comHolder.tvTestCardItemType.setText(context.getString(R.string.str_exam28));
                        break;
                    case "3"://判断
                        comHolder.tvTestCardItemType.setText(context.getString(R.string.str_exam29));
                        break;
                    case "4"://填空
                        comHolder.tvTestCardItemType.setText(context.getString(R.string.str_exam30));
                        break;
                }
                // A new grid adapter is made on every bind and given the current last-result flag,
                // which is read only here, so a change to the flag shows only after a rebind.
                ExeAnsCardResultAdapter adapter = new ExeAnsCardResultAdapter(context, dataList.get(position).getItemEntityList());
                adapter.setLastResult(isLastResult);
                // The question's ID and position are passed up unchanged. The outer callback is
                // read when a tap happens, so it may be set after binding.
                adapter.setInterfaceInt(new BackInterface.CallBackInterfaceViewPosition() {
                    @Override
                    public void backViewPosition(long mSmallItemId, int smallPosition) {//parentPosition
                        if (interfaceViewPosition != null) {
                            interfaceViewPosition.backViewPosition(mSmallItemId, smallPosition);
                        }
                    }
                });

                float dimR = context.getResources().getDimension(R.dimen.main_1h);
                // This uses the same width rule as the special rows but without subtracting one: a
                // 1080 px window with main_1h of 2 px gives 1080 / 100 = 10.8, which truncates to
                // 10 columns.
                int columnCount = (int) (SystemUtil.getWindowWidth(context) / (dimR * 50f));

                comHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
                comHolder.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (viewHolder instanceof ViewSpeHolder) {
                ViewSpeHolder speHolder = (ViewSpeHolder) viewHolder;
                switch (dataList.get(position).getItemType()) {
                    case "5"://案例题(带小题)+多媒体
                        speHolder.tvTestCardItemType.setText(context.getString(R.string.str_exam31));
                        break;
                    case "12"://听力题
                        speHolder.tvTestCardItemType.setText(context.getString(R.string.str_exam32));
                        break;
                }

                ExeAnsCardSpeAdapter adapter = new ExeAnsCardSpeAdapter(context, dataList.get(position).getItemEntityList());
                adapter.setLastResult(isLastResult);
                // Special rows report the small item ID, the parent item number and the
                // sub-question position through callBackSpecial, not through
                // interfaceViewPosition.
                adapter.setInterfaceViewPosition(new BackInterface.CallBackSpecial() {
                    @Override
                    public void back(long smallItemId, int itemNo, int smallPosition) {//parentPosition包括special
                        if (callBackSpecial != null) {
                            callBackSpecial.back(smallItemId, itemNo, smallPosition);
                        }
                    }
                });
                speHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                RecyclerViewDivider divider = new RecyclerViewDivider(context, 1,
                        (int) (context.getResources().getDimension(R.dimen.main_1h) * 10f), ContextCompat.getColor(context, R.color.colorWhiteText));
                // A holder keeps its decorations across rebinds, so the divider is added only when
                // none is present; without the check each bind would stack another divider.
                if (speHolder.recyclerView.getItemDecorationCount() == 0)
                    speHolder.recyclerView.addItemDecoration(divider);
                speHolder.recyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }


    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)) return dataList.size();
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        return 0;
    }

    // Sums the heights of the visible children up to and including the given position
    private int transHR(RecyclerView recyclerView, int position) {
        int totalHeight = 0;
        for (int i = 0; i < position + 1; i++) {
            try {
                // getChildAt counts the attached child views, not adapter positions, and returns
                // null past the last one, which the null check skips; with three children and
                // position 5, only the three heights are summed.
                View view = recyclerView.getChildAt(i);
                if (view != null)
                    totalHeight += view.getHeight();
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
        return totalHeight;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position,
        // and onCreateViewHolder can read the row's item type from its viewType argument.
        return position;
    }

    static class ViewComHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestCardItemType)
        TextView tvTestCardItemType;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewComHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewSpeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestCardItemType)
        TextView tvTestCardItemType;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewSpeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewEmptyHolder extends RecyclerView.ViewHolder {
        public ViewEmptyHolder(@NonNull View itemView) {
            super(itemView);
            // This holder declares no bound fields, so the bind call attaches no views.
            ButterKnife.bind(this,itemView);
        }
    }
}
