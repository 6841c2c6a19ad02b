/*
 * Runs the detail screen end to end under Robolectric: each test builds MainActivity, taps a row
 * of its list to get the start intent, then builds LengkapThaiActivity from that intent. A local
 * HttpServer serves files from stubs/modhost for the thumbnail and download links, and adds one
 * path that breaks off midway. Download results are read from the latest toast, the progress
 * dialog and the file under dirInstall. Ad behaviour is read from the AdView and interstitial
 * classes in stubs, through the banner text and the dialogs shown.
 */
package com.valrivel.mod_bussid_thailand_thailok;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail screen, opened from the home list, against stubs/modhost served on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner.class)
public class LengkapThaiActivityTest {
    /**
     * The path is relative to the working directory; the server and the byte comparison read the
     * same files.
     */
    private static final File HOST = new File("stubs/modhost");
    private static HttpServer server;

    @BeforeClass
    public static void serveModHost() throws Exception {
        // The port is fixed because the intents' links, as the first test shows, point at port
        // 8080; if another process holds the port, create throws and every test fails.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            File file = new File(HOST, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A missing file gives 404 with length -1, meaning no body; an empty existing file
            // would also get -1 rather than a zero-length body.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Sends the start of a mod file, then drops the connection.
        server.createContext("/broken.bussidvehicle", exchange -> {
            // Length 0 selects chunked transfer, so the client cannot know the full size; throwing
            // after the flush aborts the exchange before the final chunk, leaving the client with
            // a cut stream.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[1500]);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
    }

    @AfterClass
    public static void stopModHost() {
        server.stop(0);
    }

    /** Taps the home list's item at position the given number of times; returns the intent of the last tap. */
    private static Intent open(int position, int taps) {
        // A fresh activity and adapter per call, so the tap counter starts at zero and COUNT
        // equals taps.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.thai_recyview);
        for (int i = 0; i < taps; i++) {
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_map_ll).performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private static LengkapThaiActivity detail(Intent intent) {
        LengkapThaiActivity activity = Robolectric.buildActivity(LengkapThaiActivity.class, intent).setup().get();
        // Runs work the activity posted to the main thread during setup before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls for about ten seconds, 200 rounds of 50 ms, idling the main looper each round so
     * callbacks from background loads reach the views; fails if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Waits for the exact toast text, then returns where the mod would be saved, whether or not
     * the file exists.
     */
    private static File download(LengkapThaiActivity activity, String toast) throws InterruptedException {
        activity.findViewById(R.id.download_btn).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return new File(LengkapThaiActivity.dirInstall, activity.mod_save_name);
    }

    @Test
    public void tapOpensTheModWithItsFieldsAndTheNumberOfOpens() {
        // Two taps on row 1: the intent carries the second asset mod's fields and COUNT 2.
        Intent intent = open(1, 2);
        assertEquals(LengkapThaiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra(SettingThai.ID));
        assertEquals("Truk", intent.getStringExtra(SettingThai.CATEGORY_MOD));
        assertEquals("Truk Isuzu Thailand", intent.getStringExtra(SettingThai.NAMA_MOD));
        assertEquals("http://localhost:8080/thumb.png", intent.getStringExtra(SettingThai.FOTO_THUMB));
        assertEquals("truk_isuzu_thailand.bussidvehicle", intent.getStringExtra(SettingThai.MOD_TERSIMPAN));
        assertEquals("http://localhost:8080/truk_isuzu_thailand.bussidvehicle", intent.getStringExtra(SettingThai.URL_MOD));
        assertEquals(2, intent.getIntExtra(SettingThai.COUNT, -1));
    }

    @Test
    public void showsNameCategoryAndThumbnailFromTheHost() throws Exception {
        LengkapThaiActivity activity = detail(open(0, 1));
        assertEquals("Bus Scania Thailand", ((TextView) activity.findViewById(R.id.thai_title_tv)).getText().toString());
        assertEquals("Bus", ((TextView) activity.findViewById(R.id.cat_tv)).getText().toString());
        ImageView thumb = activity.findViewById(R.id.thai_iv);
        waitFor(() -> thumb.getDrawable() != null);
    }

    @Test
    public void downloadSavesTheHostsFileUnderTheSaveName() throws Exception {
        LengkapThaiActivity activity = detail(open(1, 1));
        File saved = download(activity, "Selesai Memasang Mod");
        assertFalse(activity.proDialog.isShowing());
        assertArrayEquals(Files.readAllBytes(new File(HOST, "truk_isuzu_thailand.bussidvehicle").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadOfAFileAlreadyThereOnlyToasts() throws Exception {
        LengkapThaiActivity activity = detail(open(0, 1));
        File saved = new File(LengkapThaiActivity.dirInstall, activity.mod_save_name);
        Files.write(saved.toPath(), new byte[] {1, 2, 3});
        // An existing file takes the early path: a different toast, no progress dialog ever made,
        // and the file left as written.
        download(activity, " Unduh Selesai " + activity.getString(R.string.app_name));
        assertNull(activity.proDialog);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void downloadOfALinkTheHostLacksLeavesNoFileAndSaysSo() throws Exception {
        LengkapThaiActivity activity = detail(linkTo("missing.bussidvehicle"));
        File saved = download(activity, "Gagal Memasang Mod");
        assertFalse(activity.proDialog.isShowing());
        assertFalse(saved.exists());
    }

    @Test
    public void downloadBrokenOffMidwayLeavesNoPartialFile() throws Exception {
        // The link hits the context that drops the connection after 1500 bytes.
        assertFalse(download(detail(linkTo("broken.bussidvehicle")), "Gagal Memasang Mod").exists());
    }

    /**
     * Keeps row 0's other extras but points both the link and the save name at one file, so the
     * checked path matches the served name.
     */
    private static Intent linkTo(String name) {
        Intent intent = open(0, 1);
        intent.putExtra(SettingThai.URL_MOD, "http://localhost:8080/" + name);
        intent.putExtra(SettingThai.MOD_TERSIMPAN, name);
        return intent;
    }

    @Test
    public void shareSendsTheAppsLink() {
        LengkapThaiActivity activity = detail(open(0, 1));
        activity.findViewById(R.id.fab).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valrivel.mod_bussid_thailand_thailok"));
    }

    @Test
    public void everyThirdOpenShowsTheInterstitialThenTheBanner() {
        // Three taps make COUNT 3; the banner stays empty while the interstitial is up and loads
        // only once it is dismissed.
        LengkapThaiActivity activity = detail(open(0, 3));
        AdView banner = activity.findViewById(R.id.adview);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertEquals("", banner.getText().toString());
        interstitial.dismiss();
        // Dialog dismissal reaches its listener through the main looper, so the looper must be
        // idled before the banner is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", banner.getText().toString());
    }

    @Test
    public void otherOpensLoadTheBannerWithoutInterstitial() {
        Intent intent = open(0, 1);
        // Counted before the detail screen is built, since MainActivity itself shows a dialog at
        // start.
        int dialogs = ShadowDialog.getShownDialogs().size();
        LengkapThaiActivity activity = detail(intent);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("Ad", ((AdView) activity.findViewById(R.id.adview)).getText().toString());
    }
}
