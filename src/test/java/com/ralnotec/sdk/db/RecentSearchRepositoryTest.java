/*
 * A Robolectric test inserts recent searches for categories 7 and 17, including one key inserted
 * twice. It checks that category 7's two newest searches come back newest first, with the repeated
 * key's later payload on top.
 */
package com.ralnotec.sdk.db;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentSearchRepositoryTest {

  private static List<String> keys(List<RecentSearchRequestDatabase> searches) {
    List<String> keys = new ArrayList<>();
    for (RecentSearchRequestDatabase search : searches) {
      // Each row is rendered as "key=payload", for example "DEL_BOM_FLIG=e", so the key and the
      // stored bytes are checked together.
      keys.add(search.getSearchkey() + "=" + new String(search.getSearch_object()));
    }
    return keys;
  }

  @Test
  public void aCategorysNewestSearchesComeFirstAndASearchAgainMovesUp() throws Exception {
    RecentSearchRepository repository = new RecentSearchRepository(ApplicationProvider.getApplicationContext());
    repository.insertRecentSearch(7, "DEL_BOM_FLIG", "a".getBytes());
    repository.insertRecentSearch(7, "PNQ_GOI_FLIG", "b".getBytes());
    repository.insertRecentSearch(17, "Pune", "c".getBytes());
    repository.insertRecentSearch(7, "BLR_DEL_FLIG", "d".getBytes());
    repository.insertRecentSearch(7, "DEL_BOM_FLIG", "e".getBytes());
    List<String> keys = new ArrayList<>();
    // The loop polls every 20 ms for up to 5 seconds until the re-inserted key's payload "e"
    // appears. If time runs out, the assertion runs on the last read.
    long end = System.currentTimeMillis() + 5000;
    while (System.currentTimeMillis() < end && !keys.contains("DEL_BOM_FLIG=e")) {
      keys = keys(repository.getRecentSearches(7, 2).blockingGet());
      Thread.sleep(20);
    }
    // The limit of 2 drops PNQ_GOI_FLIG and the older DEL_BOM_FLIG=a. Category 17's Pune is never
    // among category 7's results.
    assertEquals(List.of("DEL_BOM_FLIG=e", "BLR_DEL_FLIG=d"), keys);
  }
}
