/*
 * Pages a fixed list of prebuilt ImageViews in a ViewPager and reports the tapped page's position
 * through an int callback. instantiateItem detaches the view from any old parent, adds it to the
 * container and returns the view itself as the page key. isViewFromObject then matches pages by
 * identity, and destroyItem removes that same view.
 */
package com.lemon.sxkt.adapter.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lemon.sxkt.interfac.BackInterface;

import java.util.List;

/**
 * 图片页面适配器，点击图片回调其位置
 */
public class ViewPagerViewAdapter extends PagerAdapter {
    private List<ImageView> imageViewList;
    /**
     * Read only as a size bound in the click handler, never for content.
     */
    private List<Integer> imageUrl;
    private BackInterface.CallBackInterfaceInt backInterface;

    public ViewPagerViewAdapter(List<ImageView> imageViewList, List<Integer> imageUrl, Context context) {
        this.imageViewList = imageViewList;
        this.imageUrl = imageUrl;
    }

    public void setBackInterface(BackInterface.CallBackInterfaceInt backInterface) {
        this.backInterface = backInterface;
    }

    @Override
    public int getCount() {
        // A null view list gives zero pages instead of throwing.
        return imageViewList == null ? 0 : imageViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = imageViewList.get(position);
        // Android throws if a view with a parent is added again, so a view still held by an
        // earlier container is removed from it first.
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps report only when a callback is set and the position is below imageUrl's
                // size. For example, with 3 images and 2 entries in imageUrl, tapping the third
                // image does nothing.
                if (backInterface != null && position < imageUrl.size()) {
                    backInterface.backInt(position);
                }
            }
        });
        container.addView(imageView);
        // Returning the view itself is what lets the identity check in isViewFromObject and the
        // cast in destroyItem work.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
