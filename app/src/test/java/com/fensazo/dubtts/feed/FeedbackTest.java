/*
 * Exercises the feedback screens against one BackendServer shared by the class. Before each test a
 * new user signs in, and the test drives the activities through their views. It then checks what
 * the server stored in that user's tickets and object store. Rows are tapped only after a manual
 * layout. Image picks are answered with ClipData of files written to the cache. waitFor polls the
 * main looper until background calls finish. Some tests edit the server's ticket JSON directly to
 * prepare a list or a reply before a screen loads.
 */
package com.fensazo.dubtts.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.UserDataUtils;
import com.wzpyzs.dub.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.backend.Users;

/** Feedback: new, list, detail with end of service, reply with an image, image viewer. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static BackendServer server;
    /**
     * Static and only ever incremented, so each test gets the next phone number and a user with no
     * earlier tickets.
     */
    private static int users;
    private Users.User user;

    @BeforeClass
    public static void start() {
        server = BackendServer.start(0);
        server.useAsProxy();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void logIn() {
        // With %04d, a counter of 1 gives the suffix 0001, so numbers stay eleven digits for up to
        // 9999 tests.
        String phone = "1380000" + String.format("%04d", ++users);
        Application app = ApplicationProvider.getApplicationContext();
        // The token goes into the token_lib preferences before any activity is built, so the first
        // request already carries a session.
        app.getSharedPreferences("token_lib", Context.MODE_PRIVATE).edit()
                .putString("token", server.users().login(phone)).commit();
        // Granted up front, so code that checks storage permissions before picking or reading
        // images finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Kept so assertions can read and edit the server-side tickets this test creates.
        user = server.users().byPhone(phone);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of a 10 ms sleep and a looper idle, about ten seconds. The condition
        // is then asserted once more, so a timeout fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lays the screen out and taps the list's row (its image where it has one). */
    private static void tapRow(Activity activity, int listId, int position) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 3000 pixel layout makes the RecyclerView bind its holders. Without it,
        // findViewHolderForAdapterPosition has nothing to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 3000);
        RecyclerView list = activity.findViewById(listId);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View image = row.findViewById(R.id.iv);
        (image != null ? image : row).performClick();
    }

    /** Taps the add cell of the image list and picks the given files. */
    private static void pickImages(Activity activity, int addCell, String... names) throws IOException {
        RecyclerView list = activity.findViewById(R.id.rc_imag);
        tapRow(activity, R.id.rc_imag, addCell);
        // The add cell must have started a picker for a result, and the picker must ask for
        // content.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData clip = null;
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("image " + name).getBytes());
            }
            // The first file creates the ClipData and the rest are added as items; with no names
            // the clip stays null.
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(file));
            else clip.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Returns the picked URIs as if the picker had ended with OK.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        // The list holds one more item than the images picked: two files give three items, the
        // extra one being the add cell.
        assertEquals(names.length + 1, list.getAdapter().getItemCount());
    }

    /** New feedback through the form: type, text and the images picked. */
    private void addFeedback(int type, String text, String... images) throws Exception {
        SuAddActivity activity = Robolectric.buildActivity(SuAddActivity.class).setup().get();
        // type is a row index in the type list, tapped before the text is entered.
        tapRow(activity, R.id.rc_type, type);
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        if (images.length > 0) pickImages(activity, 0, images);
        activity.findViewById(R.id.bt_bottom).performClick();
        // Sending runs in the background, so the form is waited on until it finishes itself; it
        // must report RESULT_OK.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void newFeedbackStoresItsImagesAndIsSent() throws Exception {
        // Row 3 of the type list must be stored as the type text asserted below.
        addFeedback(3, "录音后闪退", "a.jpg", "b.jpg");

        // Index 0 is this user's first ticket, since each test has a fresh user.
        JsonObject ticket = user.tickets.get(0);
        assertEquals("程序BUG", ticket.get("type").getAsString());
        assertEquals("录音后闪退", ticket.get("describe").getAsString());
        JsonArray img = ticket.getAsJsonArray("img");
        assertEquals(2, img.size());
        for (int i = 0; i < 2; i++) {
            String url = img.get(i).getAsJsonObject().get("path").getAsString();
            // Each image path must lie in the dub-works bucket, and the name after the last slash
            // must exist in the server's object store.
            assertTrue(url, url.startsWith("http://dub-works.oss.example/"));
            assertNotNull(server.oss().get("dub-works", url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    @Test
    public void listShowsTheUsersFeedbackAndOpensOne() throws Exception {
        addFeedback(0, "希望增加更多音色");
        addFeedback(4, "其他问题");
        // Gives the second ticket a title on the server before the list loads, so the list also
        // receives a ticket that carries a title.
        user.tickets.get(1).addProperty("title", "导出");

        FeedbackListActivity activity = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both tickets must arrive first; row 0 then shows the later ticket's text, so the newest
        // comes first.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        tapRow(activity, R.id.recyclerView, 0);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("其他问题", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("待回复", ((TextView) newest.findViewById(R.id.tv_state)).getText().toString());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the ticket id as the int extra data; a missing extra would
        // read as -1.
        assertEquals(user.tickets.get(1).get("id").getAsInt(), detail.getIntExtra("data", -1));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndDownRefreshes() throws Exception {
        // 21 tickets are one more than a first page of 20, so pulling up must load exactly one
        // more row.
        for (int i = 1; i <= 21; i++) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", 1000 + i);
            ticket.addProperty("type", "其他");
            ticket.addProperty("describe", "第" + i + "条");
            ticket.addProperty("status", 1);
            user.tickets.add(ticket);
        }
        FeedbackListActivity activity = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Moving from y 1000 up to 600 is a pull-up that loads more; 600 down to 1000 below is a
        // pull-down refresh.
        pull(activity, 1000, 600);
        waitFor(() -> list.getAdapter().getItemCount() == 21);

        // A refresh that finds no feedback any more clears the old rows.
        user.tickets.clear();
        pull(activity, 600, 1000);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    private static void pull(Activity activity, int from, int to) {
        View layout = activity.findViewById(R.id.pullToRefresh);
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            // Times are 0 and x stays at 500; only y changes across down, move and up. The events
            // go straight to the layout's onTouchEvent, so no parent intercepts them.
            layout.onTouchEvent(MotionEvent.obtain(0, 0, move[0], 500, move[1], 0));
        }
    }

    @Test
    public void detailShowsImagesAndRepliesOpensAnImageAndEndsTheService() throws Exception {
        addFeedback(2, "网络很慢", "c.jpg", "d.jpg");
        int id = user.tickets.get(0).get("id").getAsInt();
        // The server adds a service reply to the ticket, so the detail should show it as replied
        // with one chat entry.
        server.serviceReply(id, "已收到");

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SuDetailsActivity.class).putExtra("data", id);
        SuDetailsActivity activity = Robolectric.buildActivity(SuDetailsActivity.class, intent).setup().get();
        RecyclerView images = activity.findViewById(R.id.rc_imag);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        assertEquals("已回复", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rc_chat)).getAdapter().getItemCount());

        // Row 1 is the second image, so the viewer it opens shows page 2 of 2.
        tapRow(activity, R.id.rc_imag, 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        ImagesVIewActivity full = Robolectric.buildActivity(ImagesVIewActivity.class, viewer).setup().get();
        assertEquals("2/2", ((TextView) full.findViewById(R.id.tv_image_page)).getText().toString());

        // Ending the service must close the screen with RESULT_OK and set the server ticket's
        // status to 99.
        activity.findViewById(R.id.tv_end).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(99, user.tickets.get(0).get("status").getAsInt());
    }

    /** The reply screen on the given feedback. */
    private static SuRebackActivity replyTo(JsonObject ticket) {
        // The ticket id goes in as the int extra data, the same key the list sends to the detail
        // screen.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SuRebackActivity.class)
                .putExtra("data", ticket.get("id").getAsInt());
        return Robolectric.buildActivity(SuRebackActivity.class, intent).setup().get();
    }

    @Test
    public void replyWithAnImageIsStoredAndSent() throws Exception {
        addFeedback(1, "示例文本太少");
        JsonObject ticket = user.tickets.get(0);
        SuRebackActivity activity = replyTo(ticket);

        // Index 0 is the add cell while no image has been picked.
        pickImages(activity, 0, "e.jpg");
        ((EditText) activity.findViewById(R.id.et_content)).setText("补充截图");
        activity.findViewById(R.id.bt_bottom).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The reply is read back from the ticket JSON the server keeps.
        JsonObject reply = ticket.getAsJsonArray("reply").get(0).getAsJsonObject();
        assertEquals("补充截图", reply.get("content").getAsString());
        String url = reply.getAsJsonArray("img").get(0).getAsJsonObject().get("path").getAsString();
        assertNotNull(server.oss().get("dub-works", url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void aReplyWhoseImagesCantBeUploadedIsNotSent() throws Exception {
        addFeedback(1, "示例文本太少");
        JsonObject ticket = user.tickets.get(0);
        SuRebackActivity activity = replyTo(ticket);

        pickImages(activity, 0, "f.jpg", "g.jpg");
        ((EditText) activity.findViewById(R.id.et_content)).setText("补充截图");
        // With the API out of reach there are no upload settings: the spinner hides and says so.
        UserDataUtils.saveAliOssData("");
        SpUtils.getInstance().putString("common_url", "https://unserved.invalid/app/");
        activity.findViewById(R.id.bt_bottom).performClick();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // Restores the default API address and clears toasts, so the toast checked next belongs to
        // the second attempt.
        SpUtils.getInstance().putString("common_url", HttpUtils.DEFAULT_URL);
        ShadowToast.reset();

        // For the second attempt the upload settings can be fetched again, but one picked file no
        // longer exists, so uploading that image fails.
        assertTrue(new File(activity.getCacheDir(), "g.jpg").delete());
        activity.findViewById(R.id.bt_bottom).performClick();
        waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));

        // A failed image upload keeps the screen open, hides the spinner and sends no reply to the
        // server.
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(0, ticket.getAsJsonArray("reply").size());
    }

    @Test
    public void anEmptyReplyIsRefused() {
        // Built with no ticket id; the empty content is refused with a toast, and the screen
        // neither closes nor shows the spinner.
        SuRebackActivity activity = Robolectric.buildActivity(SuRebackActivity.class).setup().get();
        activity.findViewById(R.id.bt_bottom).performClick();
        assertEquals("回复内容不能为空哦", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
