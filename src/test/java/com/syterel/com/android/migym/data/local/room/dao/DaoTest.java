/*
 * Every test reaches the database only through the MiGymDatabase.getInstance singleton, which
 * setUp opens and tearDown resets with MiGymDatabaseTest.closeDatabase. Small static builders fill
 * the entity fields that a test later reads back. Each test saves rows, saves again with a
 * clashing key to see which row wins, and then reads and deletes through the DAO's own queries.
 */
package com.syterel.com.android.migym.data.local.room.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syterel.com.android.migym.data.local.room.MiGymDatabase;
import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;
import com.syterel.com.android.migym.data.local.room.entity.FreeTrialPass;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.local.room.entity.HomeScreenImage;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfo;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.entity.Notification;
import com.syterel.com.android.migym.data.local.room.entity.Phone;
import com.syterel.com.android.migym.data.local.room.entity.Promotion;
import com.syterel.com.android.migym.data.local.room.entity.User;
import com.syterel.com.android.migym.data.local.room.pojo.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each DAO through the database as the app opens it: write, read back, replace on conflict,
 * delete, and the filters, ordering and null handling of its SQL.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    /**
     * Shared instance from setUp; tearDown closes it and clears the singleton.
     */
    private MiGymDatabase database;

    @Before
    public void setUp() {
        database = MiGymDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        MiGymDatabaseTest.closeDatabase();
    }

    private static ChainFeature feature(String name, String value, String gymId) {
        ChainFeature feature = new ChainFeature();
        feature.setFeatureName(name);
        feature.setFeatureValue(value);
        feature.setGymId(gymId);
        return feature;
    }

    @Test
    public void chainFeatures() {
        ChainFeatureDao dao = database.chainFeatureDao();
        // The later save of A for g1 must replace the earlier one: A for g1 reads 9, A for g2
        // keeps 3, and g1 still holds just two rows, A and B.
        dao.saveChainFeatureData(Arrays.asList(feature("A", "1", "g1"), feature("B", "2", "g1"), feature("A", "3", "g2")));
        dao.saveChainFeatureData(Collections.singletonList(feature("A", "9", "g1")));
        assertEquals("9", dao.getChainFeatureValue("A", "g1"));
        assertEquals("3", dao.getChainFeatureValue("A", "g2"));
        // An unknown feature name reads as null rather than causing an exception.
        assertNull(dao.getChainFeatureValue("C", "g1"));
        assertEquals(2, dao.getChainFeatures("g1").size());

        // Deleting every gym but g1 empties g2 and keeps g1's two rows; the current-gym delete
        // then empties g1.
        dao.deleteChainFeaturesOfGymsExceptCurrentGym("g1");
        assertTrue(dao.getChainFeatures("g2").isEmpty());
        assertEquals(2, dao.getChainFeatures("g1").size());
        dao.deleteChainFeaturesOfCurrentGym("g1");
        assertTrue(dao.getChainFeatures("g1").isEmpty());
    }

    private static FreeTrialPass pass(String gymId, String user) {
        FreeTrialPass pass = new FreeTrialPass();
        pass.setGymId(gymId);
        pass.setNameOfUser(user);
        pass.setLocationOfGym("Gym " + gymId);
        pass.setFreePassRequestedDate("12-15-2026");
        return pass;
    }

    @Test
    public void freeTrialPassesAreKeptPerGym() {
        FreeTrialPassDao dao = database.freeTrialPassDao();
        // Ann and then Cid are both saved for g1, and only Cid is read back, so a second pass for
        // the same gym replaces the first.
        dao.saveAllFreeTrialPassData(pass("g1", "Ann"));
        dao.saveFreeTrialPassList(Arrays.asList(pass("g2", "Bob"), pass("g1", "Cid")));
        List<FreeTrialPass> passes = dao.getFreeTrialPasses("g1");
        assertEquals(1, passes.size());
        assertEquals("Cid", passes.get(0).getNameOfUser());
        assertEquals("Gym g1", passes.get(0).getLocationOfGym());
        assertEquals("12-15-2026", passes.get(0).getFreePassRequestedDate());
        assertEquals("Bob", dao.getFreeTrialPasses("g2").get(0).getNameOfUser());
        // A gym with no passes gives an empty list rather than null.
        assertTrue(dao.getFreeTrialPasses("g3").isEmpty());
    }

    private static Phone phone(String gymId, String number, String department) {
        Phone phone = new Phone();
        phone.setGymId(gymId);
        phone.setPhoneNumber(number);
        phone.setDepartmentName(department);
        return phone;
    }

    @Test
    public void gymContactNumbers() {
        GymContactNumbersDao dao = database.gymContactNumbersDao();
        // Saving number 111 for g1 again must replace its department instead of adding a row,
        // which keeps g1 at two phones.
        dao.saveAllPhoneNumbers(Arrays.asList(phone("g1", "111", "Desk"), phone("g1", "222", "Spa"), phone("g2", "333", "Desk")));
        dao.saveAllPhoneNumbers(Collections.singletonList(phone("g1", "111", "Front desk")));
        List<Phone> phones = dao.getAllGymContactNumbers("g1");
        assertEquals(2, phones.size());
        for (Phone phone : phones) {
            assertEquals("g1", phone.getGymId());
            if (phone.getPhoneNumber().equals("111")) {
                assertEquals("Front desk", phone.getDepartmentName());
            }
            // The extension was never set, so it must read back as null.
            assertNull(phone.getExtension());
        }
    }

    private static HomeScreenImage image(int id, String gymId, String chainId) {
        HomeScreenImage image = new HomeScreenImage();
        image.setId(id);
        image.setGymId(gymId);
        image.setChainId(chainId);
        image.setValidFrom(1000L);
        image.setValidTo(4102444800000L);
        image.setWidth(640);
        image.setHeight(480);
        image.setUrl("https://img/" + id);
        return image;
    }

    @Test
    public void homeScreenImagesOfTheGymAndOfAllLocations() {
        HomeScreenImageDao dao = database.homeScreenImageDao();
        // For gym g1 and chain c1, only image 1 (its own gym) and image 2 (ALL_LOCATIONS in chain
        // c1) come back. Image 3 belongs to another gym and chain. Image 4 has gym id c1 in chain
        // c9, so a gym id equal to the chain id does not match. Image 1 still matches after its
        // resave moved it to chain c2, so a gym's own images match on gym id alone.
        dao.saveHomeScreenImagesData(Arrays.asList(image(1, "g1", "c1"), image(2, "ALL_LOCATIONS", "c1"),
                image(3, "g2", "c9"), image(4, "c1", "c9")));
        dao.saveHomeScreenImagesData(Collections.singletonList(image(1, "g1", "c2")));
        List<Integer> ids = new ArrayList<>();
        for (HomeScreenImage image : dao.getAllHomeScreenImageList("g1", "c1")) {
            ids.add(image.getId());
            // The resave replaced image 1 whole rather than adding a second row with the same id,
            // and its other fields come back unchanged.
            if (image.getId() == 1) {
                assertEquals("c2", image.getChainId());
                assertEquals(4102444800000L, image.getValidTo());
                assertEquals(480, image.getHeight());
            }
        }
        // Sorted first because the order the query returns is not part of what is checked.
        Collections.sort(ids);
        assertEquals(Arrays.asList(1, 2), ids);

        // After this delete, which takes no gym or chain, nothing is left for g1 and c1.
        dao.deleteHomeScreenImagesData();
        assertTrue(dao.getAllHomeScreenImageList("g1", "c1").isEmpty());
    }

    private static Field field(String id, String value) {
        Field field = new Field();
        field.setId(id);
        field.setSectionHeaderId("s1");
        field.setEditable(true);
        field.setFieldValue(value);
        return field;
    }

    @Test
    public void memberContactInfoFieldsGoThroughTheConverter() {
        // The fields list is stored through a type converter. It must come back in saved order
        // with its nested properties intact, and getMemberContactInfoFields must include the email
        // value.
        MemberContactInfoDao dao = database.memberContactInfoDao();
        MemberContactInfo info = new MemberContactInfo();
        info.setEncryptedAuthToken("t1");
        info.setFields(Arrays.asList(field("email", "a@b.c"), field("phone", "555")));
        dao.saveMemberContactInfo(info);
        List<Field> fields = dao.getMemberContactInfo("t1").getFields();
        assertEquals(2, fields.size());
        assertEquals("phone", fields.get(1).getId());
        assertEquals("s1", fields.get(1).getSectionHeaderId());
        assertTrue(fields.get(1).isEditable());
        assertTrue(dao.getMemberContactInfoFields("t1").contains("a@b.c"));

        // A null list must come back as null, not as an empty list, both from the entity and from
        // getMemberContactInfoFields.
        info.setFields(null);
        dao.saveMemberContactInfo(info);
        assertNull(dao.getMemberContactInfo("t1").getFields());
        assertNull(dao.getMemberContactInfoFields("t1"));

        // Deleting by token leaves no row, so the lookup returns null.
        dao.deleteMemberContactInfo("t1");
        assertNull(dao.getMemberContactInfo("t1"));
    }

    private static Notification notification(int id, String gymId, String chainId, String sendDate) {
        Notification notification = new Notification();
        notification.setId(id);
        notification.setGymId(gymId);
        notification.setChainId(chainId);
        notification.setSendDate(sendDate);
        notification.setMessage("m" + id);
        return notification;
    }

    private static List<Integer> ids(List<Notification> notifications) {
        List<Integer> ids = new ArrayList<>();
        for (Notification notification : notifications) {
            ids.add(notification.getId());
        }
        return ids;
    }

    @Test
    public void notificationsNewestFirst() {
        NotificationDao dao = database.notificationDao();
        // Send dates in the form year-month-day hour:minute sort the same way as text and as time.
        // After the resave, notification 1 has the latest date, followed by 4, 2 and 3. Gyms g1 to
        // g3 therefore give 1, 2, 3, and chain c1, which excludes notification 3 of chain c2,
        // gives 1, 4, 2.
        dao.saveAllNotifications(Arrays.asList(notification(1, "g1", "c1", "2026-01-01 10:00"),
                notification(2, "g2", "c1", "2026-03-01 10:00"), notification(3, "g3", "c2", "2026-02-01 10:00"),
                notification(4, "g4", "c1", "2026-04-01 10:00")));
        dao.saveAllNotifications(Collections.singletonList(notification(1, "g1", "c1", "2026-05-01 10:00")));
        assertEquals(Arrays.asList(1, 2, 3), ids(dao.getAllNotifications("g1", "g2", "g3")));
        // Null gym arguments are allowed and match nothing, which leaves only g1's notification.
        assertEquals("m1", dao.getAllNotifications("g1", null, null).get(0).getMessage());
        assertEquals(Arrays.asList(1, 4, 2), ids(dao.getAllAggregateAppNotifications("c1")));

        // gX matches no row; removing g1 and g3 leaves chain c1 with 4 then 2, and chain c2 with
        // none.
        dao.deleteAllNotifications("g1", "g3", "gX");
        assertEquals(Arrays.asList(4, 2), ids(dao.getAllAggregateAppNotifications("c1")));
        assertTrue(dao.getAllAggregateAppNotifications("c2").isEmpty());
        dao.deleteAllNotificationsFromDb();
        // The delete without arguments clears every gym.
        assertTrue(dao.getAllNotifications("g2", "g4", null).isEmpty());
    }

    private static Promotion promotion(int id, String gymId, String url) {
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setGymId(gymId);
        promotion.setUrl(url);
        promotion.setStartDate(1L);
        promotion.setEndDate(2L);
        return promotion;
    }

    @Test
    public void promotionsOncePerUrlOfTheGym() {
        PromotionDao dao = database.promotionDao();
        // Promotions 1 and 2 share gym g1 and a url, yet that url comes back only once. Resaving
        // promotion 3 swaps u2 for u4, so g1 yields u1 and u4.
        dao.saveAllPromotionsData(Arrays.asList(promotion(1, "g1", "u1"), promotion(2, "g1", "u1"),
                promotion(3, "g1", "u2"), promotion(4, "g2", "u3")));
        dao.saveAllPromotionsData(Collections.singletonList(promotion(3, "g1", "u4")));
        List<String> urls = new ArrayList<>();
        for (Promotion promotion : dao.getAllPromotionsData("g1")) {
            urls.add(promotion.getUrl());
            assertEquals(2L, promotion.getEndDate());
        }
        Collections.sort(urls);
        assertEquals(Arrays.asList("u1", "u4"), urls);

        // Clears every gym, g2 included.
        dao.deleteAllPromotions();
        assertTrue(dao.getAllPromotionsData("g2").isEmpty());
    }

    private static User user(String token, Boolean active) {
        User user = new User();
        user.setEncryptedAuthToken(token);
        user.setActive(active);
        user.setFirstName("First " + token);
        user.setMembershipNumber("M-" + token);
        return user;
    }

    @Test
    public void userKeepsActiveNullTrueOrFalse() {
        UserDao dao = database.userDao();
        // Active is a nullable Boolean and must keep all three states: null, true and false.
        dao.saveAllMemberData(Arrays.asList(user("t1", null), user("t2", true), user("t3", false)));
        assertNull(dao.getMemberData("t1").getActive());
        assertEquals(Boolean.TRUE, dao.getMemberData("t2").getActive());
        assertEquals(Boolean.FALSE, dao.getMemberData("t3").getActive());
        assertEquals("M-t2", dao.getMemberData("t2").getMembershipNumber());

        // Saving the same token again replaces the whole row, name and active flag alike.
        User changed = user("t1", true);
        changed.setFirstName("Changed");
        dao.saveAllMemberData(Collections.singletonList(changed));
        assertEquals("Changed", dao.getMemberData("t1").getFirstName());
        assertEquals(Boolean.TRUE, dao.getMemberData("t1").getActive());

        // Removing by token touches only t1; t3 is still readable.
        dao.removeMemberData("t1");
        assertNull(dao.getMemberData("t1"));
        assertEquals("First t3", dao.getMemberData("t3").getFirstName());
    }

    private static Gym gym(String id, String chainId, String name) {
        Gym gym = new Gym();
        gym.setId(id);
        gym.setChainId(chainId);
        gym.setName(name);
        gym.setLatitude(51.5);
        gym.setLongitude(-0.12);
        gym.setInstagramUrl("https://insta/" + id);
        return gym;
    }

    @Test
    public void gymsOfAChainAndTheSelectedGym() {
        GymDao dao = database.gymDao();
        // Saving g2 again as the current gym must replace it rather than add a row. Chain c1 still
        // has two gyms, and g2 reads its new name with its coordinates returned exactly.
        dao.saveAllGymsData(Arrays.asList(gym("g1", "c1", "One"), gym("g2", "c1", "Two"), gym("g3", "c2", "Three")));
        dao.saveCurrentGymData(gym("g2", "c1", "Two renamed"));
        assertEquals(2, dao.getAllGyms("c1").size());
        Gym selected = dao.getSelectedGym("g2");
        assertEquals("Two renamed", selected.getName());
        assertEquals(51.5, selected.getLatitude(), 0.0);
        assertEquals(-0.12, selected.getLongitude(), 0.0);
        assertEquals("https://insta/g2", selected.getInstagramUrl());
        // Unknown ids give null for both the gym and its name.
        assertNull(dao.getSelectedGym("g9"));
        assertEquals("Three", dao.getGymName("g3"));
        assertNull(dao.getGymName("g9"));

        // Sorting and removing from the returned list both need it to be mutable; an unknown chain
        // gives an empty list.
        List<String> ids = dao.getAllLocationGymIds("c1");
        Collections.sort(ids);
        assertEquals(Arrays.asList("g1", "g2"), ids);
        ids.remove(0);
        assertTrue(dao.getAllLocationGymIds("c3").isEmpty());
    }

    @Test
    public void chainSearchResultsAreKeptApartFromTheChainGyms() {
        GymDao dao = database.gymDao();
        // Chain search results are kept apart from the chain's gyms. Saving g1 as a result leaves
        // the stored gym g1 named One, g5 is never found as a selected gym, and clearing the
        // results leaves chain c1 with its one gym. The first result must be g5 with its 2.5
        // distance.
        dao.saveAllGymsData(Collections.singletonList(gym("g1", "c1", "One")));
        Gym found = gym("g5", "c5", "Five");
        found.setDistance(2.5);
        dao.saveAllChainGyms(Arrays.asList(found, gym("g1", "c1", "One found")));
        List<Gym> results = dao.getAllChainGyms();
        assertEquals(2, results.size());
        assertEquals(2.5, results.get(0).getDistance(), 0.0);
        assertEquals("One", dao.getSelectedGym("g1").getName());
        assertNull(dao.getSelectedGym("g5"));

        dao.deleteAllChainGyms();
        assertTrue(dao.getAllChainGyms().isEmpty());
        assertEquals(1, dao.getAllGyms("c1").size());
    }

    @Test
    public void memberContactInfoSchemaPerGym() {
        // Saving a second schema for the same gym replaces the first, so the list grows from one
        // field to two and the source stays crm.
        MemberContactInfoSchemaDao dao = database.memberContactInfoSchemaDao();
        MemberContactInfoSchema schema = new MemberContactInfoSchema();
        schema.setGymId("g1");
        schema.setSource("crm");
        schema.setFieldList(Collections.singletonList(field("email", null)));
        dao.saveMemberContactInfoSchema(schema);
        schema.setFieldList(Arrays.asList(field("email", null), field("city", null)));
        dao.saveMemberContactInfoSchema(schema);
        MemberContactInfoSchema stored = dao.getMemberContactInfoSchema("g1");
        assertEquals("crm", stored.getSource());
        assertEquals(2, stored.getFieldList().size());
        assertEquals("city", stored.getFieldList().get(1).getId());
        // visible was never set on the field, so it reads back false.
        assertFalse(stored.getFieldList().get(0).isVisible());
        assertNull(dao.getMemberContactInfoSchema("g2"));
    }
}
