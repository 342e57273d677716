/*
 * Checks the vouchers of one energy activity. Each test starts from an AdvertDetailsActivity built
 * with the activity object the energy home hands on. vouchers opens the list, useFirst redeems the
 * top row through its confirmation dialog, and findVoucher reads that voucher's record from the
 * server's store. Opening the list twice and using the same voucher from both copies shows that a
 * second use is refused. The binding list leads into the phone check.
 */
package com.lemon.sxkt.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.energy.AdvertDetailsActivity;
import com.lemon.sxkt.activity.energy.PhoneVerfyActivity;
import com.lemon.sxkt.activity.mine.voucher.VoucherActivity;
import com.lemon.sxkt.activity.mine.voucher.VoucherBindListActivity;
import com.lemon.sxkt.bean.power.GoodNewsBean;
import com.lemon.sxkt.energy.EnergyTestBase;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** An energy activity's vouchers (AdvertDetailsActivity → 我的代金券), using one, the activity bindings. */
public class VoucherTest extends EnergyTestBase {
    private AdvertDetailsActivity advert;

    /** The activity as the energy home hands it on (its name and unused count). */
    @Before
    public void openActivity() {
        signIn("20230001");
        // Only the name and an unused count of 2 are set; after one use the activity screen must
        // show 1.
        GoodNewsBean activity = new Gson().fromJson("{\"activityName\": \"手机用户专享能量券\", \"unusedTicketNum\": 2}", GoodNewsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertDetailsActivity.class).putExtra("unUserdTicket", activity);
        advert = Robolectric.buildActivity(AdvertDetailsActivity.class, intent).setup().get();
    }

    private VoucherActivity vouchers() {
        tap(advert.findViewById(R.id.imvEnergyWdkj));
        VoucherActivity v = follow(advert, VoucherActivity.class);
        // Both amounts, 20 and 10, must be on screen before anything is tapped; the first row is
        // the 20 voucher that the tests use.
        waitFor("the unused vouchers", () -> shows(v, "20") && shows(v, "10"));
        return v;
    }

    /** Uses the first voucher listed, confirming the question. */
    private void useFirst(VoucherActivity v) {
        RecyclerView list = ((SwipeRecyclerView) v.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        tap(list.getChildAt(0).findViewById(R.id.tvVoucherUse));
        // This is the confirm button of the question dialog; without the tap no use is sent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogExit));
    }

    private JsonObject findVoucher(String id) {
        // The store keeps vouchers per user id, so only the list of user 1001 is searched.
        for (com.google.gson.JsonElement e : server.store.obj("vouchers").getAsJsonArray("1001")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // Returns null when no voucher has that orderId, and a caller's get then fails with a
        // NullPointerException.
        return null;
    }

    @Test
    public void useAVoucher() {
        VoucherActivity v = vouchers();
        useFirst(v);
        AdvertDetailsActivity result = follow(v, AdvertDetailsActivity.class);
        assertShows(result, "恭喜 张三 兑换成功！");
        assertShows(result, "20");
        // The balance is 160 plus the voucher's 20.
        assertEquals(180, balance());
        // The used voucher's record changes state in the store, not only on screen.
        assertEquals("2", findVoucher("V20230901001").get("state").getAsString());
        // The activity screen still open underneath lowers its count from 2 to 1.
        waitFor("the count on the activity", () -> shows(advert, "未使用代金券  1张"));
        // The list reloads without the used 20 voucher.
        waitFor("the list reloaded", () -> !shows(v, "20"));
    }

    @Test
    public void voucherUsedTwiceIsRefused() {
        VoucherActivity first = vouchers();
        // A second list, built separately, still offers the same voucher, so its use reaches the
        // server after the first one.
        VoucherActivity stale = vouchers();
        useFirst(first);
        waitFor("the use", () -> balance() == 180);
        // The stale screen offers a voucher that is already used; the server must refuse it and
        // the balance stays 180.
        useFirst(stale);
        waitFor("the refusal", () -> "代金券已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(180, balance());
    }

    /** 绑定记录 lists the activities; verifying the phone from there shows it bound. */
    @Test
    public void activityBindings() {
        VoucherActivity v = vouchers();
        tap(v.findViewById(R.id.lineRight));
        VoucherBindListActivity binds = follow(v, VoucherBindListActivity.class);
        waitFor("the activities", () -> shows(binds, "手机用户专享能量券") && shows(binds, "未绑定"));
        tap(find(binds.getWindow().getDecorView(), "未绑定"));
        PhoneVerfyActivity phone = follow(binds, PhoneVerfyActivity.class);
        ((EditText) phone.findViewById(R.id.etBindPhone)).setText("13900001111");
        tap(phone.findViewById(R.id.tvUserBindTime));
        View code = phone.findViewById(R.id.etUserBindCode);
        waitFor("the code sent", () -> code.getVisibility() == View.VISIBLE);
        ((EditText) code).setText(stored("smsCodes", "1001").get("code").getAsString());
        // The binding list, still open underneath, refreshes to the bound state and shows the
        // number.
        waitFor("the binding shown", () -> shows(binds, "已绑定") && shows(binds, "13900001111"));
    }
}
