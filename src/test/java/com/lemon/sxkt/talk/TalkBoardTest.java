/*
 * Drives the discussion-board screens of course 101 against the stub server: TalkPartListActivity
 * lists the board's posts under tabs, AddTalkPartActivity writes a post, and
 * TalkPartDetailsActivity shows a post with its replies and takes new replies. openBoard signs in,
 * seeds the energy balance in both the stub store and the "my_power" preference, and opens the
 * board; later screens are reached with follow, which also checks the started class. Text is
 * located with find and tapped through its nearest clickable ancestor. All taps go through click,
 * whose shared lastTap spaces them by more than a second. Each test checks the screens against the
 * stub store and the parameters of the last request of a given action.
 */
package com.lemon.sxkt.talk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lemon.sxkt.AppTestBase;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.talk.AddTalkPartActivity;
import com.lemon.sxkt.activity.talk.TalkPartDetailsActivity;
import com.lemon.sxkt.activity.talk.TalkPartListActivity;
import com.lemon.sxkt.bean.learn.CoursesModel;
import com.lemon.sxkt.bean.talk.TalkListModel;
import com.lemon.sxkt.emoji.XhsEmoticonsKeyBoard;
import com.lemon.sxkt.tag.MySPUtilsName;
import com.lemon.sxkt.view.recyclerview.SwipeRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.show.PhotoMode;
import me.nereo.multi_image_selector.show.PhotoShowActivity;
import stubserver.EnergyActions;
import stubserver.Req;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Discussion boards: the board of course 101 (board 1101), signed in as
 * 张三 (user 1001, learning user 5001). A post or reply there costs 2 energy and earns 2 points (35 before).
 */
@Config(qualifiers = "w360dp-h780dp")
public class TalkBoardTest extends AppTestBase {
    /**
     * Character.toChars yields the surrogate pair for a code point above U+FFFF, so SMILE is a
     * two-char string; findEmoji matches it against the emoji keys' content descriptions.
     */
    private static final String SMILE = new String(Character.toChars(0x1F600));
    /**
     * Controllers in start order; closeScreens destroys every one, so a test that closes a screen
     * itself removes its controller first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Time of the last click; it starts at 0, so the first click never waits.
     */
    private long lastTap;

    @After
    public void closeScreens() {
        // Screens left open would still take the EventBus events of the next test.
        for (ActivityController<?> c : opened) {
            // Each screen is paused, stopped and destroyed in that order, as the system does when
            // it goes away.
            c.pause().stop().destroy();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so it is on screen when
     * returned.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Taps a view; the app ignores a second tap on the same view id within a second. */
    private void click(View v) {
        // Waits in real time until more than 1000 ms have passed since the last click, so the app
        // does not drop the click as a repeated tap.
        waitFor("the double-tap guard", () -> System.currentTimeMillis() - lastTap > 1000);
        v.performClick();
        lastTap = System.currentTimeMillis();
    }

    /** The board as the "discussion" task of course 101 opens it (DetailsChildFragment). */
    private TalkPartListActivity openBoard(int energy) {
        // Account 20230001 is 张三, user 1001, whose energy entry is set next.
        signIn("20230001");
        JsonObject balance = new JsonObject();
        balance.addProperty("residualEnergy", energy);
        // The balance is stored under the user id 1001, the entry energyLeft reads back after each
        // charge.
        server.store.obj("energy").add("1001", balance);
        // The balance as the energy screens last stored it.
        MySPUtilsName.saveSP("my_power", energy);
        CoursesModel course = new CoursesModel();
        course.setCourseId(101);
        course.setCourseCode("MATH101");
        course.setCourseName("高等数学");
        Intent intent = new Intent();
        intent.putExtra("courses", course);
        // Board 1101 is course 101's discussion board; the remark is passed both inside the model
        // and as its own extra.
        intent.putExtra("board_id", new TalkListModel("1101", "发帖或回复可得积分"));
        intent.putExtra("remark", "发帖或回复可得积分");
        intent.putExtra("type_code", "bbs");
        TalkPartListActivity board = start(TalkPartListActivity.class, intent);
        RecyclerView list = ((SwipeRecyclerView) board.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        // The board's first page must have loaded before any test reads or taps its rows.
        waitFor("the board's first page", () -> list.getAdapter().getItemCount() > 0);
        return board;
    }

    /** Follows the activity the screen started last. */
    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails right away if the screen started a different activity than the one expected.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static boolean shows(Activity a, String fragment) {
        // True when find locates a view for the text fragment anywhere in the activity's window.
        return find(a.getWindow().getDecorView(), "*" + fragment) != null;
    }

    /** Taps the text as a user does: the nearest view that handles taps. */
    private void tap(Activity a, String fragment) {
        View v = find(a.getWindow().getDecorView(), "*" + fragment);
        assertNotNull("shown: " + fragment, v);
        // Climbs from the text's own view to the first ancestor with a click listener, so a tap on
        // a label reaches its row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Answers the confirm dialog (energy cost) with its OK button; returns its title. */
    private String confirm() {
        // A one-element array lets the polling lambda hand the found dialog back.
        Dialog[] shown = new Dialog[1];
        waitFor("the confirm dialog", () -> {
            // Every shown dialog is scanned, and the last one still showing that has an OK button
            // (tvDialogExit) wins; other dialogs are skipped.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.tvDialogExit) != null) {
                    shown[0] = d;
                }
            }
            return shown[0] != null;
        });
        // The title is read before the click, since the dialog closes on OK.
        String title = ((TextView) shown[0].findViewById(R.id.tvDialogTestTitle)).getText().toString();
        click(shown[0].findViewById(R.id.tvDialogExit));
        return title;
    }

    private JsonObject article(String content) {
        // Finds a post of board 1101 by exact content; null if none matches.
        for (JsonObject a : server.store.where("talkArticles", "boardId", "1101")) {
            if (a.get("content").getAsString().equals(content)) {
                return a;
            }
        }
        return null;
    }

    private int energyLeft() {
        return server.store.obj("energy").getAsJsonObject("1001").get("residualEnergy").getAsInt();
    }

    @Test
    public void boardShowsMySharesQuestionsAndAllWithNewReplyDot() {
        // Ten energy covers several charges of 2.
        TalkPartListActivity board = openBoard(10);
        // Daily discussion: my share posts, newest first, with their first reply; no names.
        List<String> shown = texts(board);
        // The newer share post is listed before the older one.
        assertTrue(shown.toString(), shown.indexOf("今天把课后习题第四章做完了,感觉比第三章简单。")
                < shown.indexOf("分享一个记导数公式的小方法:先记住几个基本函数,其余用求导法则推出来。"));
        // Replies under a share post are shown with the replier's name, while the posts themselves
        // carry no author, so 张三 does not appear.
        assertTrue(shown.contains("王五:"));
        assertFalse(shown.contains("张三"));
        // My question post is not listed under the share tab.
        assertFalse(shows(board, "定积分换元"));
        // My question 7005 has replies I haven't read: a dot on "my questions" only.
        RecyclerView tabs = board.findViewById(R.id.recyclerView_tab);
        // The dot is shown on tab 1 only, since only my question 7005 has unread replies.
        waitFor("the new-reply dot", () -> tabs.getChildAt(1).findViewById(R.id.view_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, tabs.getChildAt(0).findViewById(R.id.view_hint).getVisibility());

        tap(board, "我的提问");
        waitFor("my questions", () -> shows(board, "定积分换元后上下限一定要跟着换吗?"));
        assertFalse(shows(board, "今天把课后习题"));

        tap(board, "全部");
        waitFor("everybody's posts with names", () -> shows(board, "期中复习资料的错题") && shows(board, "李四"));
        // The "全部" tab asks the forum action with article_type "0".
        assertEquals("0", server.last("forum").param("article_type"));
    }

    @Test
    public void postWithImageAndEmojiIsChargedStoredAndListed() throws Exception {
        TalkPartListActivity board = openBoard(10);
        click(board.findViewById(R.id.lineRight)); // the title bar's "发帖"
        AddTalkPartActivity add = follow(board, AddTalkPartActivity.class);

        // Recording and photo taking need these permissions; granting them avoids permission
        // requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditText edit = add.findViewById(R.id.viewEditNumContent);
        // The speech stub reads the dictated text from this system property; it is cleared in
        // finally so no later test dictates.
        System.setProperty("stubs.speech.text", "求极限时先看是不是未定式");
        try {
            click(add.findViewById(R.id.layoutTalkRecording));
            waitFor("the dictated text", () -> edit.length() > 0);
        } finally {
            System.clearProperty("stubs.speech.text");
        }
        assertEquals("求极限时先看是不是未定式", edit.getText().toString());
        edit.performClick();
        click(add.findViewById(R.id.btn_emoticon));
        // The emoji keyboard is shown asynchronously, so the test waits until a visible SMILE key
        // exists.
        waitFor("the emoji page", () -> findEmoji(add.findViewById(R.id.ekBar)) != null);
        findEmoji(add.findViewById(R.id.ekBar)).performClick();
        // The emoji is appended after the dictated text.
        assertEquals("求极限时先看是不是未定式" + SMILE, edit.getText().toString());

        click(add.findViewById(R.id.tvTalkAddImgUp));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // An empty temporary file supplies the picked photo path and is deleted when the JVM
        // exits.
        File photo = File.createTempFile("talk", ".jpg");
        photo.deleteOnExit();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's result is delivered as the activity's result for that request.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        waitFor("the picked photo", () -> ((RecyclerView) add.findViewById(R.id.photoRecyclerView)).getChildCount() == 1);

        click(add.findViewById(R.id.tvTalkAddSubmit));
        // confirm returns the dialog's title, which states the cost of 2 energy.
        assertEquals("发帖需要消耗2点能量，是否继续？", confirm());
        waitFor("the post published", add::isFinishing);
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());

        JsonObject post = article("求极限时先看是不是未定式" + SMILE);
        assertNotNull(post);
        // Posts are stored under the learning user 5001, and isAsk 0 marks a share post rather
        // than a question.
        assertEquals("5001", post.get("userId").getAsString());
        assertEquals(0, post.get("isAsk").getAsInt());
        // 10 − 2 = 8, both on the server and in the stored preference.
        assertEquals(8, energyLeft());
        assertEquals(8, MySPUtilsName.getSP("my_power", 0));
        JsonArray urls = post.getAsJsonArray("urlList");
        assertEquals(1, urls.size());
        // article_imgs is sent as a JSON array of Base64 strings; the bytes served at the stored
        // URL must equal the decoded upload.
        String sent = JsonParser.parseString(server.last("forum/publishArticle").param("article_imgs")).getAsJsonArray().get(0).getAsString();
        try (InputStream in = new URL(urls.get(0).getAsString()).openStream()) {
            assertArrayEquals(Base64.getDecoder().decode(sent), readAll(in));
        }
        // Back on the board: the new post heads my share posts, and posting earned 2 points.
        waitFor("the new post listed", () -> shows(board, "求极限时先看是不是未定式"));
        // The new post is listed ahead of the older share post.
        assertTrue(texts(board).indexOf("求极限时先看是不是未定式" + SMILE) < texts(board).indexOf("今天把课后习题第四章做完了,感觉比第三章简单。"));
        // 35 points before plus 2 for posting gives "37".
        waitFor("the points", () -> "37".equals(MySPUtilsName.getSP("my_integral", "")));
    }

    @Test
    public void cameraShotFromThePickerIsTakenOnceAndAdded() {
        TalkPartListActivity board = openBoard(10);
        click(board.findViewById(R.id.lineRight));
        AddTalkPartActivity add = follow(board, AddTalkPartActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add.findViewById(R.id.tvTalkAddImgUp));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // An empty selection plus the flag asks the add screen to open the camera itself.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, new ArrayList<String>())
                .putExtra("request_camera_more_fileprovider", true));
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The next started intent must not be a second capture request.
        assertNotEquals("the camera started twice", MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(add).getNextStartedActivityForResult().intent.getAction());
        // A null-data result is enough for the added photo to be taken from the file the camera
        // wrote.
        shadowOf(add).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor("the photo taken", () -> ((RecyclerView) add.findViewById(R.id.photoRecyclerView)).getChildCount() == 1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads one byte at a time until read returns −1 at the end of the stream.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    private static View findEmoji(View v) {
        // isShown limits the match to the emoji page on screen; other pages may hold the same key.
        if (SMILE.equals(v.getContentDescription()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View e = findEmoji(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Opens my question 7005 from the board's tab ("我的提问" or "全部"). */
    private TalkPartDetailsActivity openMyQuestion(TalkPartListActivity board, String tab) {
        tap(board, tab);
        RecyclerView list = ((SwipeRecyclerView) board.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitFor(tab, () -> {
            // Scrolls 100 px on each poll until the question's row is bound.
            list.scrollBy(0, 100);
            return shows(board, "定积分换元");
        });
        tap(board, "定积分换元");
        TalkPartDetailsActivity details = follow(board, TalkPartDetailsActivity.class);
        // The replies load after the post, so the test waits for one of them.
        waitFor("the replies", () -> shows(details, "补充一句"));
        return details;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void postOpensWithItsImageAndRepliesWhichAreThenRead() {
        TalkPartDetailsActivity details = openMyQuestion(openBoard(10), "我的提问");
        List<String> shown = texts(details);
        // In the details view the author's name is shown, unlike on the share tab.
        assertTrue(shown.toString(), shown.contains("张三"));
        assertTrue(shows(details, "定积分换元后上下限一定要跟着换吗?"));
        assertTrue(shown.contains("回复"));
        assertTrue(shows(details, "李四:要换,换元必换限"));
        // A reply to a reply is shown as "replier回复replied-to:" followed by the text.
        assertTrue(shows(details, "赵六回复李四:补充一句"));
        // Reading my question clears its new-reply flag.
        for (JsonObject re : server.store.where("talkReplies", "firstArticleId", "7005")) {
            assertTrue(re.get("read").getAsBoolean());
        }
        // Its image, tapped, opens the photo viewer.
        RecyclerView strip = details.findViewById(R.id.img_gridview);
        // Question 7005 has one image, shown as a single strip item.
        waitFor("the image strip", () -> strip.getChildCount() == 1);
        click(strip.getChildAt(0).findViewById(R.id.imv_item_talkimg));
        Intent photo = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer receives the image's full server URL inside a PhotoMode list.
        assertEquals("http://learning.example/openlearning/files/talk_7005_0.png",
                ((List<PhotoMode>) photo.getSerializableExtra("PhotoMode")).get(0).getPath());
    }

    @Test
    public void replyToThePostAndToAReplyChargesAndEarnsPoints() {
        TalkPartListActivity board = openBoard(10);
        TalkPartDetailsActivity details = openMyQuestion(board, "全部");
        XhsEmoticonsKeyBoard bar = details.findViewById(R.id.ek_bar);

        click(details.findViewById(R.id.tvTalkDetailsReplay));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Replying to the post itself addresses its author, 张三.
        assertEquals("回复:张三", bar.getEtChat().getHint().toString());
        bar.getEtChat().setText("我自己再补充一个例子" + SMILE);
        click(bar.getBtnSend());
        assertEquals("回复需要消耗2点能量，是否继续？", confirm());
        waitFor("my reply to the post", () -> shows(details, "张三:我自己再补充一个例子"));
        // A reply to the post has the post itself as parent.
        assertEquals("7005", server.last("forum/doReply").param("parent_article_id"));

        tap(details, "赵六回复李四");
        // Tapping a reply retargets the input to that reply's author.
        assertEquals("回复:赵六", bar.getEtChat().getHint().toString());
        bar.getEtChat().setText("明白了，谢谢");
        click(bar.getBtnSend());
        confirm();
        RecyclerView list = ((SwipeRecyclerView) details.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        waitFor("my reply to 赵六, at the end", () -> {
            // New replies are appended at the end, so the list is scrolled fully down on each
            // poll.
            list.scrollBy(0, 10000);
            return shows(details, "张三回复赵六:明白了");
        });
        Req reply = server.last("forum/doReply");
        assertEquals("7005", reply.param("first_article_id"));
        // A reply to a reply keeps the post as first_article_id and the reply 8004 as parent.
        assertEquals("8004", reply.param("parent_article_id"));
        // Two replies at 2 energy each: 10 − 4 = 6.
        assertEquals(6, energyLeft());
        // Points for taking part come once a day per board: the second reply earns none (3000).
        waitFor("the points", () -> "37".equals(MySPUtilsName.getSP("my_integral", "")));
        assertEquals(37, EnergyActions.points(server.store, "1001"));

        // Leaving the post reloads the tab it was opened from.
        int asked = server.requests().size();
        // The details controller is taken out of the list before it is destroyed, so closeScreens
        // does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        RecyclerView tabs = board.findViewById(R.id.recyclerView_tab);
        // The reload shows as a new request, and the "全部" tab (index 2) is drawn with white title
        // text as the selected tab.
        waitFor("all posts reloaded under their tab", () -> server.requests().size() > asked
                && ((TextView) tabs.getChildAt(2).findViewById(R.id.tv_title)).getCurrentTextColor() == board.getColor(R.color.white));
        assertEquals("0", server.last("forum").param("article_type"));
    }

    @Test
    public void emptyPostAndEmptyReplyAreRefused() {
        TalkPartListActivity board = openBoard(10);
        click(board.findViewById(R.id.lineRight)); // the title bar's "发帖"
        AddTalkPartActivity add = follow(board, AddTalkPartActivity.class);
        // Submitting an empty post is refused with a toast.
        click(add.findViewById(R.id.tvTalkAddSubmit));
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());

        tap(board, "全部");
        waitFor("all posts", () -> shows(board, "泰勒公式"));
        tap(board, "泰勒公式");
        TalkPartDetailsActivity details = follow(board, TalkPartDetailsActivity.class);
        waitFor("the post", () -> shows(details, "回复"));
        tap(details, "回复");
        XhsEmoticonsKeyBoard bar = details.findViewById(R.id.ek_bar);
        // Text of spaces only counts as empty.
        bar.getEtChat().setText("   ");
        click(bar.getBtnSend());
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // Neither refusal got as far as the energy query.
        assertNull(server.last("forum/queryDiscussExpendEnergy"));
        // The board still has its 10 seeded posts.
        assertEquals(10, server.store.where("talkArticles", "boardId", "1101").size());
    }

    @Test
    public void energyShortStopsThePostOnTheAppAndOnTheServer() {
        // One energy is less than the 2 a post costs.
        TalkPartListActivity board = openBoard(1);
        click(board.findViewById(R.id.lineRight)); // the title bar's "发帖"
        AddTalkPartActivity add = follow(board, AddTalkPartActivity.class);
        ((EditText) add.findViewById(R.id.viewEditNumContent)).setText("这一题我还是没想明白");
        click(add.findViewById(R.id.tvTalkAddSubmit));
        // The app checks the stored balance and refuses before any charge request is made.
        waitFor("the shortage", () -> "能量不足，本次操作需要2点能量".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.last("use_energy/saveUseEnergyInfo"));

        // The stored balance says 5, the server's 1: the charge is refused and nothing is posted.
        MySPUtilsName.saveSP("my_power", 5);
        click(add.findViewById(R.id.tvTalkAddSubmit));
        confirm();
        waitFor("the refusal", () -> server.last("use_energy/saveUseEnergyInfo") != null && ShadowToast.getTextOfLatestToast().startsWith("能量不足"));
        assertNull(server.last("forum/publishArticle"));
        // The refused charge leaves the server balance at 1, and the add screen stays open.
        assertEquals(1, energyLeft());
        assertFalse(add.isFinishing());
    }

    @Test
    public void backOnADraftAsksAndCancelKeepsIt() {
        TalkPartListActivity board = openBoard(10);
        click(board.findViewById(R.id.lineRight)); // the title bar's "发帖"
        AddTalkPartActivity add = follow(board, AddTalkPartActivity.class);
        ((EditText) add.findViewById(R.id.viewEditNumContent)).setText("这一题我还是没想明白");
        // A full back press, down then up, is sent through dispatchKeyEvent.
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Cancel closes the question dialog and keeps the screen and its draft.
        click(ask.findViewById(R.id.tvDialogCancel));
        assertFalse(add.isFinishing());
        assertEquals("这一题我还是没想明白", ((EditText) add.findViewById(R.id.viewEditNumContent)).getText().toString());
    }

    @Test
    public void pagingEndsWithNoMore() {
        TalkPartListActivity board = openBoard(10);
        tap(board, "全部");
        RecyclerView list = ((SwipeRecyclerView) board.findViewById(R.id.swipeRecyclerView)).getRecyclerView();
        // A full first page holds 10 posts.
        waitFor("a full page", () -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        // Scrolling to the bottom asks for the next page with offset "11".
        waitFor("the next page asked", () -> "11".equals(server.last("forum").param("offset")));
        // Keeps scrolling until the list's footer shows that no more pages exist.
        waitFor("the end of the list", () -> {
            list.scrollBy(0, 100000);
            return shows(board, "没有更多了");
        });
    }
}
