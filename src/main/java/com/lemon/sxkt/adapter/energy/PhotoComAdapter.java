/*
 * Shows picked photos as rows of item_photo_com, each with an image and a delete icon.
 * onBindViewHolder hands each PhotoMode's path, the context and the image view to
 * Okutil.set_addimage, then wires two click listeners. Tapping the photo reports the row position
 * through callBackInterfaceInt, and tapping delete reports it through callBackInterfaceView. The
 * listeners call these callbacks directly, so both are expected to be set before a row can be
 * tapped.
 */
package com.lemon.sxkt.adapter.energy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.httputils.Okutil;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.LogUtil;

import java.util.List;

import me.nereo.multi_image_selector.show.PhotoMode;

public class PhotoComAdapter extends RecyclerView.Adapter<PhotoComAdapter.ItemViewHolder> {
    private List<PhotoMode> dataList;
    private Context mContext;
    //是否显示删除按钮
    private boolean isShowDelete = true;

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    /**
     * Receives the row position when the delete icon is tapped.
     */
    private BackInterface.CallBackInterfaceView callBackInterfaceView;
    /**
     * Receives the row position when the photo itself is tapped.
     */
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;

    public void setCallBackInterfaceView(BackInterface.CallBackInterfaceView callBackInterfaceView) {
        this.callBackInterfaceView = callBackInterfaceView;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    public PhotoComAdapter(List<PhotoMode> dataList, Context mContext) {
        LogUtil.LOGE("PhotoSelectorAdapter");
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_com, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Okutil.set_addimage(dataList.get(position).getPath(), mContext, holder.photoImageView);
        holder.photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped when AntiShake.check returns true for this view's id.
                // Otherwise the position sent is the one captured when this row was bound.
                if (AntiShake.check(v.getId())) return;
                callBackInterfaceInt.backInt(position);
            }
        });
        if (isShowDelete) {
            holder.deleteImageView.setVisibility(View.VISIBLE);
            holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) return;
                    callBackInterfaceView.backView(position);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
            // shift when deletion is turned off.
            holder.deleteImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list counts as zero rows, and any exception is swallowed and also gives 0.
            if (dataList != null) return dataList.size();
        } catch (Exception e) {
        }
        return 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photoImageView)
        ImageView photoImageView;
        @BindView(R.id.deleteImageView)
        ImageView deleteImageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
