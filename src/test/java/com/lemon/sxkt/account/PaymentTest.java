/*
 * Opens the batch and tuition screens through the Me tab rows, with the same user signed in before
 * each test. Paying a batch only gets as far as the cashier, which answers without paying. The
 * test then checks that an order was recorded for batch B2023A and that the batch's status in the
 * store is still "0". For tuition, all visible texts are compared in order.
 */
package com.lemon.sxkt.account;

import androidx.recyclerview.widget.RecyclerView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.PayInquiryActivity;
import com.lemon.sxkt.activity.mine.pay.BatchActivity;
import com.lemon.sxkt.energy.EnergyTestBase;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Pay batches (批次信息) and tuition by year (缴费查询), as the Me tab's handlers open them. */
public class PaymentTest extends EnergyTestBase {
    @Before
    public void user() {
        signIn("20230001");
    }

    @Test
    public void payABatchStaysUnpaid() {
        BatchActivity a = follow(tapMeRow("批次信息"), BatchActivity.class);
        waitFor("the batches", () -> shows(a, "2023秋季学期学费") && shows(a, "去缴费") && shows(a, "已缴费"));
        assertShows(a, "缴费金额： 2400元");
        RecyclerView list = ((SwipeRecyclerView) a.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        tap(list.getChildAt(0).findViewById(R.id.tvPayTo));
        // The toast is the app's reaction to the cashier returning without payment, and the order
        // must already be stored by then.
        waitFor("the cashier's answer", () -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("B2023A", server.store.find("payOrders", "kind", "batch").get("item").getAsString());
        // The batch record in the store keeps its status, so a cancelled payment changes nothing
        // on the server.
        assertEquals("0", server.store.obj("payBatches").getAsJsonArray("1001").get(0).getAsJsonObject().get("paymentStatus").getAsString());
    }

    @Test
    public void tuitionByYear() {
        PayInquiryActivity a = follow(tapMeRow("缴费查询"), PayInquiryActivity.class);
        waitFor("the years", () -> shows(a, "二〇二三(2023)") && shows(a, "二〇二四(2024)"));
        // The whole ordered list pins the layout: each year is followed by its state, and the
        // current year also carries its reminder line.
        assertEquals("[缴费查询, 二〇二三(2023), 已缴费, 二〇二四(2024), 本年度, 请及时缴纳本年度学费, 未缴费]", texts(a).toString());
    }
}
