/*
 * Shows a list of selected photos, each with a delete icon, and forwards taps to two callbacks by
 * position. The constructor keeps a reference to the caller's list rather than a copy, so changes
 * the caller makes appear once the adapter is notified. Tapping the photo sends its position to
 * the int callback, and tapping the delete icon sends it to the view callback. Both callbacks must
 * be set before the first tap.
 */
package com.lemon.sxkt.adapter.talk;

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

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ItemViewHolder> {
    private BackInterface.CallBackInterfaceInt callBackInterfaceInt;
    private BackInterface.CallBackInterfaceView callBackInterfaceView;
    private Context mContext;

    public void setCallBackInterfaceView(BackInterface.CallBackInterfaceView callBackInterfaceView) {
        this.callBackInterfaceView = callBackInterfaceView;
    }

    public void setCallBackInterfaceInt(BackInterface.CallBackInterfaceInt callBackInterfaceInt) {
        this.callBackInterfaceInt = callBackInterfaceInt;
    }

    private List<PhotoMode> dataList;

    public PhotoAdapter(List<PhotoMode> dataList, Context mContext) {
        LogUtil.LOGE("PhotoSelectorAdapter");
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_photoselector_item2, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        // Okutil loads the image at the photo's path into the cell, using the adapter's context.
        Okutil.set_addimage(dataList.get(position).getPath(), mContext, holder.photoImageView);

        holder.photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when AntiShake.check reports true for the view id.
                if (AntiShake.check(v.getId()))
                    return;
                // The position passed is the one captured when this cell was bound.
                callBackInterfaceInt.backInt(position);
            }
        });
        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId()))
                    return;
                // The adapter removes nothing itself; it only reports the position of the delete
                // tap.
                callBackInterfaceView.backView(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        try {
            // A null list counts as zero items.
            if (dataList != null)
                return dataList.size();
            else
                return 0;
        } catch (Exception e) {
            return 0;
        }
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
