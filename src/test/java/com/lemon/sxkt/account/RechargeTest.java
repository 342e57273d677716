/*
 * Drives the recharge screen opened from the account screen and checks what each payment outcome
 * does to the server's orders and balance. Every test starts from the package list that
 * openRecharge waits for, picks the second package through choose, and reads the newest order
 * through lastOrder. Neither cashier pays on its own, so the balance stays at 160 unless an
 * order's state is set to paid in the store. resultFollowsTheOrder posts PayEvent itself to
 * deliver a paid reply.
 */
package com.lemon.sxkt.account;

import android.app.Dialog;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.account.AccountActivity;
import com.lemon.sxkt.activity.mine.account.RechargeActivity;
import com.lemon.sxkt.energy.EnergyTestBase;
import com.lemon.sxkt.event.PayEvent;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge energy from the account (RechargeActivity): packages, Alipay / WeChat Pay, the result, the PC guide. */
public class RechargeTest extends EnergyTestBase {
    /**
     * Set by openRecharge before each test; choose and the waits in the tests read it.
     */
    private RechargeActivity recharge;

    /** Account (the Me tab's 账号与安全), its 充值 button, the packages. getOnOff stores isShowAnnualPayment for a school selling energy. */
    @Before
    public void openRecharge() {
        signIn("20230001");
        MySPUtilsName.saveSP("isShowAnnualPayment", true);
        AccountActivity account = follow(tapMeRow("账号与安全"), AccountActivity.class);
        tap(find(account.getWindow().getDecorView(), "充值"));
        recharge = follow(account, RechargeActivity.class);
        waitFor("the packages", () -> shows(recharge, "300") && shows(recharge, "赠送 30"));
        assertShows(recharge, "能量用于观看课程视频、参与课程讨论等学习活动\n充值成功后能量即时到账，不可退款\n如有疑问请联系学校教务");
    }

    /** Picks the 330-energy package and a pay way (0 Alipay, 1 WeChat Pay) in the popup. */
    private PopupWindow choose(int way) {
        RecyclerView packages = recharge.findViewById(R.id.recyclerView);
        // Adapter position 1 is the second package, the 300 plus 30 given that makes the 330
        // energy the orders are checked for.
        tap(packages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutAll));
        // The pay-way popup is not part of the activity's views, so it is taken from the
        // application shadow as the latest one shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView ways = pop.getContentView().findViewById(R.id.recyclerView);
        // The ways load asynchronously; exactly two rows are expected, so 0 and 1 are the only
        // usable indexes.
        waitFor("the pay ways", () -> ways.getChildCount() == 2);
        // A negative way leaves the popup open without starting a payment, which pcGuide needs to
        // reach the guide link.
        if (way >= 0) {
            tap(ways.getChildAt(way).findViewById(R.id.layoutAll));
        }
        return pop;
    }

    private JsonObject lastOrder() {
        // The last element is the newest order; an empty payOrders list would throw here.
        return server.store.list("payOrders").get(server.store.list("payOrders").size() - 1).getAsJsonObject();
    }

    @Test
    public void alipayOrderIsCreatedAndLeftUnpaid() {
        choose(0);
        waitFor("the cashier's answer", () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder();
        assertEquals("alipay", order.get("payCode").getAsString());
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals(330, order.get("energy").getAsInt());
        // The balance is still the starting 160, because an unpaid order adds nothing.
        assertEquals(160, balance());
    }

    @Test
    public void pcGuide() {
        PopupWindow pop = choose(-1);
        tap(pop.getContentView().findViewById(R.id.tvUseGuide));
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // Only the second visible text of the guide is checked, and it must begin the steps.
        assertTrue(texts(guide.getWindow().getDecorView()).get(1).startsWith("第一步"));
    }

    /** WeChat Pay: the order is made, the SDK answers as without the WeChat app. */
    @Test
    public void weixinOrderWithoutTheWeixinApp() {
        choose(1);
        waitFor("the answer", () -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("weixin", lastOrder().get("payCode").getAsString());
        assertEquals("unpaid", lastOrder().get("state").getAsString());
        assertEquals(160, balance());
    }

    /** Only a paid order moves the balance, once: the cashier's word alone (posted here as a paid answer) is checked against the order. */
    @Test
    public void resultFollowsTheOrder() {
        choose(0);
        waitFor("the cashier's answer", () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The reply carries the paid status with empty memo and result, so only the server's order
        // state can confirm it.
        String paid = "resultStatus={9000};memo={};result={}";
        EventBus.getDefault().post(new PayEvent(paid));
        // First check: the order is still unpaid in the store, so the app must refuse it and the
        // balance stays 160.
        waitFor("the result", () -> dialogShows("订单未支付"));
        assertEquals(160, balance());

        // Marking the stored order paid is what lets the next check credit it: 160 + 330 = 490.
        lastOrder().addProperty("state", "paid");
        EventBus.getDefault().post(new PayEvent(paid));
        waitFor("the result", () -> dialogShows("充值成功，获得330点能量"));
        assertEquals(490, balance());
        waitFor("the balance shown", () -> shows(recharge, "490"));
        // A third post of the same reply must be checked again but not credited a second time.
        EventBus.getDefault().post(new PayEvent(paid));
        // Counting checkAlipay calls across the three posts shows that the third check was
        // requested; settle then lets its answer land before the balance is read.
        waitFor("the second check", () -> server.requests().stream().filter(r -> r.action.equals("user_account/checkAlipay")).count() == 3);
        settle();
        assertEquals(490, balance());
    }
}
