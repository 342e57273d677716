/*
 * Learning entry screen: a top bar showing the current energy value and two buttons that open the
 * online or offline course screens. initView fills the bar from the "my_power" preference and
 * wires a tap on the energy display to the energy screen. onClick routes the two buttons to their
 * activities. RefreshEnergyEvent re-reads the same preference so the shown number follows later
 * changes. Most LazyFragment hooks are left empty here.
 */
package com.lemon.sxkt.fragment.maintab;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.LearnOffOnLineActivity;
import com.lemon.sxkt.activity.main.learn.LearnTermActivity;
import com.lemon.sxkt.app.LazyFragment;
import com.lemon.sxkt.event.RefreshEnergyEvent;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.EnergyUtils;
import com.lemon.sxkt.view.ViewTop;

import org.greenrobot.eventbus.Subscribe;

/**
 * 学习入口：线上课程、线下课程
 */
public class LearnMuiltFragment extends LazyFragment {

    @BindView(R.id.viewTop)
    ViewTop viewTop;

    @BindView(R.id.btn_online)
    Button btnOnline;

    @BindView(R.id.btn_offline)
    Button btnOffline;

    @Override
    protected void callFinish() {

    }

    @Override
    protected void clearData() {

    }

    @Override
    protected void destroyData() {
    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void errorNetWord() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_learn_muilt;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        viewTop.showLeft(false);
        viewTop.setTitle(getString(R.string.str_learnHint9));
        viewTop.setBgColor(ContextCompat.getColor(mActivity, R.color.colorViewTop));
        viewTop.setStatebarHegiht();
        // The stored value defaults to 0 when the key is absent and is shown through
        // String.valueOf, so whatever type is stored is displayed as text.
        Object power = MySPUtilsName.getSP("my_power", 0);
        viewTop.showEnergy(String.valueOf(power));


        viewTop.setCallSub(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                //进入能量界面
                EnergyUtils.startEnergyMainActivity(mActivity);
            }
        });

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }


    @OnClick({R.id.btn_online, R.id.btn_offline})
    public void onClick(View view) {
        // The click is dropped whenever AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_offline:
                //跳转学习线下课
                ActivityUtils.startActivity(mActivity, LearnOffOnLineActivity.class);
                break;
            case R.id.btn_online:
                //跳转学习线上课程
                ActivityUtils.startActivity(mActivity, LearnTermActivity.class);
                break;
            // Only the two ids in the @OnClick list are routed here, so any other id falls through
            // with no action.
            default:
        }
    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void noMoreView() {

    }

    /**
     * Subscribed with the default thread mode, so it runs on whichever thread posts the event.
     */
    @Subscribe
    public void RefreshEnergyEvent(RefreshEnergyEvent event) {
        //更新能量显示
        Object power = MySPUtilsName.getSP("my_power", 0);
        viewTop.showEnergy(String.valueOf(power));
    }

}
