/*
 * Shows one image in a fragment whose layout is fragment_load_layout. getBundleArgs reads an
 * integer resource id from the "imageUrl" argument into url. initView then has Glide load that id
 * into imageView, fitted to the centre, with icon_load_bg1 shown until it is ready. onCreateView
 * binds the ButterKnife fields on the view the base class returns, and onDestroyView releases
 * them. Every list, network and state hook from BaseRecyclerFragment is left empty, so nothing is
 * fetched here.
 */
package com.lemon.sxkt.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lemon.sxkt.R;
import com.lemon.sxkt.app.BaseRecyclerFragment;

public class LoadFragment extends BaseRecyclerFragment {
    @BindView(R.id.layoutAll)
    RelativeLayout layoutAll;
    Unbinder unbinder;
    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Holds a resource id, not a text address, and Glide loads it as such; it stays 0 when the
     * argument is absent.
     */
    private int url = 0;

    @Override
    protected void initParam() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_load_layout;
    }

    @Override
    protected void getBundleArgs() {
        if (getArguments().containsKey("imageUrl")) {
            // The argument must have been stored as a Serializable Integer; any other type makes
            // this cast throw ClassCastException.
            url = (Integer) getArguments().getSerializable("imageUrl");
        }
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void initView() {
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than this fragment's; DiskCacheStrategy.ALL caches both the source and
        // the transformed result.
        Glide.with(mActivity.getApplicationContext()).load(Integer.valueOf(url)).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_load_bg1).into(imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this binding runs on the returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone; the generated unbind throws if it is
        // called a second time.
        unbinder.unbind();
    }


    @Override
    protected void callFinish() {

    }
}
