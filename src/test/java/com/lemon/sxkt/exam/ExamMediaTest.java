/*
 * Drives exams that need media: a short answer filled from an album photo and dictated text, and
 * face checks by camera before entering, before handing in and during the exam. Album, camera and
 * dictation are answered through Robolectric shadows and through the system properties
 * stubs.speech.text and stubs.camera.image, which are cleared after each test. Results land in the
 * server's store and are read back through attemptOf and where. examList and openExam lead from
 * the list to the doing screen, while picture, providedFile and cameras prepare the files the
 * album and camera hand back.
 */
package com.lemon.sxkt.exam;

import android.Manifest;
import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lemon.sxkt.R;
import com.lemon.sxkt.activity.main.learn.ExamModuleActivity;
import com.lemon.sxkt.app.MyApplication;
import com.lemon.sxkt.app.MyPath;
import com.lemon.sxkt.service.LocationService;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Short answers with photos and dictation, and the face check of an exam. */
public class ExamMediaTest extends ExamTestBase {
    /** The app's folder, which MyPath works out once a JVM, as this test's app has it. */
    @Before
    public void appFolder() {
        // Set before each test so that uploads and camera files use this test app's own external
        // files folder.
        MyPath.sd_AppPath = RuntimeEnvironment.getApplication().getExternalFilesDir(null) + File.separator + "sxkt" + File.separator;
    }

    @After
    public void clearSettings() {
        // Cleared so that a dictated text or camera picture set by one test never reaches the next
        // through JVM-wide properties.
        System.clearProperty("stubs.speech.text");
        System.clearProperty("stubs.camera.image");
    }

    /** A small picture file, as the album or the camera would give. */
    static File picture() throws IOException {
        // A 120 by 160 bitmap with a filled circle, saved as a full-quality PNG in the cache
        // folder; every call overwrites the same photo.png.
        Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(230, 200, 170));
        Paint p = new Paint();
        p.setColor(Color.rgb(60, 40, 30));
        c.drawCircle(60, 70, 35, p);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** What the screen last started for a result with this action or to this screen class. */
    static ShadowActivity.IntentForResult startedForResult(Activity a, String target) {
        ShadowActivity.IntentForResult found = null;
        // Drains every start-for-result the screen has recorded and keeps the last one matching by
        // action or by target class, or null if none matched. Because the queue is drained, a
        // later call sees only starts made after this one.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            // && binds tighter than ||, so a match is either the action or, when a component
            // exists, its class name.
            if (target.equals(r.intent.getAction()) || r.intent.getComponent() != null && target.equals(r.intent.getComponent().getClassName())) {
                found = r;
            }
        }
        return found;
    }

    ActivityController<? extends Activity> openExam(Activity list, int row, boolean instruction) {
        tap(row(list, row).findViewById(R.id.lineAll));
        // Exams that show an instructions dialog are entered only after its submit button.
        if (instruction) {
            tap(dialogWith(R.id.tv_submit).findViewById(R.id.tv_submit));
        }
        // The overview is followed as a controller so that close can end it once the doing screen
        // has started.
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        close(read);
        return doing;
    }

    Activity examList() {
        // With type_code exam, the module screen lists the exams of the math course.
        Intent i = new Intent();
        i.putExtra("courses", math());
        i.putExtra("type_code", "exam");
        Activity list = open(ExamModuleActivity.class, i).get();
        // The list is ready once a row shows the not-taken state.
        waitFor("the exams", () -> texts(list).contains("未参加考试"));
        return list;
    }

    @Test
    public void shortAnswerWithAlbumPhotoAndDictation() throws Exception {
        signIn("20230001");
        // Storage, camera and microphone permissions are granted up front so that no permission
        // request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File photo = picture();
        Activity exam = openExam(examList(), 0, true).get();
        // Index 3 is the short-answer question, whose page has the add button.
        View shortPage = go(exam, 3);
        tap(shortPage.findViewById(R.id.reyAdd));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView().findViewById(R.id.linePhoto));
        // The exam starts the image selector for a result; the test builds that selector and
        // answers the selector's own content picker with the photo's file Uri.
        ShadowActivity.IntentForResult album = startedForResult(exam, MultiImageSelectorActivity.class.getName());
        ActivityController<MultiImageSelectorActivity> selector = open(MultiImageSelectorActivity.class, album.intent);
        ShadowActivity.IntentForResult picker = startedForResult(selector.get(), Intent.ACTION_GET_CONTENT);
        shadowOf(selector.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The selector's result code and intent are handed back to the exam, which completes the
        // album round trip.
        shadowOf(exam).receiveResult(album.intent, shadowOf(selector.get()).getResultCode(), shadowOf(selector.get()).getResultIntent());
        waitFor("the upload", () -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((RecyclerView) shortPage.findViewById(R.id.recyclerViewPhoto)).getAdapter().getItemCount());
        // Set before voice is tapped, this text is what dictation returns.
        System.setProperty("stubs.speech.text", "先求导数，再判断极小值");
        tap(shortPage.findViewById(R.id.reyAdd));
        tap(pop.getContentView().findViewById(R.id.lineVoice));
        waitFor("the dictation", () -> ((EditText) shortPage.findViewById(R.id.etExamDoShort)).getText().toString().equals("先求导数，再判断极小值"));
        // Moving on to the next page saves the short answer, after which its text and image list
        // are checked in the attempt.
        go(exam, 4);
        waitFor("the answer saved", () -> attemptOf("8101").getAsJsonObject("imgs").has("810104"));
        assertEquals("先求导数，再判断极小值", attemptOf("8101").getAsJsonObject("answers").get("810104_1").getAsString());
        assertEquals("[\"http://learning.example/openlearning/files/exam_1000.jpg\"]", attemptOf("8101").getAsJsonObject("imgs").get("810104").toString());
        // The uploaded file name is also recorded in the store's uploadedFiles.
        assertTrue(server.store.obj("uploadedFiles").has("exam_1000.jpg"));
    }

    /** The file behind one of the app's FileProvider addresses (res/xml/file_paths), as the camera app writes it. */
    static File providedFile(Uri uri) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The first path segment names the FileProvider root, and the rest is the path under it.
        String root = uri.getPathSegments().get(0);
        // The roots external_files, files and cache map to their context folders; any other root
        // falls back to external storage.
        File dir = root.equals("external_files") ? c.getExternalFilesDir(null) : root.equals("files") ? c.getFilesDir()
                : root.equals("cache") ? c.getCacheDir() : android.os.Environment.getExternalStorageDirectory();
        // Drops the root and both slashes around it: for /cache/a.jpg the root cache has length 5,
        // and substring(7) gives a.jpg.
        return new File(dir, uri.getPath().substring(root.length() + 2));
    }

    /**
     * The location service as LaunchActivity sets it up once the agreement is accepted (a screen
     * opened earlier in this JVM without that start may have left it without a client).
     */
    static void locationAfterAgreement() throws ReflectiveOperationException {
        // Clearing INSTANCE and client lets the next set-up build the service anew.
        for (String f : new String[]{"INSTANCE", "client"}) {
            java.lang.reflect.Field field = LocationService.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Re-runs the application's start-up step that sets the location service up.
        MyApplication.applicationUtil.delayInitBeforeLogin();
    }

    /** A phone's two cameras, the front one showing the face in the picture set for it. */
    static void cameras() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phoneCameras();
        // The front camera's frames come from this picture.
        System.setProperty("stubs.camera.image", picture().getPath());
    }

    @Test
    public void faceCheckBeforeEnteringAndBeforeHandingIn() throws Exception {
        signIn("20230001");
        cameras();
        Activity list = examList();
        // Row 1 is exam 8102, which checks the face before entering, so the tap goes straight to
        // the camera screen.
        tap(row(list, 1).findViewById(R.id.lineAll));
        ActivityController<? extends Activity> camera = follow(list);
        waitFor("the face check", () -> camera.get().isFinishing());
        close(camera);
        // The count of checks made before entering, kept to show that handing in adds more.
        int checked = server.store.where("examFaceChecks", "examId", "8102").size();
        assertTrue(checked > 0);
        assertTrue(texts(dialogWith(R.id.tvDialogCancel).getWindow().getDecorView()).contains("人脸验证通过"));
        // The button of the passed dialog leads on to the overview.
        tap(dialogWith(R.id.tvDialogCancel).findViewById(R.id.tvDialogCancel));
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
        tap(read.get().findViewById(R.id.btn_go));
        ActivityController<? extends Activity> doing = follow(read.get());
        close(read);
        Activity exam = doing.get();
        // Answers both questions; the answer card is the page at index 2.
        choose(go(exam, 0), 2);
        choose(go(exam, 1), 1);
        View card = go(exam, 2);
        // Handing in waits until both answers are saved.
        waitFor("both answers saved", () -> attemptOf("8102").getAsJsonObject("answers").size() == 2);
        tap(card.findViewById(R.id.tvExamSubmit));
        // Confirms handing in, then the prompt saying a face check comes first.
        tap(dialogWith(R.id.tv_num_hint).findViewById(R.id.tvDialogExit));
        tap(dialogWith(R.id.tvDialogCancel).findViewById(R.id.tvDialogCancel));
        // The hand-in opens the camera again, and the exam closes only after the camera finishes.
        ActivityController<? extends Activity> again = follow(exam);
        waitFor("the face check", () -> again.get().isFinishing());
        close(again);
        waitFor("the hand-in", exam::isFinishing);
        assertEquals("交卷成功，本次得分100分", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("examFaceChecks", "examId", "8102").size() > checked);
    }

    @Test
    public void unrecognisedFaceFallsBackToAnUploadedPhoto() throws Exception {
        signIn("20230001");
        cameras();
        // A location value is set and the location service rebuilt as after the agreement, before
        // the exam list opens.
        System.setProperty("stubs.location", "北京市海淀区学院路");
        locationAfterAgreement();
        server.store.find("examPapers", "examId", "8102").addProperty("checkAllTime", 0);
        Activity list = examList();
        tap(row(list, 1).findViewById(R.id.lineAll));
        ActivityController<? extends Activity> camera = follow(list);
        waitFor("the face check", () -> camera.get().isFinishing());
        close(camera);
        Dialog failed = dialogWith(R.id.tvDialogCancel);
        assertTrue(texts(failed.getWindow().getDecorView()).contains("人脸验证未通过"));
        tap(failed.findViewById(R.id.tvDialogCancel));
        // After the failed check, the list starts the system camera, whose output Uri is a
        // FileProvider address.
        ShadowActivity.IntentForResult shot = startedForResult(list, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the picture where the camera would, then runs pending main-thread work before the
        // result is delivered.
        Files.copy(picture().toPath(), providedFile(output).toPath());
        shadowOf(Looper.getMainLooper()).idle();
        // The data intent is null, as a camera returns when it has written to EXTRA_OUTPUT.
        shadowOf(list).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor("the photo", () -> server.store.list("examPhotos").size() == 1);
        // Exactly one photo record is stored, and its image is not empty.
        assertFalse(server.store.list("examPhotos").get(0).getAsJsonObject().get("img").getAsString().isEmpty());
        // After the photo the overview opens, as it would after a passed check.
        ActivityController<? extends Activity> read = follow(list);
        waitFor("the overview", () -> read.get().findViewById(R.id.btn_go).getVisibility() == View.VISIBLE);
    }

    @Test
    public void faceCheckedAgainDuringTheExam() throws Exception {
        signIn("20230001");
        cameras();
        JsonObject paper = server.store.find("examPapers", "examId", "8102");
        // Turning off the entry check and asking for one check during the exam makes the prompt
        // appear on the doing screen.
        paper.addProperty("needFaceCheck", false);
        paper.addProperty("checkTotalTime", 1);
        Activity exam = openExam(examList(), 1, false).get();
        Dialog prompt = dialogWith(R.id.tvDialogCancel);
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("考试中需进行人脸验证，请拍摄本人正面照片"));
        tap(prompt.findViewById(R.id.tvDialogCancel));
        ActivityController<? extends Activity> camera = follow(exam);
        waitFor("the face check", () -> camera.get().isFinishing());
        assertTrue(server.store.where("examFaceChecks", "examId", "8102").size() > 0);
        // The exam stays open after the check during it.
        assertFalse(exam.isFinishing());
    }
}
