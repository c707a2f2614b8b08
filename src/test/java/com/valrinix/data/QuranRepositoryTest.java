/*
 * Checks the order QuranRepository returns stored radios in, and that position lookups still find
 * each radio where it was stored. The radio at index i gets priority 17 − i, so radio 1 has 17 and
 * radio 17 has 1. This makes the priority order the reverse of the store's order.
 */
package com.valrinix.data;

import static org.junit.Assert.assertEquals;

import com.valrinix.AppHost;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Radio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class QuranRepositoryTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    private static List<Integer> order(List<Radio> radios) {
        return radios.stream().map(Radio::getId).collect(Collectors.toList());
    }

    @Test
    public void storedRadiosComeBackSortedFromTheListsAndByPositionAsHomeReadsThem() throws Exception {
        // Stored as the splash stores them (positions 0..n-1 in the server's order); the
        // priorities run the other way, so only the repository's sort gives priority order.
        List<Radio> radios = DaoTest.catalogue("radios", Radio.class);
        for (int i = 0; i < radios.size(); i++) {
            radios.get(i).setPosition(i);
            radios.get(i).setPriority(radios.size() - i);
        }
        QuranRepository repository = QuranRepository.getInstance();
        // insertRadios returns one entry per stored radio, 17 here.
        assertEquals(17, repository.insertRadios(radios).length);

        for (int position = 0; position < radios.size(); position++) {
            Radio radio = repository.getRadioDetailsByPosition(position);
            // Position p holds radio id p+1, for example position 0 holds radio 1 and position 16
            // holds radio 17.
            assertEquals(position + 1, radio.getId());
            assertEquals(Integer.valueOf(position), radio.getPosition());
        }
        // The full list keeps the file order, 1 to 17, which is descending priority.
        assertEquals(order(radios), order(repository.getRadioList()));
        // The filtered lists come back in reverse id order, which is ascending priority. For
        // example, station 1 gives 11 (priority 7) before 1 (priority 17).
        assertEquals(Arrays.asList(11, 1), order(repository.getRadioListByStationId(1)));
        assertEquals(Arrays.asList(8, 5, 2), order(repository.getNewRadioList()));
        assertEquals(Arrays.asList(17, 16, 15, 14, 13, 12, 11, 4, 3), order(repository.getFeaturedRadioList()));
        assertEquals(Arrays.asList(14, 11), order(repository.searchRadio("live")));

        Radio first = repository.getRadioDetailsByPosition(0), last = repository.getRadioDetailsByPosition(16);
        first.setFavorite(true);
        last.setFavorite(true);
        repository.insertRadio(first);
        repository.insertRadio(last);
        // Favourites follow the same rule: 17 (priority 1) comes before 1 (priority 17).
        assertEquals(Arrays.asList(17, 1), order(repository.getFavoriteRadioList()));
    }
}
