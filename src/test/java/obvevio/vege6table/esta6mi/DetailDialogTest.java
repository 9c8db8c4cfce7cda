/*
 * Opens the detail dialog for the first catalogue row by using MainScreenTest as a helper object:
 * its startMainScreen and tap run from the @Before method, and the dialog is then found by its
 * "custom" fragment tag. Tests drive the dialog's single button through download, permission and
 * install. Permission answers are delivered by dispatching the framework's permission-result
 * intent, so the code under test receives them the way the platform hands them over. After each
 * step that posts work to the main looper, settle runs 500 ms of it before anything is checked.
 * After a recreate, both screen.main and dialog must be looked up again.
 */
package obvevio.vege6table.esta6mi;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import obvevio.vege6table.esta6mi.adapterOdys.CustomDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The detail dialog of the first entry, Stone Golem, as the add-ons list opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailDialogTest {

    /**
     * Package that the install step looks for; one install test registers it with the package
     * manager and the other leaves it absent.
     */
    static final String GAME = "com.mojang.minecraftpe";

    final MainScreenTest screen = new MainScreenTest();
    CustomDialogFragment dialog;

    @Before
    public void openFirstEntry() throws Exception {
        screen.startMainScreen();
        screen.tap(0, R.id.imageViewInfoItemOdys);
        // Null if no fragment was shown under the tag "custom"; text and tapButton then fail with
        // a NullPointerException.
        dialog = (CustomDialogFragment) screen.main.getSupportFragmentManager().findFragmentByTag("custom");
    }

    String text(int id) {
        // Looks up in the dialog's view, so it fails once the dialog is dismissed and getView
        // returns null.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    void tapButton() {
        // settle follows the click so that posted work has run before the caller checks the button
        // text.
        dialog.getView().findViewById(R.id.button).performClick();
        MainScreenTest.settle();
    }

    /** Taps download with the permission granted, then waits for the install text. */
    long download() throws InterruptedException {
        // Granting first makes the click start the download at once instead of asking for
        // permission.
        shadowOf(screen.main.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Timing starts before the click so the returned milliseconds cover the whole wait that
        // the caller compares with 2000.
        long start = System.nanoTime();
        tapButton();
        assertEquals(screen.main.getString(R.string.button_downloading_textPool), text(R.id.button));
        // Polls up to 50 times at 100 ms, about 5 s of real time, settling each time, and stops as
        // soon as the install text shows; if it never shows, the loop just ends and the caller's
        // assertion fails.
        for (int i = 0; i < 50 && !text(R.id.button).equals(screen.main.getString(R.string.button_install_text_Pool)); i++) {
            Thread.sleep(100);
            MainScreenTest.settle();
        }
        // Converts nanoseconds to milliseconds; this is wall-clock time including the real sleeps,
        // not the looper's clock.
        return (System.nanoTime() - start) / 1_000_000;
    }

    @Test
    public void showsEntryAndCloseReopensTheGate() {
        assertEquals("Stone Golem", text(R.id.textViewNameOdys));
        assertEquals("A stone golem that guards villages at night.", text(R.id.textViewDescOdys));

        // Closing must remove the fragment and reset ConfigOdys.dialogOpenOdys to 0; opening row 1
        // afterwards shows that a new dialog can appear after a close.
        dialog.getView().findViewById(R.id.imageViewBackOdys).performClick();
        MainScreenTest.settle();
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("custom"));
        assertEquals(0, ConfigOdys.dialogOpenOdys);

        screen.tap(1, R.id.imageViewInfoItemOdys);
        dialog = (CustomDialogFragment) screen.main.getSupportFragmentManager().findFragmentByTag("custom");
        assertEquals("Glass Bridges", text(R.id.textViewNameOdys));
    }

    @Test
    public void shownEntryAndAskedPermissionOutliveRotation() {
        tapButton();
        // Kept from the old activity so it can be answered on the new one after recreation.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.main).getLastRequestedPermission();
        // recreate() replaces the activity; the restored dialog must show the same entry and still
        // act on the answer to the earlier request.
        screen.main = screen.controller.recreate().get();
        MainScreenTest.settle();
        dialog = (CustomDialogFragment) screen.main.getSupportFragmentManager().findFragmentByTag("custom");
        assertEquals("Stone Golem", text(R.id.textViewNameOdys));

        answerPermission(asked, PackageManager.PERMISSION_GRANTED);
        assertEquals(screen.main.getString(R.string.button_downloading_textPool), text(R.id.button));
    }

    @Test
    public void downloadTurnsToInstallAfterTwoSeconds() throws Exception {
        // download must end on the install text and take at least 2000 ms of wall-clock time.
        long waited = download();
        assertEquals(screen.main.getString(R.string.button_install_text_Pool), text(R.id.button));
        assertTrue(waited >= 2000);
    }

    @Test
    public void installWithGameCopiesFileAndOpensItThroughFileProvider() throws Exception {
        PackageManager pm = screen.main.getPackageManager();
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        shadowOf(pm).installPackage(game);
        ComponentName importer = new ComponentName(GAME, GAME + ".Import");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("file/*");
        shadowOf(pm).addActivityIfNotPresent(importer);
        shadowOf(pm).addIntentFilterForActivity(importer, filter);

        download();
        // The second tap lands on the button now showing the install text.
        tapButton();

        byte[] asset;
        try (InputStream in = screen.main.getAssets().open("remoten7ess/stone_golem.mcpack")) {
            asset = in.readAllBytes();
        }
        // The copy must sit in the first external files dir for "files" and match the asset byte
        // for byte.
        File copy = new File(screen.main.getExternalFilesDirs("files")[0], "stone_golem.mcpack");
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));

        // The view intent must carry a content URI under the app's package authority with read
        // permission granted, and reading it must yield the asset bytes, which needs the providers
        // created in startMainScreen.
        Intent open = shadowOf(screen.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals("obvevio.vege6table.esta6mi", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream shared = screen.main.getContentResolver().openInputStream(open.getData())) {
            assertArrayEquals(asset, shared.readAllBytes());
        }
    }

    @Test
    public void installWithoutGameOpensItsStorePage() throws Exception {
        // With the game absent, the install tap must open the market details page for GAME.
        download();
        tapButton();
        Intent open = shadowOf(screen.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("market://details?id=" + GAME), open.getData());
    }

    /** The system's answer to the last permission request, as the phone delivers it. */
    void answerPermission(int result) {
        // Answers whichever request the current activity made last.
        answerPermission(shadowOf(screen.main).getLastRequestedPermission(), result);
    }

    void answerPermission(ShadowActivity.PermissionsRequest request, int result) {
        // Fails unless WRITE_EXTERNAL_STORAGE alone was requested.
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Goes through the activity-result path with the framework's request-permissions key and
        // extras; the results array holds one entry matching the single requested permission.
        shadowOf(screen.main).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        MainScreenTest.settle();
    }

    @Test
    public void permissionAnswerReachesTheDialog() {
        // Denial must toast the permission-denied text and leave the button on download; a second
        // tap must ask again, and granting then starts the download.
        tapButton();
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals(screen.main.getString(R.string.permission_deniedPool), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.main.getString(R.string.button_download_text_Pool), text(R.id.button));

        tapButton();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals(screen.main.getString(R.string.button_downloading_textPool), text(R.id.button));
    }
}
