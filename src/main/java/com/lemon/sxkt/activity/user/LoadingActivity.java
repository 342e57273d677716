/*
 * Decides on launch whether to show the three-page intro pager or skip straight to routing. If the
 * "firstStart" preference is already true it routes at once. Otherwise, if
 * "special_school_configuration" is 1 or 2, it opens MainActivity and finishes. In every other
 * case it builds one LoadFragment per intro image, a LoadAdapter indicator row driven by the
 * shared isSelect flags, and a page listener that keeps those flags in step and shows the start
 * text on the last page. Tapping that text runs the private startActivity(), which records the
 * first start and chooses MainActivity or ProvinceActivity.
 */
package com.lemon.sxkt.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.adapter.user.LoadAdapter;
import com.lemon.sxkt.adapter.viewpager.FragmentPagerAdapter;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.fragment.user.LoadFragment;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.tag.MySPUtilsName;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动页面
 *
 */
public class LoadingActivity extends BaseFActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvLoadStart)
    TextView tvLoadStart;

    /**
     * Only used as a loop temporary while the fragments are built; it ends up holding the last
     * page's fragment.
     */
    private LoadFragment loadFragment;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Drawable resource ids of the intro pages; its size sets the page count, the indicator count
     * and the index of the last page.
     */
    private List<Integer> imageUrl = new ArrayList<>();
    /**
     * One selection flag per page, shared with LoadAdapter so it can mark the current page's
     * indicator.
     */
    private List<Boolean> isSelect = new ArrayList<>();
    private LoadAdapter adapter;

    @Override
    protected void initView() {
        MyApplication.SetSXKT();
        // "firstStart" is written true by startActivity(), so after the intro has been passed
        // once, later launches skip it.
        if ((Boolean) MySPUtilsName.getSP("firstStart", false)) {
            startActivity();
        } else {
            // The default here is 2, so when the key was never saved the intro is skipped: not
            // first start, key unset, mState 2, MainActivity opens.
            int mState = (int) MySPUtilsName.getSP("special_school_configuration", 2);
            if(mState == 1 ||mState == 2){
                startActivity(new Intent(mActivity, MainActivity.class));
                callFinish();
            }else{
                imageUrl.add(R.mipmap.icon_load_bg1);
                imageUrl.add(R.mipmap.icon_load_bg2);
                imageUrl.add(R.mipmap.icon_load_bg3);
                fragmentList = new ArrayList<>();
                // Adds a false flag for each page so isSelect always has the same length as
                // fragmentList.
                for (int i = 0; i < imageUrl.size(); i++) {
                    bundle = new Bundle();
                    bundle.putSerializable("imageUrl", imageUrl.get(i));
                    loadFragment = new LoadFragment();
                    loadFragment.setArguments(bundle);
                    fragmentList.add(loadFragment);
                    isSelect.add(false);
                }
                // The pager opens on page 0, so the first indicator starts selected.
                isSelect.set(0, true);
                adapter = new LoadAdapter(mActivity, isSelect);
                // Using the page count as the span count puts every indicator in a single row
                // (three spans for three images).
                recyclerView.setLayoutManager(new GridLayoutManager(mActivity, isSelect.size()));
                recyclerView.setAdapter(adapter);
                // The pager adapter is created once per activity instance and reused if this
                // branch runs again.
                if (fragmentPagerAdapter == null) {
                    FragmentManager fm = getSupportFragmentManager();
                    fragmentPagerAdapter = new FragmentPagerAdapter(fm, fragmentList);
                }
                // With three pages this keeps every intro fragment retained rather than recreated
                // during swipes.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(fragmentPagerAdapter);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // On the last page (index 2 for three images) the indicators give way to
                        // the start text; any earlier page shows the indicators again.
                        if (position == imageUrl.size() - 1) {
                            tvLoadStart.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tvLoadStart.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Leaves exactly one flag true, the one matching the selected position.
                        for (int i = 0; i < isSelect.size(); i++) {
                            if (position == i) {
                                isSelect.set(i, true);
                            } else {
                                isSelect.set(i, false);
                            }
                        }
                        adapter.setIsSelect(isSelect);
                        adapter.notifyDataSetChanged();
                        viewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                fragmentPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_load_layout;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void destroyData() {

    }

    @OnClick(R.id.tvLoadStart)
    public void start(View view) {
        // When AntiShake.check reports true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        startActivity();
    }

    /**
     * Marks the intro as seen before routing, so an interrupted launch does not show it again. The
     * default here is 0, unlike initView, so an unset configuration key goes through the province
     * check.
     */
    private void startActivity() {
        MySPUtilsName.saveSP("firstStart", true);
        int mState = (int) MySPUtilsName.getSP("special_school_configuration", 0);
        // Values other than 0, 1 and 2 match no case and start no screen before the activity
        // finishes.
        switch (mState) {
            case 0:
                // A province counts as chosen only when "province_id" is not "", "0" or "-1";
                // otherwise the user is sent to ProvinceActivity to pick one.
                if (!MySPUtilsName.getSP("province_id", "").equals("")&&!MySPUtilsName.getSP("province_id", "").equals("0")&&!MySPUtilsName.getSP("province_id", "").equals("-1")) {
                    startActivity(new Intent(mActivity, MainActivity.class));
                } else {
                    startActivityForResult(new Intent(mActivity, ProvinceActivity.class), 0);
                }
                break;
            case 1:
            case 2:
                startActivity(new Intent(mActivity, MainActivity.class));
                break;
        }
        // Runs on every path, so this activity closes once the next screen has been launched.
        callFinish();
    }
}
