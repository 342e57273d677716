/*
 * Exercises the energy screens for one signed-in user. The new energy home has its details list.
 * The older home has a marquee activity that requires phone verification. The verification screen
 * must refuse a wrong code. Balances and records come from the server's store, which
 * EnergyActions.charge changes directly. Verification codes are read back from smsCodes, so
 * entering them needs no other source.
 */
package com.lemon.sxkt.energy;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.energy.AdvertDetailsActivity;
import com.lemon.sxkt.activity.energy.EnergyDetailsActivity;
import com.lemon.sxkt.activity.energy.EnergyMainActivity;
import com.lemon.sxkt.activity.energy.EnergyNewMainActivity;
import com.lemon.sxkt.activity.energy.PhoneVerfyActivity;
import com.lemon.sxkt.event.mine.account.RechargeResultEvent;
import com.lemon.sxkt.view.text.MarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.EnergyActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My energy, its details, the energy home with its activities, an activity's vouchers, verifying a phone. */
public class EnergyTest extends EnergyTestBase {
    @Before
    public void user() {
        signIn("20230001");
    }

    /** Me tab "我的能量" (EnergyUtils) opens EnergyNewMainActivity; 能量详情 opens the details. */
    @Test
    public void myEnergyAndItsDetails() {
        // Records a use of 3, so the screen must show 160 − 3 = 157 and today's use of 3.
        EnergyActions.charge(server.store, "1001", 3, "progress", "课程点播");
        EnergyNewMainActivity a = follow(tapMeRow("我的能量"), EnergyNewMainActivity.class);
        waitFor("the balance", () -> shows(a, "157") && shows(a, "今日消耗能量  3"));
        assertShows(a, "1.学校赠送基础能量100点");
        // Its own screen: the title bar with a back arrow that closes it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lineLeft).getVisibility());
        // The back arrow finishes the screen, but its views can still be inspected, so the details
        // row is checked and tapped afterwards.
        tap(a.findViewById(R.id.lineLeft));
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_power).getVisibility());
        tap(a.findViewById(R.id.tv_detailsInfo));
        EnergyDetailsActivity details = follow(a, EnergyDetailsActivity.class);
        // The new charge is listed with a minus sign alongside the granted base energy of 100.
        waitFor("the records", () -> shows(details, "课程点播") && shows(details, "-3"));
        assertShows(details, "学校赠送基础能量");
        assertShows(details, "100");
        // A recharge elsewhere (its result posts the event) reloads the open details.
        EnergyActions.charge(server.store, "1001", 4, "use", "讨论区发帖");
        // The new record is already in the store, so the posted event alone must make the open
        // details reload.
        EventBus.getDefault().post(new RechargeResultEvent());
        waitFor("the new record", () -> shows(details, "讨论区发帖") && shows(details, "-4"));
    }

    /** An activity of the marquee needs a verified phone first; after it, the activity and its vouchers show. */
    @Test
    public void activityAfterVerifyingThePhone() {
        EnergyMainActivity home = Robolectric.buildActivity(EnergyMainActivity.class).setup().get();
        MarqueeView marquee = home.findViewById(R.id.mvEnergyAdvert);
        // There is exactly one activity in the marquee, and its current view is the one tapped.
        waitFor("the activities", () -> marquee.getChildCount() == 1);
        tap(marquee.getCurrentView());
        // The activity needs a verified phone first, so the tap leads to verification instead.
        PhoneVerfyActivity phone = follow(home, PhoneVerfyActivity.class);
        ((EditText) phone.findViewById(R.id.etBindPhone)).setText("13900001111");
        tap(phone.findViewById(R.id.tvUserBindTime));
        View code = phone.findViewById(R.id.etUserBindCode);
        waitFor("the code sent", () -> code.getVisibility() == View.VISIBLE);
        ((EditText) code).setText(stored("smsCodes", "1001").get("code").getAsString());
        // The verification screen finishing is the sign of success; the binding's mobile is then
        // in the store.
        waitFor("the phone verified", () -> phone.isFinishing());
        assertEquals("手机号码验证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900001111", stored("activityBinds", "1001").get("mobile").getAsString());

        // After verifying, the home starts the activity details, which show the unused count of 2.
        AdvertDetailsActivity advert = follow(home, AdvertDetailsActivity.class);
        assertShows(advert, "手机用户专享能量券");
        assertShows(advert, "未使用代金券  2张");
        tap(advert.findViewById(R.id.tvEnergyUseRule));
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(texts(rule.getWindow().getDecorView()).contains("活动规则"));
        // The rule dialog's content must begin with the phone-verification condition.
        assertTrue(((TextView) rule.findViewById(R.id.tvAdvertContent)).getText().toString().startsWith("验证手机号码后可领取能量代金券"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        PhoneVerfyActivity phone = Robolectric.buildActivity(PhoneVerfyActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.etBindPhone)).setText("13900001111");
        tap(phone.findViewById(R.id.tvUserBindTime));
        View code = phone.findViewById(R.id.etUserBindCode);
        waitFor("the code sent", () -> code.getVisibility() == View.VISIBLE);
        String sent = stored("smsCodes", "1001").get("code").getAsString();
        ((EditText) code).setText(sent.equals("000000") ? "111111" : "000000");
        TextView error = phone.findViewById(R.id.tvUserBindError);
        waitFor("the refusal", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        // On a refusal the screen stays open and no mobile is written to the binding.
        assertFalse(phone.isFinishing());
        assertFalse(stored("activityBinds", "1001").has("mobile"));
    }
}
