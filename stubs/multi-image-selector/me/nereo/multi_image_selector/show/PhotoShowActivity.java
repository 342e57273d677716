/*
 * A small replacement of the customised MultiImageSelector (me.nereo.multi_image_selector) for
 * this project, written from its callers: a full-screen, swipeable viewer of pictures.
 * Extras: "PhotoMode" (Serializable List<PhotoMode>), "mIndex" (int, page shown first, default 0).
 * A tap on a picture closes the viewer.
 */
package me.nereo.multi_image_selector.show;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends Activity {
    public static final String EXTRA_PHOTOS = "PhotoMode";
    public static final String EXTRA_INDEX = "mIndex";

    private final List<PhotoMode> mPhotos = new ArrayList<>();
    private TextView mIndicator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra(EXTRA_PHOTOS);
        if (extra instanceof List) {
            mPhotos.addAll((List<PhotoMode>) extra);
        }
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(mIndicator, lp);
        setContentView(root);

        pager.setAdapter(new PhotoPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        if (index < 0 || index >= mPhotos.size()) {
            index = 0;
        }
        pager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        mIndicator.setText(mPhotos.isEmpty() ? "" : (position + 1) + "/" + mPhotos.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoShowActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            PhotoMode photo = mPhotos.get(position);
            if (photo.getImageRes() != 0) {
                imageView.setImageResource(photo.getImageRes());
            } else if (photo.getPath() != null) {
                // Glide reads both web addresses and local file paths.
                Glide.with(PhotoShowActivity.this).load(photo.getPath()).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
