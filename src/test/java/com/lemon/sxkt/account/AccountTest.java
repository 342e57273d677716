/*
 * Checks the account screen after one energy use. The charge is written straight into the server's
 * store. The screen reached from the Me tab must then list the recharges and the balance, and the
 * pager's second page must list the use.
 */
package com.lemon.sxkt.account;

import androidx.viewpager.widget.ViewPager;

import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.mine.account.AccountActivity;
import com.lemon.sxkt.energy.EnergyTestBase;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Test;

import stubserver.EnergyActions;

/** The account (Me tab's 账号与安全): balance, recharge records, energy-use records. */
public class AccountTest extends EnergyTestBase {
    @Test
    public void balanceAndRecordsAfterAUse() {
        signIn("20230001");
        MySPUtilsName.saveSP("isShowAnnualPayment", true);
        EnergyActions.charge(server.store, "1001", 3, "progress", "课程点播");
        AccountActivity a = follow(tapMeRow("账号与安全"), AccountActivity.class);
        // 157 is the starting 160 less the 3 just charged.
        waitFor("the recharges and balance", () -> shows(a, "支付宝充值钻石60颗") && shows(a, "157"));
        assertShows(a, "2023-09-05 10:00:00");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor("the uses", () -> shows(a, "消耗能量3点"));
    }
}
