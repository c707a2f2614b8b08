/*
 * Robolectric tests of browsing on the home screen: Discover's rows and banners, the tab that
 * switches to a vertical station list, the category and show-all screens, search, and favourites.
 * Lists are read in full by binding each adapter position into a fresh, unattached view holder and
 * collecting its texts depth first, so off-screen items count too. To tap an item, its row is
 * found that way and then scrolled to, so the returned view is the attached one. Tests tap views,
 * idle AppHost, and compare the texts with the backend's catalogue. AppHost is stopped after each
 * test.
 */
package com.valrinix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrinix.AppHost;
import com.valrinix.R;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Category;
import com.valrinix.ui.fragment.Discover.adapters.RadioAdapter;
import com.valrinix.ui.fragment.Discover.adapters.StationsAdapter;
import com.valrinix.ui.fragment.Discover.station.StationFragment;
import com.valrinix.ui.fragment.category.CategoryFragment;
import com.valrinix.ui.fragment.favorite.FavoriteFragment;
import com.valrinix.ui.fragment.search.SearchAdapterFinal;
import com.valrinix.ui.fragment.search.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** Browse, search and favourites on the home screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    /** The list's item at the position, bound by its adapter as the list binds it. */
    private static View bound(RecyclerView list, int position) {
        // The unchecked cast lets any adapter create and bind holders; getItemViewType picks the
        // layout as the list itself would.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // The holder is not attached to the list; it serves only to read the item's texts.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first text of each item the list's adapter shows. */
    static List<String> items(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = texts(bound(list, i), new ArrayList<>());
            // An item with no text adds null, so positions stay aligned with the adapter's.
            out.add(texts.isEmpty() ? null : texts.get(0));
        }
        return out;
    }

    private static List<String> texts(View v, List<String> out) {
        // Empty texts are skipped and children are visited in order, so an item's first text is
        // the earliest one in its view tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The shown item of the list that has the given text, scrolled to as a user would. */
    static View item(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Holders are bound off screen until a match is found; only then is the list scrolled,
            // so the holder at i is laid out after the idle.
            if (texts(bound(list, i), new ArrayList<>()).contains(text)) {
                list.scrollToPosition(i);
                AppHost.idle(300);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // The failure message lists the first text of every item.
        throw new AssertionError(text + " not in " + items(list));
    }

    static Fragment shown(HomeActivity home) {
        // The fragment in the main container tells which screen a tap opened.
        return home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    @Test
    public void discoverShowsCategoriesRowsNewFeaturedFavouritesAndBanners() throws Exception {
        HomeActivity home = AppHost.launch();
        // Waits up to ten seconds for the banner pager to show before any row is read.
        AppHost.waitFor("the banners", 10_000, () -> home.findViewById(R.id.viewPager).getVisibility() == View.VISIBLE);

        // Categories in the order the category row shows them.
        assertEquals(Arrays.asList("Recitation", "Tafsir", "Hadith", "Lessons", "Children", "Supplications", "Biography", "Fiqh"),
                items(home.findViewById(R.id.categoryRecyclerView)));
        RecyclerView rows = home.findViewById(R.id.stationsRecyclerView);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Each row holds its own horizontal list; in Discover rows that list uses RadioAdapter.
        RecyclerView recitation = item(rows, "Recitation").findViewById(R.id.rvDiscoverChannel);
        assertTrue(recitation.getAdapter() instanceof RadioAdapter);
        assertTrue(items(recitation).containsAll(Arrays.asList("Dawn Recitation", "Night Prayer Live")));
        List<String> fresh = items(home.findViewById(R.id.newChannelRecyclerView));
        // New radios keep this relative order and leave out radios not flagged new, such as Dawn
        // Recitation.
        assertTrue(fresh.toString(), fresh.indexOf("Stories of the Prophets") >= 0
                && fresh.indexOf("Stories of the Prophets") < fresh.indexOf("Study Circle")
                && fresh.indexOf("Study Circle") < fresh.indexOf("Calm Recitals") && !fresh.contains("Dawn Recitation"));
        // "time" (3) and "date" (4) match all day, and exactly one of the "days" radios 11..17 today.
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.featuredRecyclerView)).getAdapter().getItemCount());
        // No favourite has been set yet, so the favourite label stays gone while the featured
        // label shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.featured_radiosLabel).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.favoriteLabel).getVisibility());
        // Three banners come from the catalogue.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());

        // A row that showed the featured category (no header) shows the next category's header.
        Category featured = new Category();
        // A category with id 123123 binds without a header; rebinding the same holder to a real
        // category must show the header again, since holders are reused.
        featured.setId(123123);
        StationsAdapter adapter = new StationsAdapter(Arrays.asList(featured, HomeActivity.radioStationsList.get(0)), false);
        StationsAdapter.MyViewHolder holder = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.rlHeader.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.rlHeader.getVisibility());

        // The banner timer stops with the screen that it advanced (here the screen is recreated).
        Timer timer = ReflectionHelpers.getField(shown(home), "timer");
        // Recreating the activity destroys the fragment; Timer.schedule throws
        // IllegalStateException on a cancelled timer, so this shows the fragment cancelled it.
        home.recreate();
        AppHost.idle(300);
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 60_000));
    }

    @Test
    public void newRadiosAreNewestFirstAndOneWithoutAParsableDateComesLast() throws Exception {
        JsonArray radios = AppHost.backend.catalogue().getAsJsonArray("radios");
        JsonObject newest = new JsonObject(), undated = new JsonObject();
        // Two new radios in category 1: one whose createdAt is a full timestamp and one with a
        // date alone.
        for (JsonObject radio : new JsonObject[]{newest, undated}) {
            // Each value is chosen by comparing references, so the two objects get a different id,
            // priority, name and date.
            radio.addProperty("id", radio == newest ? 201 : 202);
            radio.addProperty("priority", radio == newest ? 0 : 1);
            radio.addProperty("name", radio == newest ? "Harbour Dawn" : "Undated Hour");
            radio.addProperty("categoryId", 1);
            radio.addProperty("isNew", true);
            radio.addProperty("featured", false);
            radio.addProperty("createdAt", radio == newest ? "2026-02-01T08:30:00.000000Z" : "2026-01-10");
            AppHost.backend.addRadio(radio);
        }
        try {
            HomeActivity home = AppHost.launch();
            // The full timestamp is the newest, so its radio leads; the date alone does not parse,
            // so its radio comes after all dated ones.
            List<String> expected = Arrays.asList("Harbour Dawn", "Stories of the Prophets", "Study Circle", "Calm Recitals", "Undated Hour");
            List<String> fresh = items(home.findViewById(R.id.newChannelRecyclerView));
            fresh.retainAll(expected); // a radio that another test added stays in the stand-in
            // retainAll keeps list order, so the check covers order as well as membership.
            assertEquals(expected, fresh);
        } finally {
            // Both radios are removed under the backend's lock even if an assertion failed, so
            // later tests see the catalogue unchanged.
            synchronized (AppHost.backend) {
                radios.remove(newest);
                radios.remove(undated);
            }
        }
    }

    @Test
    public void discoverTabsSwitchToTheStationListAndBack() throws Exception {
        HomeActivity home = AppHost.launch();
        TabLayout tabs = home.findViewById(R.id.tabLay);
        View discover = home.findViewById(R.id.descoverLay);
        RecyclerView vertical = home.findViewById(R.id.stationsRecyclerViewVertical);

        // Tab 1 hides the Discover block and shows the vertical list; tab 0 restores the Discover
        // block with its rows and hides the vertical list.
        tabs.getTabAt(1).select();
        AppHost.idle(300);
        assertEquals(View.GONE, discover.getVisibility());
        assertEquals(View.VISIBLE, vertical.getVisibility());
        RecyclerView tafsir = item(vertical, "Tafsir").findViewById(R.id.rvDiscoverChannel);
        // Rows of the vertical list use SearchAdapterFinal, unlike the RadioAdapter in Discover
        // rows.
        assertTrue(tafsir.getAdapter() instanceof SearchAdapterFinal);
        assertTrue(items(tafsir).containsAll(Arrays.asList("Calm Recitals", "Morning Reminders")));

        tabs.getTabAt(0).select();
        AppHost.idle(300);
        assertEquals(View.VISIBLE, discover.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.stationsRecyclerView).getVisibility());
        assertEquals(View.GONE, vertical.getVisibility());
    }

    @Test
    public void categoriesAndShowAllOpenTheCategorysStations() throws Exception {
        HomeActivity home = AppHost.launch();
        // Show all on the Hadith row opens StationFragment titled with the category.
        item(home.findViewById(R.id.stationsRecyclerView), "Hadith").findViewById(R.id.tvShowAllStations).performClick();
        AppHost.idle(500);
        assertTrue(shown(home) instanceof StationFragment);
        assertEquals("Hadith", ((TextView) home.findViewById(R.id.tvSearchTitle)).getText().toString());
        assertStations(home, "Evening Tafsir", "Friday Sermons");

        // The category tab opens a grid with one card per category; tapping a card opens the same
        // StationFragment for that category.
        home.findViewById(R.id.lnCategory).performClick();
        AppHost.idle(500);
        assertTrue(shown(home) instanceof CategoryFragment);
        RecyclerView grid = home.findViewById(R.id.rvCategory);
        assertEquals(10, grid.getAdapter().getItemCount());
        item(grid, "Lessons").findViewById(R.id.cvChannel).performClick();
        AppHost.idle(500);
        assertTrue(shown(home) instanceof StationFragment);
        assertEquals("Lessons", ((TextView) home.findViewById(R.id.tvSearchTitle)).getText().toString());
        assertStations(home, "Hadith Hour", "Mosque Live");
    }

    private static void assertStations(HomeActivity home, String... names) {
        List<String> shown = items(home.findViewById(R.id.rvSearch));
        // Names are read from the rvSearch list on the station screen; a station of another
        // category must be absent.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(names)) && !shown.contains("Dawn Recitation"));
    }

    @Test
    public void searchListsMatchingRadiosAndShowsTheEmptyStateWithoutMatch() throws Exception {
        HomeActivity home = AppHost.launch();
        // Each text change refreshes the results after a short idle.
        home.findViewById(R.id.Search).performClick();
        AppHost.idle(500);
        assertTrue(shown(home) instanceof SearchFragment);
        EditText query = home.findViewById(R.id.etSearch);
        RecyclerView results = home.findViewById(R.id.rvSearch);

        query.setText("recit");
        AppHost.idle(300);
        List<String> found = items(results);
        // A lowercase partial query must match names regardless of case, and every result must
        // contain it.
        assertTrue(found.toString(), found.containsAll(Arrays.asList("Dawn Recitation", "Calm Recitals", "Weekend Recitals"))
                && found.stream().allMatch(name -> name.toLowerCase().contains("recit")));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tvSearchEmpty).getVisibility());

        query.setText("zzz");
        AppHost.idle(300);
        // A query with no match hides the list and shows the empty state instead.
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvSearchEmpty).getVisibility());
    }

    @Test
    public void favouritesFollowTheHeartInThePlayerAndTheStarInTheList() throws Exception {
        HomeActivity home = AppHost.launch();
        // Waits up to ten seconds for the player sheet to show Dawn Recitation, radio 1.
        AppHost.waitFor("the saved station on the sheet", 10_000,
                () -> "Dawn Recitation".equals(home.binding.radioSlideUpMediaList.tvRadioName.getText().toString()));
        home.binding.radioSlideUpMediaList.ivFav.performClick();
        AppHost.idle(500);
        // The heart marks radio 1 as a favourite, and Discover's favourite row appears with that
        // one entry.
        assertTrue(QuranRepository.getInstance().getRadioDetails(1).isFavorite());
        assertEquals(View.VISIBLE, home.findViewById(R.id.favoriteLabel).getVisibility());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.favoriteRecyclerView)).getAdapter().getItemCount());

        home.binding.lnFavorites.performClick();
        AppHost.idle(500);
        assertTrue(shown(home) instanceof FavoriteFragment);
        RecyclerView favourites = home.findViewById(R.id.favorite_rv);
        // The star in the favourites list clears the same flag, and back on Discover the favourite
        // label is gone again.
        item(favourites, "Dawn Recitation").findViewById(R.id.cell_fav).performClick();
        AppHost.idle(500);
        assertFalse(QuranRepository.getInstance().getRadioDetails(1).isFavorite());

        home.binding.lnDiscover.performClick();
        AppHost.idle(500);
        assertEquals(View.GONE, home.findViewById(R.id.favoriteLabel).getVisibility());
    }
}
