/*
 * Shows voucher details from the intent in one of two modes. When a voucher result string is
 * present, it shows that balance and a greeting line with the saved user name. Otherwise it shows
 * the activity name and the count of unused tickets. If the ticket bean is missing or empty, a
 * hint is shown and the screen closes. The base activity drives the lifecycle hooks. An event
 * lowers the shown count, and clicks either open the voucher list or show the usage rules in a
 * dialog.
 */
package com.lemon.sxkt.activity.energy;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.voucher.VoucherActivity;
import com.lemon.sxkt.app.BaseFActivity;
import com.lemon.sxkt.bean.power.GoodNewsBean;
import com.lemon.sxkt.event.energy.UseVoucherRefreshEvent;
import com.lemon.sxkt.interfac.AntiShake;
import com.lemon.sxkt.interfac.BackInterface;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.util.ActivityUtils;
import com.lemon.sxkt.util.CommonUtil;
import com.lemon.sxkt.util.ToastUtils;
import com.lemon.sxkt.view.ViewTop;
import com.lemon.sxkt.view.dialog.DialogAdvert;

import org.greenrobot.eventbus.Subscribe;

public class AdvertDetailsActivity extends BaseFActivity {

    @BindView(R.id.viewTop)
    ViewTop viewTop;
    @BindView(R.id.tvAdvertTile)
    TextView tvAdvertTile;
    @BindView(R.id.tvAdvertName)
    TextView tvAdvertName;
    @BindView(R.id.imvEnergyWdkj)
    ImageView imvEnergyWdkj;
    @BindView(R.id.tvAdvertCount)
    TextView tvAdvertCount;
    @BindView(R.id.tvEnergyUseRule)
    TextView tvEnergyUseRule;

    /**
     * Read from the "unUserdTicket" extra and passed back on under the same key when the voucher
     * list is opened.
     */
    private GoodNewsBean goodNewsBean;
    @BindView(R.id.layoutVoucher)
    LinearLayout layoutVoucher;
    @BindView(R.id.layoutUseVoucher)
    RelativeLayout layoutUseVoucher;
    @BindView(R.id.tvEnergyBalance)
    TextView tvEnergyBalance;
    private DialogAdvert dialogAdvert;
    /**
     * Empty unless the intent carries "voucherResult"; a non-empty value chooses the balance mode
     * in initView.
     */
    private String voucherResult = "";

    @Override
    protected void getBundleArgs() {
        if (getIntent().hasExtra("unUserdTicket")) {
            goodNewsBean = (GoodNewsBean) getIntent().getSerializableExtra("unUserdTicket");
        }
        if (getIntent().hasExtra("voucherResult")) {
            voucherResult = (String) getIntent().getSerializableExtra("voucherResult");
        }
        // A missing extra or an empty bean ends the screen, so later code can usually count on
        // goodNewsBean being set.
        if (CommonUtil.objIsEmpty(goodNewsBean)) {
            ToastUtils.toastMsg(getString(R.string.str_AppHint1));
            callFinish();
        }
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advert_layout;
    }

    @Override
    protected void initTitleView() {
        // Transparent title bar sized to the status bar, and its back action finishes the screen.
        viewTop.setBgColor(ContextCompat.getColor(mActivity,R.color.transparent));
        viewTop.setStatebarHegiht();
        viewTop.setCallFinish(new BackInterface.CallBackInterface() {
            @Override
            public void callBackFunction() {
                callFinish();
            }
        });
    }

    @Override
    protected void initView() {
        dialogAdvert = new DialogAdvert(mActivity);
        if (!CommonUtil.strIsEmpty(voucherResult)) {
            layoutUseVoucher.setVisibility(View.VISIBLE);
            layoutVoucher.setVisibility(View.GONE);
            tvEnergyUseRule.setVisibility(View.GONE);
            tvEnergyBalance.setText(voucherResult);
            // Text is str_power14, a space, the saved user name (default empty), a space, then
            // str_power15.
            String allStr = getString(R.string.str_power14) + " " +
                    MySPUtilsName.getSP("user_name", "").toString() + " " + getString(R.string.str_power15);
            SpannableString spannableString = new SpannableString(allStr);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18, true);
            // Enlarges characters 2 up to length-6 to 18dp; flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
            // For a 20-character string that is 2..14. setSpan needs length of at least 8 so that
            // end is not before start.
            spannableString.setSpan(absoluteSizeSpan, 2, allStr.length() - 6, 18);
            tvAdvertName.setText(spannableString);
        } else if (!CommonUtil.objIsEmpty(goodNewsBean)) {
            tvAdvertCount.setText(getString(R.string.str_powerHint5) + "  "
                    + goodNewsBean.getUnusedTicketNum() + getString(R.string.str_powerHint6));
            tvAdvertTile.setText(goodNewsBean.getActivityName());
        }
    }

    @Override
    protected void noMoreView() {

    }

    @Override
    protected void emptyView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void errorView() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void loadList() {

    }

    @Override
    protected void initHttp() {

    }

    @Override
    protected void transData() {

    }

    @Override
    protected void callFinish() {
        finish();
    }

    @Override
    protected void destroyData() {

    }

    @Override
    protected void clearData() {

    }

    /**
     * Each event lowers the held count by one and redraws the text, e.g. 3 becomes 2; no lower
     * bound is applied here.
     */
    @Subscribe
    public void UseVoucherRefreshEvent(UseVoucherRefreshEvent useVoucherRefreshEvent) {
        if (CommonUtil.objIsEmpty(goodNewsBean)) {
            return;
        }
        goodNewsBean.setUnusedTicketNum(goodNewsBean.getUnusedTicketNum() - 1);
        tvAdvertCount.setText(getString(R.string.str_powerHint5) + "  "
                + goodNewsBean.getUnusedTicketNum() + getString(R.string.str_powerHint6));
    }

    @OnClick({R.id.imvEnergyWdkj, R.id.tvEnergyUseRule})
    public void onClick(View view) {
        // A true result from AntiShake means the click is dropped as a repeat of the same view id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.imvEnergyWdkj:
                // Assigns the inherited bundle field and passes the same bean to VoucherActivity.
                bundle = new Bundle();
                bundle.putSerializable("unUserdTicket", goodNewsBean);
                ActivityUtils.startActivity(bundle, mActivity, VoucherActivity.class);
                break;
            case R.id.tvEnergyUseRule:
                // No remark lines means no dialog.
                if (CommonUtil.listIsEmpty(goodNewsBean.getListRemark())) {
                    return;
                }
                String allSign = "";
                // Each remark is followed by a newline, e.g. ["a","b"] gives "a\nb\n".
                for (String sign : goodNewsBean.getListRemark()) {
                    allSign += sign + "\n";
                }
                dialogAdvert.setTitle(goodNewsBean.getTitleRemark()).setContent(allSign)
                        .showSign(getString(R.string.str_powerHint7) + getResources()
                                .getString(R.string.appname)).show();
                break;
            default:
                break;
        }
    }
}
