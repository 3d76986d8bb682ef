/*
 * Checks the repository's distance flow on a Room database. Gyms are saved through the DAO, read
 * back for one chain, given distances from a reference point, then sorted nearest first.
 * MiGymDatabaseTest.closeDatabase runs after each test so the next test gets a new database
 * instance.
 */
package com.syterel.com.android.migym.data.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.injection.Injection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        MiGymDatabaseTest.closeDatabase();
    }

    private static Gym gym(String id, String chainId, double latitude, double longitude) {
        Gym gym = new Gym();
        gym.setId(id);
        gym.setChainId(chainId);
        gym.setLatitude(latitude);
        gym.setLongitude(longitude);
        return gym;
    }

    @Test
    public void theChainsGymsAreSortedNearestFirst() {
        // Three chain-101 gyms lie at growing distances from the reference point used below. The
        // chain-102 gym sits exactly on that point, so it would sort first if the chain filter let
        // it through.
        MiGymDatabase.getInstance(context).gymDao().saveAllGymsData(Arrays.asList(gym("far", "101", 52.0, 13.0),
                gym("near", "101", 50.1, 8.7), gym("middle", "101", 51.0, 9.0), gym("other", "102", 50.0, 8.6)));
        Repository repository = Injection.provideMiGymRepository(context);

        // Only chain 101's three gyms come back, and they go into the two calls below in this
        // order.
        List<Gym> gyms = repository.getAllGymsFromDb("101");
        // Fills each gym's distance from latitude 50.0, longitude 8.6. The nearest gym is 0.1
        // degrees off in each direction, which the test expects to be 13.6 within a tolerance of
        // 0.5.
        repository.setGymDistanceToDb(gyms, 50.0, 8.6, "DE");
        List<Gym> sorted = repository.getSortGymListByDistanceFromDb(gyms);

        assertEquals(Arrays.asList("near", "middle", "far"), ids(sorted));
        assertEquals(13.6, sorted.get(0).getDistance(), 0.5);
    }

    /**
     * Maps the sorted gyms to their ids so the order can be compared with a single list assertion.
     */
    private static List<String> ids(List<Gym> gyms) {
        List<String> ids = new ArrayList<>();
        for (Gym gym : gyms) {
            ids.add(gym.getId());
        }
        return ids;
    }
}
