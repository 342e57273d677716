/*
 * Tests of a course's e-books. The test taps the e-book row on the details page and passes the
 * access check, either free, by energy, or by buying the textbook. It opens the list and then the
 * PDF, after which a reading record and points go to the server and the file is saved under
 * MyPath.sd_AppPath. Closing each screen in turn refreshes the screen below it with the new state.
 */
package com.lemon.sxkt.learn;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.EbookModuleActivity;
import com.lemon.sxkt.activity.main.learn.EbookPDFActivity;
import com.lemon.sxkt.activity.main.newdetails.CourseDetailsActivity;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.tag.MySPUtilsName;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import stubserver.EnergyActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's e-books: access check, list, reading the PDF with its record and points. */
public class EbookTest extends LearnTestBase {
    /**
     * Waits until the current course page shows its e-book task, then returns the whole page so
     * the caller can tap within it.
     */
    private View ebookRow(CourseDetailsActivity details) {
        View page = currentCourse(details);
        waitFor("the tasks", () -> shows(page, "电子教材"));
        return page;
    }

    @Test
    public void anEbookIsListedReadAndItsReadingRecorded() throws Exception {
        // Storage permissions are granted so the PDF can be written to the app's folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        CourseDetailsActivity details = openCourse("高等数学");
        tap(ebookRow(details), "电子教材");
        ActivityController<EbookModuleActivity> module = follow(details, EbookModuleActivity.class);
        View list = module.get().getWindow().getDecorView();
        waitFor("the e-books", () -> shows(list, "高等数学学习指导"));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("电子教材", "高等数学（上册）", "未完成", "该电子教材暂未开放")));

        tap(list, "高等数学（上册）");
        ActivityController<EbookPDFActivity> pdf = follow(module.get(), EbookPDFActivity.class);
        // Opening the PDF records a read of item 50101, and points follow with learn_type ispace.
        waitFor("the reading record", () -> server.store.list("readRecords").size() > 0);
        assertEquals("50101", server.store.list("readRecords").get(0).getAsJsonObject().get("itemId").getAsString());
        waitFor("the points", () -> server.last("point/savePoints") != null);
        assertEquals("ispace", server.last("point/savePoints").param("learn_type"));
        assertEquals(37, EnergyActions.points(server.store, "1001"));
        // The PDF must have been downloaded to the app's folder with some content.
        assertTrue(new File(MyPath.sd_AppPath, "math101-textbook.pdf").length() > 0);
        // The PDF view shows its page number 1 once the first page is drawn.
        waitFor("the first page", () -> shows(pdf.get().getWindow().getDecorView(), "1"));

        // Closing the reader makes the list show 已完成. Closing the list then makes the details page
        // show 100% and 已读完.
        pdf.pause().stop().destroy();
        waitFor("the list again", () -> shows(list, "已完成"));
        module.pause().stop().destroy();
        waitFor("the details again", () -> shows(currentCourse(details), "100%") && shows(currentCourse(details), "已读完"));
    }

    @Test
    public void ebooksUnlockedByEnergyOrATextbookToBuy() throws Exception {
        // This course's e-books cost 3 energy to open, so a confirmation dialog comes first.
        CourseDetailsActivity details = openCourse("大学英语");
        tap(ebookRow(details), "电子教材");
        waitFor("the energy question", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "阅读本课程电子教材需消耗3能量"));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(ask, details.getString(R.string.str_fragment39));
        Activity module = next(details, EbookModuleActivity.class);
        // After spending 3 energy, the balance on the server and the balance in shared preferences
        // both read 157.
        assertEquals(157, EnergyActions.balance(server.store, "1001"));
        assertEquals(157, MySPUtilsName.getSP("my_power", 0));
        waitFor("the e-books", () -> shows(module.getWindow().getDecorView(), "大学英语综合教程"));

        // The next course (a swipe): its textbook is to be bought; Alipay's stand-in answers unpaid.
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(3);
        View page = ebookRow(details);
        assertTrue(shows(page, "计算机应用基础"));
        tap(page, "电子教材");
        waitFor("the purchase question", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本课程电子教材需购买后阅读，价格30.00元"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.str_fragment38));
        waitFor("the order", () -> server.store.find("payOrders", "kind", "textbook") != null);
        JsonObject order = server.store.find("payOrders", "kind", "textbook");
        assertEquals(30.0, order.get("amount").getAsDouble(), 0);
        assertEquals("unpaid", order.get("state").getAsString());
        // The answer is given half a second to come back. After that, an unpaid order must not
        // have opened the e-book list.
        long settled = System.currentTimeMillis() + 500;
        waitFor("the payment's answer", () -> System.currentTimeMillis() > settled);
        assertFalse(hasStarted(details, EbookModuleActivity.class));
    }
}
