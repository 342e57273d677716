/*
 * Shows a fixed two-row test menu for a course, built once in initView from string resources
 * without any network request. A tap compares the row's title with those same resources to pick a
 * screen: the first row opens TestTypeReadActivity, the second opens TestDoMainActivity with extra
 * test settings. The course from the arguments is passed in the bundle either way. The other
 * lifecycle hooks of the base fragment are left empty, since there is nothing to load, clear or
 * refresh.
 */
package com.lemon.sxkt.fragment.maintab;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.test.TestDoMainActivity;
import com.lemon.sxkt.activity.test.TestTypeReadActivity;
import com.lemon.sxkt.adapter.main.newmain.DetailsAdapter;
import com.lemon.sxkt.app.LazyLearningFragment;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.main.DetailsBean;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.LogUtil;
import com.lemon.sxkt.view.recyclerview.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情-测试
 */
public class DetailsChildTestFragment extends LazyLearningFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;

    /**
     * Course passed in under "courses"; it is only forwarded to whichever screen a tap opens.
     */
    private CoursesModel coursesModel;
    private DetailsAdapter adapter;
    private List<DetailsBean> dataList;

    @Override
    protected void getBundleArgs() {
        // Without the key, coursesModel stays null and the launched screen receives null under
        // "courses".
        if (getArguments().containsKey("courses")) {
            coursesModel = (CoursesModel) getArguments().getSerializable("courses");
        }
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_details_child;
    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initView() {
        //测试
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(mActivity, RecyclerView.VERTICAL, 1, ContextCompat.getColor(mActivity, R.color.colorDetailsLine));
        recyclerView.addItemDecoration(recyclerViewDivider);
        dataList = new ArrayList<>();
        // The list is built locally with fixed rows. No request is made, so initHttp and
        // refreshView do nothing.
        dataList.add(new DetailsBean(R.mipmap.ic_learn9, getString(R.string.str_fragment24), getString(R.string.str_fragment25), -1));
        dataList.add(new DetailsBean(R.mipmap.ic_learn9, getString(R.string.str_fragment26), getString(R.string.str_fragment27), -1));
        // The adapter is built on dataList, so the position the click callback receives indexes
        // that list directly.
        adapter = new DetailsAdapter(mActivity, dataList);
        adapter.setInterfaceInt(new BackInterface.CallBackInterfaceInt() {
            @Override
            public void backInt(int position) {
                LogUtil.LOGE(dataList.get(position).getTitle());
                bundle = new Bundle();
                bundle.putSerializable("courses", coursesModel);
                // Rows are told apart by their title text rather than their position, so editing
                // either title string changes which row matches; a title matching neither string
                // opens nothing.
                if (dataList.get(position).getTitle().equals(getString(R.string.str_fragment24))) {
                    ActivityUtils.startActivity(bundle, mActivity, TestTypeReadActivity.class);
                } else if (dataList.get(position).getTitle().equals(getString(R.string.str_fragment26))) {
                    // Only the second row adds TestCourseType "1" and TestType true to the bundle;
                    // the first row sends just the course.
                    bundle.putString("TestCourseType", "1");
                    bundle.putBoolean("TestType", true);
                    ActivityUtils.startActivity(bundle, mActivity, TestDoMainActivity.class);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void callFinish() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void refreshView() {

    }
}
