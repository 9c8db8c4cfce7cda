/*
 * Runs rabid666 under Robolectric with the h1600dp qualifier so the RecyclerView lays out all 20
 * rows and each has a view holder. The helpers find the fragment that the nav host shows, pick
 * that fragment's list, and read row names, heart drawables and the favourites stored as JSON in
 * SharedPreferences. Each click helper calls settle afterwards so that navigation, list updates
 * and preference writes have run. DetailDialogTest creates this class as a plain object and uses
 * startMainScreen, tap, settle, main and controller, so changing those affects both tests.
 */
package obvevio.vege6table.esta6mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import obvevio.vege6table.esta6mi.adapterOdys.CustomDialogFragment;
import obvevio.vege6table.esta6mi.placeOdys.ModelOdys;
import obvevio.vege6table.esta6mi.uiOdys.favoritesOdys.FavoritesOdys;
import obvevio.vege6table.esta6mi.uiOdys.modsOdys.ModsOdys;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** rabid666 with its two tabs, on a screen tall enough to lay out all 20 rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MainScreenTest {

    /**
     * Kept so DetailDialogTest can recreate the activity through it.
     */
    ActivityController<rabid666> controller;
    rabid666 main;

    @Before
    public void startMainScreen() throws Exception {
        // Providers must exist before the activity starts; createProviders also clears
        // FileProvider's cached roots left by earlier tests.
        LaunchApp.createProviders();
        main = (controller = Robolectric.buildActivity(rabid666.class)).setup().get();
        settle();
    }

    static void settle() {
        // Runs the paused main looper for 500 ms of looper time; anything posted with a longer
        // delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The fragment that the nav host shows. */
    Fragment shown() {
        // Goes through the nav host's child fragment manager because the destination fragments
        // belong to the host, not to the activity.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list of the fragment that the nav host shows. */
    RecyclerView list() {
        Fragment shown = shown();
        // Any fragment other than ModsOdys is taken to hold its list in favsRecPool.
        return shown.getView().findViewById(shown instanceof ModsOdys ? R.id.recyclerFullListOdys : R.id.favsRecPool);
    }

    ViewGroup row(int position) {
        // A row without a laid-out view holder gives a NullPointerException; the tall screen keeps
        // all 20 rows laid out.
        return (ViewGroup) list().findViewHolderForAdapterPosition(position).itemView;
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads one row per adapter item, so every item must have a laid-out row.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i).findViewById(R.id.textViewItemOdys)).getText().toString());
        }
        return names;
    }

    void tap(int position, int viewId) {
        row(position).findViewById(viewId).performClick();
        settle();
    }

    void tab(int id) {
        main.findViewById(id).performClick();
        settle();
    }

    static int drawableOf(View view, boolean image) {
        // getCreatedFromResId gives the resource id the drawable came from, so tests compare it
        // with R.drawable constants; image picks an ImageView's drawable, otherwise the view's
        // background.
        return shadowOf(image ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    int heart(int position) {
        return drawableOf(row(position).findViewById(R.id.imageViewLikeItemOdys), true);
    }

    List<String> storedFiles() {
        // A missing key yields "[]", which parses to an empty list.
        String json = main.getSharedPreferences("sharedOdys", Context.MODE_PRIVATE)
                .getString("task list Odys", "[]");
        List<String> files = new ArrayList<>();
        // Only the file name of each stored model is compared.
        for (ModelOdys model : new Gson().<List<ModelOdys>>fromJson(json, new TypeToken<List<ModelOdys>>() {}.getType())) {
            files.add(model.getFileModelerOdys());
        }
        return files;
    }

    @Test
    public void catalogueListsTheAssetEntriesAndTabsSwitch() throws Exception {
        List<String> expected = new ArrayList<>();
        // Expected names come from the asset itself: entries "0" to "19" of 7cc_list, field 7ccd4,
        // in that order.
        try (InputStream in = main.getAssets().open("luck70iness.json")) {
            JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("7cc_list");
            for (int i = 0; i < 20; i++) {
                expected.add(entries.getJSONObject(String.valueOf(i)).getString("7ccd4"));
            }
        }
        View mods = main.findViewById(R.id.textViewModsOdys);
        View favs = main.findViewById(R.id.textViewFavsOdys);
        assertEquals(expected, names());
        // Nothing is favoured yet, so row 0 shows the unliked heart.
        assertEquals(R.drawable.ic_group_105_dlike, heart(0));
        ImageView image = row(19).findViewById(R.id.imageViewItemOdys);
        // Waits up to about 5 s of real time for the last row's image.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100); // Picasso loads the asset image on its own threads
            settle();
        }
        assertNotNull(image.getDrawable());
        // The active tab has ic_rectangle_112 and the inactive one ic_rectangle_111; switching
        // tabs swaps them.
        assertEquals(R.drawable.ic_rectangle_112, drawableOf(mods, false));
        assertEquals(R.drawable.ic_rectangle_111, drawableOf(favs, false));

        tab(R.id.textViewFavsOdys);
        assertTrue(shown() instanceof FavoritesOdys);
        assertEquals(R.drawable.ic_rectangle_111, drawableOf(mods, false));
        assertEquals(R.drawable.ic_rectangle_112, drawableOf(favs, false));

        tab(R.id.textViewModsOdys);
        assertTrue(shown() instanceof ModsOdys);
        assertEquals(expected, names());
        assertEquals(R.drawable.ic_rectangle_112, drawableOf(mods, false));
    }

    @Test
    public void heartAddsThenRemovesFavourite() {
        // The first tap stores night_owls.mcpack and fills row 2's heart; the second removes it
        // and empties the heart.
        tap(2, R.id.imageViewLikeItemOdys);
        assertEquals(List.of("night_owls.mcpack"), storedFiles());
        assertEquals(R.drawable.ic_group_105_like, heart(2));

        tap(2, R.id.imageViewLikeItemOdys);
        assertEquals(List.of(), storedFiles());
        assertEquals(R.drawable.ic_group_105_dlike, heart(2));
    }

    @Test
    public void favouritesTabListsAndRemovesStoredEntries() {
        // Favourites keep the order they were added in; removing the first favourite updates both
        // the list and the stored files, and the catalogue hearts follow.
        tap(1, R.id.imageViewLikeItemOdys);
        tap(3, R.id.imageViewLikeItemOdys);

        tab(R.id.textViewFavsOdys);
        assertEquals(List.of("Glass Bridges", "Copper Tools"), names());

        tap(0, R.id.imageViewLikeItemOdys);
        assertEquals(List.of("Copper Tools"), names());
        assertEquals(List.of("copper_tools.mcpack"), storedFiles());

        tab(R.id.textViewModsOdys);
        assertEquals(R.drawable.ic_group_105_dlike, heart(1));
        assertEquals(R.drawable.ic_group_105_like, heart(3));
    }

    @Test
    public void infoOpensOneDetailDialog() {
        // A second info tap while a dialog is open must not add another; the one shown stays row
        // 4's.
        tap(4, R.id.imageViewInfoItemOdys);
        tap(5, R.id.imageViewInfoItemOdys);

        List<CustomDialogFragment> dialogs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialogFragment) {
                dialogs.add((CustomDialogFragment) fragment);
            }
        }
        assertEquals(1, dialogs.size());
        assertEquals("Desert Temples Plus",
                ((TextView) dialogs.get(0).getView().findViewById(R.id.textViewNameOdys)).getText().toString());
    }

    @Test
    public void backClosesMainScreen() {
        tab(R.id.textViewFavsOdys);
        // Back from the favourites tab finishes the activity instead of returning to the catalogue
        // tab.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fanaticism67ShowsActivityFin() {
        // fanaticism67's content view must hold a single ConstraintLayout.
        fanaticism67 fin = Robolectric.buildActivity(fanaticism67.class).setup().get();
        ViewGroup content = fin.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof ConstraintLayout);
    }
}
