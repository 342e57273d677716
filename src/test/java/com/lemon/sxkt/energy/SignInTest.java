/*
 * Checks daily sign-in against the server's store. open builds SignInActivity and waits until the
 * streak text shows the expected count. One sign-in adds 2 energy, taking 160 to 162. A second
 * sign-in from a stale screen on the same day is refused. A streak of three days unlocks a
 * one-time reward of 5.
 */
package com.lemon.sxkt.energy;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.sign.SignInActivity;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Daily sign-in for energy and the streak reward (SignInActivity, opened from the Me tab's sign-in rows). */
public class SignInTest extends EnergyTestBase {
    @Before
    public void user() {
        signIn("20230001");
    }

    private SignInActivity open(String streak) {
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The streak text appearing shows that the state has loaded.
        waitFor("the sign-in state", () -> shows(a, "已连续签到 " + streak + " 天"));
        return a;
    }

    @Test
    public void signInGivesTheDailyEnergy() {
        SignInActivity a = open("0");
        TextView sign = a.findViewById(R.id.tvSign);
        tap(sign);
        waitFor("today signed", () -> sign.getText().toString().equals("已签到") && shows(a, "已连续签到 1 天"));
        // Also waits for the app's local copy my_power to reach 162.
        waitFor("the new balance", () -> (int) MySPUtilsName.getSP("my_power", 0) == 162);
        assertEquals(162, balance());
        // The seeded dates array already holds two entries that make no streak, so subtracting 2
        // leaves only today's new date.
        assertEquals(1, stored("signIns", "1001").getAsJsonArray("dates").size() - 2);
    }

    @Test
    public void secondSignInTheSameDayIsRefused() {
        SignInActivity first = open("0");
        SignInActivity stale = open("0");
        tap(first.findViewById(R.id.tvSign));
        waitFor("today signed", () -> balance() == 162);
        tap(stale.findViewById(R.id.tvSign));
        waitFor("the refusal", () -> "今天已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(162, balance());
    }

    @Test
    public void streakRewardOnTheThirdDayOnce() {
        JsonArray dates = stored("signIns", "1001").getAsJsonArray("dates");
        // Two consecutive earlier days, so today's sign-in makes a streak of 3.
        dates.add(LocalDate.now().minusDays(2).toString());
        dates.add(LocalDate.now().minusDays(1).toString());
        SignInActivity a = open("2");
        TextView reward = a.findViewById(R.id.tvSignEnergy);
        // The reward button stays disabled until the third day is signed.
        assertFalse(reward.isEnabled());
        tap(a.findViewById(R.id.tvSign));
        waitFor("the reward offered", () -> reward.isEnabled() && shows(a, "累计签到 3 天，可领取 5 点能量"));
        tap(reward);
        // 162 + 5 = 167, and the button disables again, so the reward is taken only once.
        waitFor("the reward taken", () -> balance() == 167 && !reward.isEnabled());
        waitFor("the next reward shown", () -> shows(a, "累计签到 7 天，可领取 15 点能量"));
        assertTrue(shows(a, "已连续签到 3 天"));
    }
}
