package com.lemon.sxkt.activity.mine.setting;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.MainActivity;
import com.lemon.sxkt.activity.mine.NewAboutActivity;
import com.lemon.sxkt.activity.mine.userinfo.ResetPWActivity;
import com.lemon.sxkt.adapter.mine.setting.SettingAdapter;
import com.lemon.sxkt.app.BaseRecyclerActivity;
import com.lemon.sxkt.bean.comm.IconTitleModel;
import com.lemon.sxkt.event.user.CancelBindEvent;
import com.lemon.sxkt.httputils.OkHttpBase;
import com.lemon.sxkt.httputils.back.OkBaseMode;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.OsBarUtil;
import com.lemon.sxkt.util.StatusBarUtil;
import com.lemon.sxkt.util.SystemUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogProvince;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：切换省份、修改密码、解除QQ/微信绑定、仅Wi-Fi播放、清除缓存、关于我们
 */
public class SettingNewActivity extends BaseRecyclerActivity {

    private ViewTop viewTop;
    private RecyclerView recyclerView;

    private SettingAdapter adapter;
    private List<IconTitleModel> dataList;
    private DialogProvince dialogProvince;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_new_model;
    }

    @Override
    protected void getBundleArgs() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void initTitleView() {
        viewTop = findViewById(R.id.viewTop);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        OsBarUtil.setStatusBarDarkTheme(this, true);
        viewTop.setTitle(getString(R.string.str_model_setting));
        viewTop.setStatebarHegiht();
        viewTop.setTitleColor(ContextCompat.getColor(mActivity, R.color.black));
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        dataList = new ArrayList<>();
        adapter = new SettingAdapter(dataList, mActivity);
        adapter.setCallBackInterfaceViewPosition(new BackInterface.CallBackInterfaceViewPosition() {
            @Override
            public void backViewPosition(long id, int position) {
                onItemClick(dataList.get(position).getTitle());
            }
        });
        recyclerView.setAdapter(adapter);
        refreshView();
    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    /**
     * Rebuilds the rows from the stored settings: the province row only for the multi-province
     * configuration (0), the account rows only while logged in.
     */
    @Override
    protected void refreshView() {
        boolean isLogin = (boolean) MySPUtilsName.getSP("islogin", false);
        dataList.clear();
        if ((int) MySPUtilsName.getSP("special_school_configuration", 0) == 0) {
            dataList.add(new IconTitleModel(getString(R.string.str_model_province), String.valueOf(MySPUtilsName.getSP("province_name", ""))));
        }
        if (isLogin) {
            dataList.add(new IconTitleModel(getString(R.string.str_model_change_pw)));
            dataList.add(new IconTitleModel(getString(R.string.str_model_cancel_bind)));
        }
        boolean onlyWifi = (boolean) MySPUtilsName.getSP("netPlayOnlyWift", false);
        dataList.add(new IconTitleModel(getString(R.string.str_model_wifi_play),
                getString(onlyWifi ? R.string.str_model_open : R.string.str_model_close)));
        dataList.add(new IconTitleModel(getString(R.string.str_me21), SystemUtil.getCache(mActivity)));
        dataList.add(new IconTitleModel(getString(R.string.str_integral15)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows follow the login state, which a password change (logout) may alter while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            refreshView();
        }
    }

    private void onItemClick(String title) {
        if (title.equals(getString(R.string.str_model_province))) {
            if (dialogProvince == null) {
                dialogProvince = new DialogProvince(mActivity);
                // 切换省份需要重新登录，主界面按新省份重建
                dialogProvince.setCallBackInterface(new BackInterface.CallBackInterface() {
                    @Override
                    public void callBackFunction() {
                        MySPUtilsName.saveSP("firstchangeProvince", true);
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
            dialogProvince.showProvince();
        } else if (title.equals(getString(R.string.str_model_change_pw))) {
            ActivityUtils.startActivity(mActivity, ResetPWActivity.class);
        } else if (title.equals(getString(R.string.str_model_cancel_bind))) {
            dialogNew.setTitle(getString(R.string.str_model_cancel_bind_hint))
                    .setBtnOK(getString(R.string.pickerview_submit), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            dialogNew.dismiss();
                            httpCancelBind();
                        }
                    }).setBtnCancel(getString(R.string.app_cancel), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    dialogNew.dismiss();
                }
            }).show();
        } else if (title.equals(getString(R.string.str_model_wifi_play))) {
            MySPUtilsName.saveSP("netPlayOnlyWift", !(boolean) MySPUtilsName.getSP("netPlayOnlyWift", false));
            refreshView();
        } else if (title.equals(getString(R.string.str_me21))) {
            dialogNew.setTitle("是否清理" + SystemUtil.getCache(mActivity) + "缓存")
                    .setBtnOK(getString(R.string.app_clear), new BackInterface.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            dialogNew.dismiss();
                            SystemUtil.clearCache(mActivity);
                            refreshView();
                        }
                    }).setBtnCancel(getString(R.string.app_cancel), new BackInterface.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    dialogNew.dismiss();
                }
            }).show();
        } else if (title.equals(getString(R.string.str_integral15))) {
            ActivityUtils.startActivity(mActivity, NewAboutActivity.class);
        }
    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {
        if (dialogProvince != null) {
            dialogProvince.dismiss();
        }
    }

    @Override
    protected void clearData() {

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
    protected void errorNetWord() {

    }

    /**
     * 解除QQ/微信绑定；成功后通知“我的”重新获取用户信息
     */
    private void httpCancelBind() {
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        String url = MySPUtilsName.getSP("province_exam_URL", "") + "/newApp_user.action?req=qqCancelBind";
        mOkHttpBase.setParam(map, "school_code", String.valueOf(MySPUtilsName.getSP("school_code", "")));
        mOkHttpBase.setParam(map, "user_id", String.valueOf(MySPUtilsName.getSP("user_id", "")));
        mOkHttpBase.setParam(map, "learning_user_id", String.valueOf(MySPUtilsName.getSP("learningUserId", "")));
        mOkHttpBase.doPost(map, url, mActivity, new OkHttpBase.HttpInterface() {
            @Override
            public void callBack(String result, String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                ToastUtils.toastMsg(okBaseMode.getMsg());
                EventBus.getDefault().post(new CancelBindEvent());
            }

            @Override
            public void callBackNone(String msg, OkBaseMode okBaseMode) {
                dismissLoading();
                if (!CommonUtil.objIsEmpty(okBaseMode)) {
                    ToastUtils.toastMsg(okBaseMode.getMsg());
                }
            }

            @Override
            public void callEmpty() {
                dismissLoading();
            }

            @Override
            public void callError() {
                dismissLoading();
            }
        });
    }
}
