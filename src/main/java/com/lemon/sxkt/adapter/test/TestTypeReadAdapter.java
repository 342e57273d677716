/*
 * Lists a test's reading summary in a RecyclerView with two kinds of row: a header with total
 * course and type counts, and content rows, each giving one question type's name, count and
 * remark. Each TestTypeReadBean carries an RcvViewType whose ordinal getItemViewType returns.
 * onCreateViewHolder maps that ordinal back to a layout and holder class, and onBindViewHolder
 * chooses which fields to fill by the holder's class. Binding and counting errors are printed and
 * passed to CrashUtils.
 */
package com.lemon.sxkt.adapter.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.test.TestTypeReadBean;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.TextUtils;

import java.util.List;

public class TestTypeReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TestTypeReadBean> dataList;

    public TestTypeReadAdapter(Context context, List<TestTypeReadBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // Only the TYPE_TOP and TYPE_CONTENT ordinals are matched; any other view type leaves
        // holder null.
        if (viewType == TestTypeReadBean.RcvViewType.TYPE_TOP.ordinal()){
            View view=LayoutInflater.from(context).inflate(R.layout.item_test_type_top,parent,false);
            holder=new ItemTopHolder(view);
        }else if (viewType == TestTypeReadBean.RcvViewType.TYPE_CONTENT.ordinal()){
            View view=LayoutInflater.from(context).inflate(R.layout.item_test_type_content,parent,false);
            holder=new ItemTypeHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (CommonUtil.listIsEmpty(dataList)){
                return;
            }

            // Header items are read through their total counts and content items through
            // getDataListBean, so the bean's view type has to match the data it actually carries.
            if (holder instanceof ItemTopHolder){
                ItemTopHolder itemTopHolder= (ItemTopHolder) holder;
                // The header text is str_exam77, a space, the total course count, a space,
                // str_exam78, the total type count and str_exam79; with counts 3 and 5 that is
                // str_exam77 + " 3 " + str_exam78 + "5" + str_exam79. This text and the title view
                // are handed to the project's TextUtils, not Android's.
                TextUtils.setNumberTextColor(context.getString(R.string.str_exam77)+" "+dataList.get(position).getTotalCourseCount()
                        +" "+context.getString(R.string.str_exam78)+dataList.get(position).getTotalTypeCount()+
                        context.getString(R.string.str_exam79),itemTopHolder.tvTestTitle);
            }else if (holder instanceof ItemTypeHolder){
                ItemTypeHolder itemTypeHolder= (ItemTypeHolder) holder;
                // The title is the type name, then str_exam80, then the type count with a space on
                // each side, then str_exam81; the remark goes into the content view as is.
                TextUtils.setNumberTextColor(dataList.get(position).getDataListBean().getTypeName()+""+context.getString(R.string.str_exam80)+" "
                        +dataList.get(position).getDataListBean().getTypeCount()+" "+context.getString(R.string.str_exam81),itemTypeHolder.tvTestTitle);
                itemTypeHolder.tvTestContent.setText(dataList.get(position).getDataListBean().getRemark());
            }



        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
    }

    @Override
    public int getItemCount() {
        try {
            if (!CommonUtil.listIsEmpty(dataList)){
                return dataList.size();
            }
        }catch (Exception e){
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }
        // No rows are shown for a null or empty list.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's own RcvViewType, so the enum order must stay
        // in step with the checks in onCreateViewHolder.
        return dataList.get(position).getRcvViewType().ordinal();
    }

    //ViewHolder方式
    static class ItemTopHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvTestTitle)
        TextView tvTestTitle;
        public ItemTopHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTestTitle from the item_test_type_top layout.
            ButterKnife.bind(this,itemView);
        }
    }

    //ViewHolder方式
    static class ItemTypeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvTestTitle)
        TextView tvTestTitle;
        @BindView(R.id.tvTestContent)
        TextView tvTestContent;
        public ItemTypeHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both TextViews from the item_test_type_content layout.
            ButterKnife.bind(this,itemView);
        }
    }

}
