/*
 * Shows schools in a RecyclerView grid of cells. Each cell has the trimmed school name and, when
 * the school has an icon URL, an icon loaded through Okutil.set_schooliconNoCath; otherwise the
 * icon is cleared. Every bind sets the cell width to a third of the screen width less 10. Taps
 * pass through AntiShake.check and are reported by position to the listener set with
 * setCallBackInterface.
 */
package com.lemon.sxkt.adapter.main.newmain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.bean.main.newmain.SchoolBean;
import com.lemon.sxkt.httputils.Okutil;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ImageViewPlus;
import com.lemon.sxkt.util.ScreenUtils;

import java.util.List;

public class NewMainSchoolRAdapter extends RecyclerView.Adapter<NewMainSchoolRAdapter.ItemViewHolder> {

    private List<SchoolBean> data;//院校
    private Context mContext;

    public NewMainSchoolRAdapter(List<SchoolBean> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller has to trigger a refresh
     * for the change to show.
     */
    public void setData(List<SchoolBean> data){
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 cells, and any exception here also yields 0.
        try {
            if (data != null){
                return data.size();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gridview_school_item,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        try {
            // A null school name throws here; the catch below then skips the icon and width for
            // this cell.
            holder.tvNewmainSchoolname.setText(data.get(position).getSchoolName().toString().trim());
            if(!TextUtils.isEmpty(data.get(position).getAppIconUrl())) {
                Okutil.set_schooliconNoCath(data.get(position), position, holder.imvNewmainSchoolicon);
            }else{
                // Clearing the drawable keeps a recycled cell from showing the previous school's
                // icon.
                holder.imvNewmainSchoolicon.setImageDrawable(null);
            }

            //设置布局宽度，每行三个
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Integer division splits the width, e.g. a width of 1080 gives (1080 - 10) / 3 = 356
            // per cell.
            params.width = (ScreenUtils.getScreenWidth() - 10) / 3;
            holder.layoutNewmainSchoolItem.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.putCrash(e);
        }

        //监听事件
        holder.layoutNewmainSchoolItem.setOnClickListener(new View.OnClickListener() {
            // This listener is attached outside the try block, so a cell still reports taps even
            // when setting its name, icon or width threw.
            @Override
            public void onClick(View v) {
                /** 防止重复点击*/
                if (AntiShake.check(v.getId())) {
                    // Taps flagged by AntiShake.check on this view's id are dropped before the
                    // callback.
                    return;
                }
                if(callBackInterfaceInt!= null){
                    // Reports the position captured when this cell was bound.
                    callBackInterfaceInt.backInt(position);
                }


            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; ButterKnife fills
     * the fields in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imv_newmain_schoolicon)
        ImageViewPlus imvNewmainSchoolicon;
        @BindView(R.id.tv_newmain_schoolname)
        TextView tvNewmainSchoolname;
        @BindView(R.id.layout_newmain_school_item)
        LinearLayout layoutNewmainSchoolItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read when a cell is tapped; while it is null, taps are ignored.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public void setCallBackInterface(BackInterface.CallBackInterfaceInt callBackInterfaceInt){
        this.callBackInterfaceInt = callBackInterfaceInt;
    }
}
