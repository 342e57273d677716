/*
 * Shows images from a list of path strings, sizes each one so that three fit across the screen,
 * and reports taps by position. Binding removes a marker token from each path before Okutil loads
 * it into the cell, then sets the cell's size and click handler. An optional listener set through
 * setInterfaceInt receives the tapped index.
 */
package com.lemon.sxkt.adapter.talk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.httputils.Okutil;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.CrashUtils;
import com.lemon.sxkt.util.ScreenUtils;

import java.util.List;

public class ImgTalkAdapter extends RecyclerView.Adapter<ImgTalkAdapter.Viewholder> {

    private Context context;
    private List<String> dataList;
    private BackInterface.CallBackInterfaceInt interfaceInt;

    public void setInterfaceInt(BackInterface.CallBackInterfaceInt interfaceInt) {
        this.interfaceInt = interfaceInt;
    }

    public ImgTalkAdapter(List<String> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_talkimg_item_layout, parent, false);
        return new Viewholder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        try {
            // Every occurrence of the @@IPEXP_FILES_WEB token is removed from the path before the
            // image is loaded.
            Okutil.set_talkimg(dataList.get(position).replaceAll("@@IPEXP_FILES_WEB",""), holder.imageView);
            // The cast requires the image's parent in the item layout to be a LinearLayout;
            // otherwise the exception is caught and reported.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
            // Width is one third of the screen width after subtracting 65 units of main_1h, and
            // height is 1.4 times that. Example: a 1080px screen with main_1h at 3px gives (1080 -
            // 195) / 3 = 295 wide and 413 tall.
            params.width = (int) ((ScreenUtils.getScreenWidth() - context.getResources().getDimension(R.dimen.main_1h) * 65) / 3);
            params.height = (int) ((ScreenUtils.getScreenWidth() - context.getResources().getDimension(R.dimen.main_1h) * 65) / 3 * 1.4);
            holder.imageView.setLayoutParams(params);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is dropped when AntiShake.check reports true for this view id, and
                    // taps do nothing when no listener is set.
                    if (AntiShake.check(v.getId()))
                        return;
                    if (null != interfaceInt) {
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
            // A null or empty list shows no items.
            return CommonUtil.listIsEmpty(dataList) ? 0 : dataList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    static class Viewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_item_talkimg)
        ImageView imageView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
