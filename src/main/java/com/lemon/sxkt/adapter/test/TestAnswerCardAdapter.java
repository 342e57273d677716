/*
 * Builds the exam answer card as a vertical list of sections. Each TestAnswerCardBean becomes one
 * row: its item type picks the header text, and a nested RecyclerView shows that section's
 * entries. Types 1–4 get a grid of TestAnsCardResultAdapter cells sized to the screen width, types
 * 5 and 12 get a divided list of TestAnsCardSpeAdapter rows, and any other type gets an empty
 * layout. getItemViewType returns the position, so onCreateViewHolder can look up the bean itself.
 * Taps in the nested adapters are forwarded through the two callbacks held here.
 */
package com.lemon.sxkt.adapter.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

//考试答题卡适配器
public class TestAnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. Its order decides both positions and view types, so a caller
     * that changes it must notify the adapter.
     */
    private List<TestAnswerCardBean> dataList;

    /**
     * Receives cell taps from common sections. It is read when a tap happens, so it can be set
     * after binding; while it is null, taps are dropped.
     */
    private BackInterface.CallBackInterfaceViewPosition interfaceViewPosition;
    /**
     * Receives taps from special sections. Like the field above, it is checked for null only at
     * tap time.
     */
    private BackInterface.CallBackSpecial callBackSpecial;

    public void setInterfaceViewPosition(BackInterface.CallBackInterfaceViewPosition interfaceViewPosition) {
        this.interfaceViewPosition = interfaceViewPosition;
    }

    public void setCallBackSpecial(BackInterface.CallBackSpecial callBackSpecial) {
        this.callBackSpecial = callBackSpecial;
    }

    public TestAnswerCardAdapter(Context context, List<TestAnswerCardBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Holder for item types 1–4, inflated from item_test_card_comm with a header and a grid.
     */
    static class ViewComHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestCardItemType)
        TextView tvTestCardItemType;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewComHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for item types 5 and 12, inflated from item_test_card_special with a header and a
     * vertical list.
     */
    static class ViewSpeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTestCardItemType)
        TextView tvTestCardItemType;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewSpeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for any other item type. onBindViewHolder matches neither instanceof branch for it,
     * so it is never filled.
     */
    static class ViewEmptyHolder extends RecyclerView.ViewHolder {
        public ViewEmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //每个位置使用自己的类型，onCreateViewHolder 据此取对应数据
    @Override
    public int getItemViewType(int position) {
        // Example: row 3 reports view type 3, so onCreateViewHolder reads dataList.get(3) to
        // choose the layout. Every row therefore has its own view type.
        return position;
    }


    //创建不同的viewHolder,多个条目
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // viewType equals the position of the row being created. A null item type would throw
        // NullPointerException here, because a switch on a null String throws and nothing in this
        // method catches it.
        String itemType = dataList.get(viewType).getItemType();
        switch (itemType) {
            case "1":
            case "2":
            case "3":
            case "4":
                view = LayoutInflater.from(context).inflate(R.layout.item_test_card_comm, parent, false);
                viewHolder = new ViewComHolder(view);
                break;
            case "5":
            case "12":
                view = LayoutInflater.from(context).inflate(R.layout.item_test_card_special, parent, false);
                viewHolder = new ViewSpeHolder(view);
                break;
            // Any unlisted type, for example "6", falls through to the empty layout.
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
                viewHolder = new ViewEmptyHolder(view);
                break;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {

            // Returns before any get(position) when CommonUtil reports the list as empty.
            if (CommonUtil.listIsEmpty(dataList)) return;

            if (holder instanceof ViewComHolder) {

                ViewComHolder holder1 = (ViewComHolder) holder;

                String itemType = dataList.get(position).getItemType();
                int status = 0;
                // Maps item type to a header choice: "1"→2, "2"→3, "3"→0, "4"→1. Any other type
                // gives -1, which matches no case below, so the header keeps whatever text it
                // already had.
                switch (itemType) {
                    case "1":
                        status = 2;
                        break;
                    case "2":
                        status = 3;
                        break;
                    case "3":
                        status = 0;
                        break;
                    case "4":
                        status = 1;
                        break;
                    default:
                        status = -1;
                        break;
                }

                switch (status) {
                    case 0:
                        holder1.tvTestCardItemType.setText(context.getString(R.string.str_exam29));
                        break;
                    case 1:
                        holder1.tvTestCardItemType.setText(context.getString(R.string.str_exam30));
                        break;
                    case 2:
                        holder1.tvTestCardItemType.setText(context.getString(R.string.str_exam27));
                        break;
                    case 3:
                        holder1.tvTestCardItemType.setText(context.getString(R.string.str_exam28));
                        break;
                }

                // A new nested adapter is built on every bind, so a recycled holder always shows
                // the entries of its current section.
                TestAnsCardResultAdapter adapter = new TestAnsCardResultAdapter(context, dataList.get(position).getItemEntityList());
                // Relays the cell's two values unchanged to the outer callback.
                adapter.setInterfaceInt(new BackInterface.CallBackInterfaceViewPosition() {
                    @Override
                    public void backViewPosition(long viewInt, int po) {
                        if (interfaceViewPosition != null) {
                            interfaceViewPosition.backViewPosition(viewInt, po);
                        }
                    }
                });

                //按屏幕宽度计算列数
                int whith = (int) (SystemUtil.getWindowWidth(context) / (context.getResources().getDimension(R.dimen.main_1h) * 50));
                // The column count is the window width divided by 50 main_1h units, truncated. For
                // example, a 1080 px window with main_1h of 2 px gives 1080 / 100 = 10 columns. A
                // width under 50 units gives 0, which GridLayoutManager rejects by throwing; the
                // catch below then logs the error.
                GridLayoutManager manager = new GridLayoutManager(context, whith);
                holder1.recyclerView.setLayoutManager(manager);
                holder1.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();


            } else if (holder instanceof ViewSpeHolder) {

                ViewSpeHolder holder1 = (ViewSpeHolder) holder;

                String itemType = dataList.get(position).getItemType();
                int status = 0;
                // "5"→1 and "12"→0 choose the header. Any other type gives -1, and no text is set.
                switch (itemType) {
                    case "5":
                        status = 1;
                        break;
                    case "12":
                        status = 0;
                        break;
                    default:
                        status = -1;
                        break;
                }

                switch (status) {
                    case 0:
                        holder1.tvTestCardItemType.setText(context.getString(R.string.str_exam32));
                        break;
                    case 1:
                        holder1.tvTestCardItemType.setText(context.getString(R.string.str_exam31));
                        break;
                }


                TestAnsCardSpeAdapter adapter = new TestAnsCardSpeAdapter(context, dataList.get(position).getItemEntityList());
                // Passes the three values from a special-row tap unchanged to the outer callback,
                // if one is set.
                adapter.setInterfaceViewPosition(new BackInterface.CallBackSpecial() {
                    @Override
                    public void back(long viewPosition, int inner, int kongPoistion) {
                        if (callBackSpecial != null) {
                            callBackSpecial.back(viewPosition, inner, kongPoistion);
                        }
                    }
                });
                // Special sections show one entry per line.
                holder1.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                float dimen = context.getResources().getDimension(R.dimen.main_1h);
                RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context,
                        1,
                        (int) (dimen * 10),
                        ContextCompat.getColor(context, R.color.colorWhiteText));
                // Holders are recycled, so the divider is added only when none exists yet. Without
                // this check, each rebind would stack one more decoration and widen the gaps.
                if (holder1.recyclerView.getItemDecorationCount() == 0) {
                    holder1.recyclerView.addItemDecoration(recyclerViewDivider);
                }
                holder1.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception during binding is printed and reported through CrashUtils, so the row
            // may stay partly bound instead of crashing the list.
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // Returns 0 for an empty list, and also when the check itself throws.
            if (!CommonUtil.listIsEmpty(dataList)) {
                return dataList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        return 0;
    }


    //累加前 count + 1 个子视图的高度
    private int transHR(RecyclerView view, int count) {
        int hr = 0;
        // getChildAt indexes the children currently attached, not adapter positions, and returns
        // null past the end, so those slots add nothing. Example: count 2 with children 40, 60 and
        // 50 px tall gives 150.
        for (int i = 0; i < count + 1; i++) {
            try {
                View childAt = view.getChildAt(i);
                if (childAt != null) {
                    int height = childAt.getHeight();
                    hr += height;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashUtils.putCrash(e);
            }
        }
        return hr;
    }


}
