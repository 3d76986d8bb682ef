/*
 * Runs GymHelper's static parsers and list utilities on literal JSON. Two parsers build Gym lists
 * from a response body, setGymDistance fills in distances from a reference point and a country
 * code, and getFilteredGymsForResultIds picks gyms by result id.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syterel.com.android.migym.data.local.room.entity.Gym;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GymHelperTest {

    @Test
    public void gymListReadsEveryFieldAndTheOptionalChain() {
        // The second gym lacks most keys: latitude reads 0.0 and city reads an empty string, but
        // chain id stays null because there is no chain object.
        List<Gym> gyms = GymHelper.getGymListFromJson("{\"gyms\":[{\"result_id\":\"11\",\"name\":\"Downtown\","
                + "\"short_name\":\"DT\",\"city\":\"Leeds\",\"latitude\":53.8,\"longitude\":-1.55,\"zip\":\"LS1\","
                + "\"chain\":{\"chain_id\":\"7\",\"chain_name\":\"My_Gym\"}},{\"result_id\":\"12\",\"name\":\"Uptown\"}]}");

        assertEquals(2, gyms.size());
        Gym first = gyms.get(0);
        assertEquals("11", first.getId());
        assertEquals("DT", first.getShortName());
        assertEquals(53.8, first.getLatitude(), 0);
        assertEquals("LS1", first.getZip());
        assertEquals("7", first.getChainId());
        assertEquals("My_Gym", first.getChainName());
        Gym second = gyms.get(1);
        assertEquals(0.0, second.getLatitude(), 0);
        assertEquals("", second.getCity());
        assertNull(second.getChainId());
    }

    @Test
    public void gymListIsEmptyForNullMissingKeyOrBadJson() {
        assertTrue(GymHelper.getGymListFromJson(null).isEmpty());
        // A body with the failure marker and no gyms key, and the malformed body [, both give an
        // empty list instead of throwing.
        assertTrue(GymHelper.getGymListFromJson("{\"API_RESPONSE_FAILED\":true}").isEmpty());
        assertTrue(GymHelper.getGymListFromJson("[").isEmpty());
    }

    @Test
    public void chainGymListReadsWrappedAndFlatResults() {
        // Entries may be wrapped in a gym object with distance beside it, or they may be flat. A
        // nested chain_id wins over the top-level one, as in gym 2; gym 1's nested chain has none,
        // so it keeps top. The chain name comes from the nested chain.
        List<Gym> gyms = GymHelper.getChainGymListFromJson("{\"gyms\":["
                + "{\"gym\":{\"result_id\":\"1\",\"name\":\"A\",\"chain_id\":\"top\",\"chain\":{\"chain_name\":\"Chain A\"}},\"distance\":1.5},"
                + "{\"gym\":{\"result_id\":\"2\",\"chain_id\":\"top\",\"chain\":{\"chain_name\":\"Chain B\",\"chain_id\":\"nested\"}}},"
                + "{\"result_id\":\"3\",\"name\":\"C\",\"latitude\":2.5,\"distance\":4}]}");

        assertEquals(3, gyms.size());
        assertEquals("top", gyms.get(0).getChainId());
        assertEquals("Chain A", gyms.get(0).getChainName());
        assertEquals(1.5, gyms.get(0).getDistance(), 0);
        assertEquals("nested", gyms.get(1).getChainId());
        // A missing distance reads 0.0.
        assertEquals(0.0, gyms.get(1).getDistance(), 0);
        assertEquals("C", gyms.get(2).getName());
        assertEquals(2.5, gyms.get(2).getLatitude(), 0);
        assertNull(gyms.get(2).getChainName());
        assertTrue(GymHelper.getChainGymListFromJson(null).isEmpty());
    }

    @Test
    public void distancesAreInMilesForMileRegionsAndGymsWithoutCoordinatesKeepTheirs() {
        // 0.1 degree of latitude is about 11.1 km, and GB then converts that into miles at 0.621
        // per km. Gym 2 has latitude 0.0, which is treated as having no coordinates, so its preset
        // 9.0 is left as it is.
        List<Gym> gyms = GymHelper.getGymListFromJson("{\"gyms\":[{\"result_id\":\"1\",\"latitude\":51.6,\"longitude\":-0.1},"
                + "{\"result_id\":\"2\",\"latitude\":0.0,\"longitude\":-0.1}]}");
        gyms.get(1).setDistance(9.0);

        GymHelper.setGymDistance(gyms, 51.5, -0.1, "DE");
        double kilometres = gyms.get(0).getDistance();
        GymHelper.setGymDistance(gyms, 51.5, -0.1, "GB");

        assertEquals(11.1, kilometres, 0.1);
        assertEquals(kilometres * 0.621, gyms.get(0).getDistance(), 1e-9);
        assertEquals(9.0, gyms.get(1).getDistance(), 0);
    }

    @Test
    public void filterKeepsGymsWithListedIdsInGymOrder() {
        List<Gym> gyms = GymHelper.getGymListFromJson("{\"gyms\":[{\"result_id\":\"1\"},{\"result_id\":\"2\"},{\"result_id\":\"3\"}]}");

        // Result order follows the gym list, not the id list: ids 3, 1 give gyms 1, 3. A null id
        // list gives an empty result.
        List<Gym> filtered = GymHelper.getFilteredGymsForResultIds(gyms, Arrays.asList("3", "1"));

        assertEquals("1", filtered.get(0).getId());
        assertEquals("3", filtered.get(1).getId());
        assertTrue(GymHelper.getFilteredGymsForResultIds(gyms, null).isEmpty());
    }
}
