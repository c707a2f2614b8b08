/*
 * Writes the catalogue shipped with BackendServer into AppDatabase through QuranDao and checks the
 * lookups the screens use: by id, by position, by station, new, featured, search and favourites.
 * catalogue reads the JSON resource, points its {base} placeholders at the running server and
 * parses one top-level list with Gson. QuranRepositoryTest and PlaybackServiceTest reuse it for
 * their radios.
 */
package com.valrinix.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrinix.AppHost;
import com.valrinix.backend.BackendServer;
import com.valrinix.data.db.AppDatabase;
import com.valrinix.data.db.dao.QuranDao;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Radio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    /** A list of the stand-in's shipped catalogue as the app's Gson reads it, its URLs on the running stand-in. */
    public static <T> List<T> catalogue(String key, Class<T> type) throws Exception {
        String json = new String(BackendServer.class.getResourceAsStream("catalogue.json").readAllBytes(), StandardCharsets.UTF_8)
                .replace("{base}", AppHost.backend.baseUrl().replace("/api/v1/", ""));
        Type list = TypeToken.getParameterized(List.class, type).getType();
        // The whole file is parsed once as a JsonObject, then the array under key is turned into a
        // List of type. A missing key gives null rather than an exception.
        return new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get(key), list);
    }

    static List<Integer> ids(List<Radio> radios) {
        // Sorting makes the assertions check which radios a query returns, not the order it
        // returns them in.
        return radios.stream().map(Radio::getId).sorted().collect(Collectors.toList());
    }

    @Test
    public void storedRadiosAndCategoriesComeBackThroughTheScreensQueries() throws Exception {
        QuranDao dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).quranDao();
        List<Radio> radios = catalogue("radios", Radio.class);
        // Positions 0..16 follow the file's order, so radio 1 sits at position 0. The position
        // lookups below depend on this.
        for (int i = 0; i < radios.size(); i++) radios.get(i).setPosition(i);
        dao.insertRadios(radios);
        for (Category c : catalogue("categories", Category.class)) dao.insertRadioStation(c);

        List<Category> categories = dao.getRadioStationList();
        assertEquals(10, categories.size());
        // The first category here differs from the first one the API returns ("Recitation"), so
        // this checks the DAO's own ordering, not the insert order.
        assertEquals("Live Prayers", categories.get(0).getName());
        assertEquals("Tafsir", dao.getRadioStationDetails(2).getName());

        assertEquals(1, dao.getRadioDetailsByPosition(0).getId());
        assertEquals("Quiet Hour", dao.getRadioDetailsByPosition(16).getName());
        assertEquals(Integer.valueOf(2), dao.getRadioDetails(3).getPosition());
        assertEquals(17, dao.getRadioList().size());
        assertEquals(Arrays.asList(1, 11), ids(dao.getRadioListByStationId(1)));
        assertEquals(Arrays.asList(2, 5, 8), ids(dao.getNewRadioList()));
        assertEquals(Arrays.asList(3, 4, 11, 12, 13, 14, 15, 16, 17), ids(dao.getFeaturedRadioList()));
        // A featured radio read back still tells which window applies (the table has no column for it).
        assertEquals("time", dao.getRadioDetails(3).getFeatured_radio_details_type());
        assertEquals("date", dao.getRadioDetails(4).getFeatured_radio_details_type());
        assertEquals("days", dao.getRadioDetails(11).getFeatured_radio_details_type());
        // Search matches name, title or subTitle, any case, as SearchFragment's pattern does.
        assertEquals(Arrays.asList(3), ids(dao.searchRadio("%tafsir%")));
        assertEquals(Arrays.asList(12), ids(dao.searchRadio("%Station 12%")));

        // Favouriting rewrites the radio at its position, as HomeActivity does.
        Radio radio = dao.getRadioDetailsByPosition(4);
        radio.setFavorite(true);
        // Inserting a radio that is already stored replaces it. The count stays 17, and only radio
        // 5, at position 4, is a favourite.
        dao.insertRadio(radio);
        assertEquals(Arrays.asList(5), ids(dao.getFavoriteRadioList()));
        assertEquals(17, dao.getRadioList().size());
    }
}
