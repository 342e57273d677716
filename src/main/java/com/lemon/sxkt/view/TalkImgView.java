/*
 * Compound layout that shows a horizontal strip of images for a talk item, where tapping one opens
 * a full-screen viewer. Construction inflates item_talk_img_grid_layout into the view itself and
 * binds its views through ButterKnife. setImgData then hides the single image view, shows the
 * RecyclerView, builds PhotoMode entries from the URLs and installs an ImgTalkAdapter. The adapter
 * receives the raw URL list, while the viewer receives the rewritten mList; both have one entry
 * per URL, so the index the adapter reports maps to the same photo.
 */
package com.lemon.sxkt.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lemon.sxkt.R;
import com.lemon.sxkt.adapter.talk.ImgTalkAdapter;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;

public class TalkImgView extends LinearLayout {
    /**
     * Used to build the layout manager, the adapter and the viewer intent.
     */
    Context context;
    private View view;

    @BindView(R.id.imv_item_talkimg)
    ImageView imvItemTalkimg;
    @BindView(R.id.img_gridview)
    RecyclerView gridView;
    private ImgTalkAdapter imgTalkAdapter;
    private List<PhotoMode> mList;

    public TalkImgView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public TalkImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.item_talk_img_grid_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Does nothing when CommonUtil.listIsEmpty reports the list empty, which leaves the earlier
     * visibility and adapter in place.
     */
    public void setImgData(List<String> imgList) {
        if (!CommonUtil.listIsEmpty(imgList)) {
            imvItemTalkimg.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            // A new list is built on each call, so the click callback always sends the photos of
            // the latest data set.
            mList = new ArrayList<>();
            if (!CommonUtil.listIsEmpty(imgList)) {
                for (String url : imgList) {
                    PhotoMode mPhoto = new PhotoMode();
                    // Removes the literal marker "@@IPEXP_FILES_WEB" from each URL; replaceAll
                    // reads it as a regex, but it contains no special characters.
                    String imgUrl = url.replaceAll("@@IPEXP_FILES_WEB", "");
                    mPhoto.setPath(imgUrl);
                    mList.add(mPhoto);
                }
            }

            LinearLayoutManager ms = new LinearLayoutManager(context);
            ms.setOrientation(LinearLayoutManager.HORIZONTAL);
            gridView.setLayoutManager(ms);
            imgTalkAdapter = new ImgTalkAdapter(imgList, context);
            imgTalkAdapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
                @Override
                public void backInt(int count) {
                    if (!CommonUtil.listIsEmpty(mList)) {
                        Intent intent = new Intent(context, PhotoShowActivity.class);
                        Bundle mBundle = new Bundle();
                        // The cast succeeds because mList is an ArrayList, which is Serializable.
                        mBundle.putSerializable("PhotoMode", (Serializable) mList);
                        intent.putExtra("mIndex", count);
                        intent.putExtras(mBundle);
                        context.startActivity(intent);
                    }
                }
            });
            gridView.setAdapter(imgTalkAdapter);
            gridView.clearFocus();
        }
    }
}
