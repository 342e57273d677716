/*
 * Drives the main screen's tab bar, turning each MainTabMode into a row with an icon and a title
 * and drawing the row at the selected index as selected. isShow() picks between two styles. When
 * it is false, the selected tab shows an enlarged icon without a title and the other tabs show a
 * smaller icon with their title. When it is true, every tab shows its icon and title, and
 * selection only changes the icon's selected state and the title colour. Taps are reported as the
 * row position to the callback; like the setters, they do not refresh the list.
 */
package com.lemon.sxkt.adapter.main;

import android.content.Context;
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
import com.lemon.sxkt.bean.main.MainTabMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.rx.RxBind;

import java.util.List;

/**
 * main的 tab适配器
 */
public class MainTabRAdapter extends RecyclerView.Adapter<MainTabRAdapter.ItemViewHolder> {
    private List<MainTabMode> data;
    private Context mContext;
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    /**
     * Rebuilt on each bind of an isShow()==false row, so it only holds the size used for the most
     * recent one.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * -1 selects no row.
     */
    private int mSelect=-1;

    public MainTabRAdapter(List<MainTabMode> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }


    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt){
        this.callBackInterfaceInt=callBackInterfaceInt;
    }

    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    public void setData(List<MainTabMode> data){
        this.data=data;
    }



    @Override
    public int getItemCount() {
        try {
            if (data != null) {
                return data.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public MainTabRAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_tab, parent,
                false);
        return new MainTabRAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
       if(!data.get(position).isShow()){
           if(data.get(position).getDrawable()!=null){
               // A null drawable leaves the icon's current background unchanged.
               holder.tvIcon.setBackground(data.get(position).getDrawable());
           }
           if(mSelect==position){
               // getDimension returns pixels as a float, and the cast truncates it. For example, a
               // 36dp dimension on a 1.5-density screen gives 54.0, which becomes 54 px for both
               // width and height.
               layoutParams=new LinearLayout.LayoutParams(((int)mContext.getResources().getDimension(R.dimen.dp_36)),((int)mContext.getResources().getDimension(R.dimen.dp_36)));
               holder.tvIcon.setLayoutParams(layoutParams);
               holder.tvIcon.setSelected(true);
               // In this style the selected row hides its title and does not set its text; the
               // else branch sets the text and makes the title visible again, since a recycled
               // holder may have had it GONE.
               holder.tvTitle.setVisibility(View.GONE);
           }else{
               holder.tvTitle.setText(data.get(position).getTitle());
               layoutParams=new LinearLayout.LayoutParams(((int)mContext.getResources().getDimension(R.dimen.dp_24)),((int)mContext.getResources().getDimension(R.dimen.dp_24)));
               holder.tvIcon.setLayoutParams(layoutParams);
               holder.tvIcon.setSelected(false);
               holder.tvTitle.setVisibility(View.VISIBLE);
           }
       }else{
           // Visibility is set here because a holder last bound in the other style may have its
           // title GONE.
           holder.tvIcon.setVisibility(View.VISIBLE);
           holder.tvTitle.setVisibility(View.VISIBLE);
           if(data.get(position).getDrawable()!=null){
               holder.tvIcon.setBackground(data.get(position).getDrawable());
           }
           holder.tvTitle.setText(data.get(position).getTitle());
           if(mSelect==position){
               holder.tvIcon.setSelected(true);
               holder.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.colorLogin));
           }else{
               holder.tvIcon.setSelected(false);
               holder.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextSecondary));
           }
       }

       //主界面切换tab
        RxBind.rxViewBindSingClick(holder.lineAll, new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                if(callBackInterfaceInt!=null){
                    callBackInterfaceInt.backInt(position);
                }
            }
        });

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.lineAll)
        LinearLayout lineAll;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
