/*
 * Each test passes literal bodies to one static helper and checks what comes back, with FAILED as
 * the shared failure body. assertJson compares Gson's tree of the result with the parsed expected
 * text, so names and value types must match. Gson leaves null fields out by default, so fields
 * expected to be null are simply absent from the expected JSON.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.syterel.com.android.migym.data.local.room.entity.HomeScreenImage;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.entity.MembershipCard;
import com.syterel.com.android.migym.data.local.room.entity.Promotion;
import com.syterel.com.android.migym.data.local.room.entity.User;
import com.syterel.com.android.migym.data.local.room.pojo.Field;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each parser from a response body to entities, its failure marker and its missing keys. Objects
 * without getters are compared through their JSON form.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsersTest {

    /**
     * The failure marker together with a non-success status code.
     */
    private static final String FAILED = "{\"API_RESPONSE_FAILED\":true,\"status_code\":\"FAILURE\"}";

    private static void assertJson(String expected, Object actual) {
        // JsonElement equality is structural, so key order does not matter, but a string "6" and a
        // number 6 differ.
        assertEquals(JsonParser.parseString(expected), new Gson().toJsonTree(actual));
    }

    @Test
    public void applicationDetailsSessionIdAndSuccessCode() {
        // supported_versions.android becomes android, and the number 6 is turned into the string
        // "6".
        assertJson("{\"id\":3,\"name\":\"App\",\"type\":\"member\",\"status\":\"live\",\"android\":[\"5.2\",\"6\"]}",
                ApplicationHelper.getApplicationDetailsFromJson("{\"id\":3,\"name\":\"App\",\"type\":\"member\","
                        + "\"status\":\"live\",\"supported_versions\":{\"android\":[\"5.2\",6]}}"));
        // An empty body gives id 0, empty strings and an empty android list.
        assertJson("{\"id\":0,\"name\":\"\",\"type\":\"\",\"status\":\"\",\"android\":[]}",
                ApplicationHelper.getApplicationDetailsFromJson("{}"));
        // The failure body leaves name, type and status null, so Gson omits them, unlike with the
        // empty body. This shows the failure marker is checked before any key is read.
        assertJson("{\"id\":0,\"android\":[]}", ApplicationHelper.getApplicationDetailsFromJson(FAILED));

        assertEquals("s-1", ApplicationHelper.getDeviceSessionId("{\"migym_device_session_id\":\"s-1\"}"));
        // Both the failure body and a body that is not JSON give a null session id.
        assertNull(ApplicationHelper.getDeviceSessionId(FAILED));
        assertNull(ApplicationHelper.getDeviceSessionId("oops"));

        // Only the string 200 counts as success; the number 200.0 and a missing status_code both
        // fail.
        assertTrue(ApplicationHelper.isSuccessResponse("{\"status_code\":\"200\"}"));
        assertFalse(ApplicationHelper.isSuccessResponse("{\"status_code\":200.0}"));
        assertFalse(ApplicationHelper.isSuccessResponse("{}"));
    }

    @Test
    public void articlesAndTheirIdsFromAQueryString() {
        // gym_id maps to gymId, and a missing start date becomes an empty string.
        assertJson("[{\"id\":4,\"gymId\":\"11\",\"title\":\"T\",\"content\":\"C\",\"startDate\":\"\"}]",
                ArticleHelper.getArticleListFromJson("{\"pages\":[{\"id\":4,\"title\":\"T\",\"content\":\"C\",\"gym_id\":\"11\"}]}"));
        // The failure body, a body without pages and a null body all give an empty list.
        assertTrue(ArticleHelper.getArticleListFromJson(FAILED).isEmpty());
        assertTrue(ArticleHelper.getArticleListFromJson("{\"categories\":[]}").isEmpty());
        assertTrue(ArticleHelper.getArticleListFromJson(null).isEmpty());

        // Each page_id value in the query string is read as an Integer, in order; an empty string
        // gives an empty list.
        assertEquals(Arrays.asList(12, 34), ArticleHelper.getArticleIDListFromString("page_id=12&page_id=34"));
        assertTrue(ArticleHelper.getArticleIDListFromString("").isEmpty());
    }

    @Test
    public void homeScreenImagesDropEntriesWithoutUrlAndFilterByValidity() {
        // Of six entries, 4 (url NULL), 5 (empty url) and 6 (no url) are dropped, leaving three.
        // Image 1 has no gym_id and gets ALL_LOCATIONS, with valid_from 0 because it is missing.
        // Image 2's validity ended long ago, so the valid lists keep images 1 and 3; image 3's
        // missing end date leaves it open.
        List<HomeScreenImage> images = HomeScreenImageHelper.getHomeScreenImagesFromJson("{\"home_screen_images\":["
                + "{\"id\":1,\"url\":\"http://img/1\",\"chain_id\":\"7\",\"height\":300,\"width\":600},"
                + "{\"id\":2,\"url\":\"http://img/2\",\"gym_id\":\"11\",\"valid_from\":\"2000-01-01 00:00:00\",\"valid_to\":\"2001-01-01 00:00:00\"},"
                + "{\"id\":3,\"url\":\"http://img/3\",\"valid_from\":\"2000-01-01 00:00:00\"},"
                + "{\"id\":4,\"url\":\"NULL\"},{\"id\":5,\"url\":\"\"},{\"id\":6}]}");

        assertEquals(3, images.size());
        HomeScreenImage first = images.get(0);
        assertEquals(HomeScreenImageHelper.ALL_LOCATIONS, first.getGymId());
        assertEquals("7", first.getChainId());
        assertEquals(300, first.getHeight());
        assertEquals(0, first.getValidFrom());
        assertEquals("11", images.get(1).getGymId());
        assertTrue(images.get(1).getValidTo() > images.get(1).getValidFrom());
        assertEquals(Arrays.asList("http://img/1", "http://img/3"), HomeScreenImageHelper.getValidHomeScreenImageUrls(images));
        assertEquals(2, HomeScreenImageHelper.getValidHomeScreenImages(images).size());

        // The failure body, a body whose list sits under another key, and null all give an empty
        // list.
        assertTrue(HomeScreenImageHelper.getHomeScreenImagesFromJson(FAILED).isEmpty());
        assertTrue(HomeScreenImageHelper.getHomeScreenImagesFromJson("{\"announcements\":[]}").isEmpty());
        assertTrue(HomeScreenImageHelper.getHomeScreenImagesFromJson(null).isEmpty());
    }

    @Test
    public void membershipCardsTakeUniqueIdsAndActiveFlags() {
        // The unique id joins the barcode and chain id with an underscore, so 123 and 7 give
        // 123_7. Without a chain id, it is the barcode alone and the chain id is empty. is_active
        // true stores 1, and a missing flag stores 0.
        List<MembershipCard> cards = MembershipCardHelper.getMembershipCardListFromJson("{\"result\":["
                + "{\"barcode\":\"123\",\"membercard_name\":\"Gold\",\"chain_id\":\"7\",\"is_active\":true},"
                + "{\"barcode\":\"456\",\"membercard_name\":\"Old\"}]}");

        assertJson("{\"uniqueId\":\"123_7\",\"chainId\":\"7\",\"membershipCardNumber\":\"123\",\"membershipCardName\":\"Gold\",\"isActive\":1}",
                cards.get(0));
        assertJson("{\"uniqueId\":\"456\",\"chainId\":\"\",\"membershipCardNumber\":\"456\",\"membershipCardName\":\"Old\",\"isActive\":0}",
                cards.get(1));
        assertTrue(MembershipCardHelper.getMembershipCardListFromJson(FAILED).isEmpty());
        assertTrue(MembershipCardHelper.getMembershipCardListFromJson(null).isEmpty());
        // Building a card directly also sets the gym id and marks the card active.
        assertJson("{\"uniqueId\":\"9_7\",\"gymId\":\"11\",\"chainId\":\"7\",\"membershipCardNumber\":\"9\",\"membershipCardName\":\"Card\",\"isActive\":1}",
                MembershipCardHelper.getMembershipCard("11", "7", "9", "Card"));
    }

    @Test
    public void newsAndInfoReadsCategoriesFirstElsePages() {
        // When categories are present they win over pages: the category keeps its gym and name,
        // takes parent_id as categoryId and is flagged as a category.
        assertJson("[{\"id\":1,\"categoryId\":0,\"gymId\":\"11\",\"name\":\"News\",\"category\":true}]",
                NewsAndInfoCategoryHelper.getNewsAndInfoCategoryList("{\"categories\":[{\"id\":1,\"name\":\"News\","
                        + "\"parent_id\":0,\"gym_id\":\"11\"}],\"pages\":[{\"id\":2}]}"));
        // Without categories, the pages are read: title becomes name, category_id becomes
        // categoryId, the flag is false and a missing start date is empty.
        assertJson("[{\"id\":2,\"categoryId\":1,\"gymId\":\"11\",\"name\":\"Opening\",\"category\":false,\"content\":\"Hi\",\"startDate\":\"\"}]",
                NewsAndInfoCategoryHelper.getNewsAndInfoCategoryList("{\"pages\":[{\"id\":2,\"title\":\"Opening\","
                        + "\"category_id\":1,\"gym_id\":\"11\",\"content\":\"Hi\"}]}"));
        // Appending x makes the body invalid JSON, the failure marker beats a present categories
        // list, and an empty object has neither list; all three give an empty result.
        assertTrue(NewsAndInfoCategoryHelper.getNewsAndInfoCategoryList(FAILED + "x").isEmpty());
        assertTrue(NewsAndInfoCategoryHelper.getNewsAndInfoCategoryList("{\"API_RESPONSE_FAILED\":true,\"categories\":[{\"id\":1}]}").isEmpty());
        assertTrue(NewsAndInfoCategoryHelper.getNewsAndInfoCategoryList("{}").isEmpty());
    }

    @Test
    public void promotionsTakeTheGivenGymAndOpenBoundsForMissingDates() {
        // Every promotion takes the gym id passed in. Missing dates, and a start date that does
        // not parse, read as 0 and leave that bound open. The valid lists therefore keep 5 (no
        // dates) and 7 (ends far ahead) but not 6, which ended long ago.
        List<Promotion> promotions = PromotionHelper.getPromotionsListFromJson("{\"announcements\":["
                + "{\"id\":5,\"url\":\"http://p/5\",\"target\":\"web\",\"text\":\"Sale\",\"social_share_url\":\"http://s/5\"},"
                + "{\"id\":6,\"url\":\"http://p/6\",\"start_date\":\"2000-01-01 00:00:00\",\"end_date\":\"2001-01-01 00:00:00\"},"
                + "{\"id\":7,\"url\":\"http://p/7\",\"start_date\":\"not a date\",\"end_date\":\"2999-01-01 00:00:00\"}]}", "11");

        assertEquals(3, promotions.size());
        Promotion first = promotions.get(0);
        assertEquals("11", first.getGymId());
        assertEquals("Sale", first.getText());
        assertEquals(0, first.getStartDate());
        assertEquals(0, first.getEndDate());
        assertEquals(0, promotions.get(2).getStartDate());
        assertEquals(Arrays.asList("http://p/5", "http://p/7"), PromotionHelper.filterValidPromotionUrls(promotions));
        assertEquals(2, PromotionHelper.filterValidPromotions(promotions).size());
        // A body without announcements and a null body both give empty lists.
        assertTrue(PromotionHelper.getPromotionsListFromJson("{}", "11").isEmpty());
        assertTrue(PromotionHelper.getPromotionsListFromJson(null, "11").isEmpty());
    }

    @Test
    public void memberDataTakesTheSourceMembershipNumberOverTheMemberNumber() {
        // The token passed in becomes the user's token. source_properties.membership_number S9
        // wins over member_number M1, emails are joined by a comma without spaces, and the photo
        // url is read from the nested photo object.
        List<User> users = UserHelper.getMemberDataListFromJson("{\"active\":true,\"first_name\":\"Ann\",\"last_name\":\"Lee\","
                + "\"member_number\":\"M1\",\"member_type\":\"full\",\"photo\":{\"photo_url\":\"http://ph\"},"
                + "\"emails\":[\"a@b.c\",\"d@e.f\"],\"source_properties\":{\"membership_number\":\"S9\",\"membership_number_type\":\"temporal\"}}", "enc");

        User user = users.get(0);
        assertEquals("enc", user.getEncryptedAuthToken());
        assertTrue(user.getActive());
        assertEquals("Ann", user.getFirstName());
        assertEquals("S9", user.getMembershipNumber());
        assertEquals("temporal", user.getMembershipNumberType());
        assertEquals("a@b.c,d@e.f", user.getEmails());
        assertEquals("http://ph", user.getPhotoUrl());

        // With empty source_properties and photo, the member number M1 is used, the photo url is
        // null and emails are empty. Active is missing and reads false rather than null.
        User plain = UserHelper.getMemberDataListFromJson("{\"member_number\":\"M1\",\"photo\":{},\"source_properties\":{}}", "enc").get(0);
        assertEquals("M1", plain.getMembershipNumber());
        assertNull(plain.getPhotoUrl());
        assertEquals("", plain.getEmails());
        assertFalse(plain.getActive());

        assertTrue(UserHelper.getMemberDataListFromJson(FAILED, "enc").isEmpty());
        assertTrue(UserHelper.getMemberDataListFromJson(null, "enc").isEmpty());
    }

    @Test
    public void contactInfoSchemaCarriesGroupHeadersUpToTheFirstVisibleField() {
        // Group g1 gives three fields, and g2, with no fields key, gives none. Field f2, the first
        // visible one, carries the group's name, position and icons with containsSectionHeader
        // true. Its options start with a Select entry that has no value. f3 gets only the group
        // id, position 0 and containsSectionHeader false.
        MemberContactInfoSchema schema = MemberContactInfoSchemaHelper.getMemberContactInfoSchema("{\"source\":\"crm\",\"groups\":["
                + "{\"id\":\"g1\",\"name\":\"Contact\",\"position\":2,\"icon_android\":\"ic\",\"fields\":["
                + "{\"id\":\"f1\",\"visible\":false},{\"id\":\"f2\",\"visible\":true,\"editable\":true,"
                + "\"field_options\":[{\"label\":\"Yes\",\"value\":\"y\"}]},{\"id\":\"f3\",\"visible\":true}]},"
                + "{\"id\":\"g2\",\"name\":\"Empty\"}]}", "11");

        assertEquals("crm", schema.getSource());
        assertEquals("11", schema.getGymId());
        List<Field> fields = schema.getFieldList();
        assertEquals(3, fields.size());
        assertJson("{\"id\":\"f2\",\"name\":\"\",\"fieldType\":\"\",\"fieldDefaultValue\":\"\",\"visible\":true,\"editable\":true,"
                + "\"removable\":false,\"fieldOptions\":[{\"label\":\"Select\"},{\"label\":\"Yes\",\"value\":\"y\"}],"
                + "\"sectionHeaderId\":\"g1\",\"sectionHeaderName\":\"Contact\",\"sectionHeaderPosition\":2,\"sectionHeaderIconIos\":\"\","
                + "\"sectionHeaderIconAndroid\":\"ic\",\"containsSectionHeader\":true,\"containsEditableFields\":false}", fields.get(1));
        assertEquals("g1", fields.get(2).getSectionHeaderId());
        assertJson("{\"id\":\"f3\",\"name\":\"\",\"fieldType\":\"\",\"fieldDefaultValue\":\"\",\"visible\":true,\"editable\":false,"
                + "\"removable\":false,\"sectionHeaderId\":\"g1\",\"sectionHeaderPosition\":0,\"containsSectionHeader\":false,"
                + "\"containsEditableFields\":false}", fields.get(2));

        // No groups key leaves the list null, while an empty groups array gives an empty list.
        MemberContactInfoSchema withoutGroups = MemberContactInfoSchemaHelper.getMemberContactInfoSchema("{\"source\":\"crm\"}", "11");
        assertNull(withoutGroups.getFieldList());
        assertEquals(Collections.emptyList(),
                MemberContactInfoSchemaHelper.getMemberContactInfoSchema("{\"groups\":[]}", "11").getFieldList());
        // A null or malformed body still returns a schema, but without the gym id that was passed
        // in.
        assertNull(MemberContactInfoSchemaHelper.getMemberContactInfoSchema(null, "11").getGymId());
        assertNull(MemberContactInfoSchemaHelper.getMemberContactInfoSchema("bad", "11").getGymId());
    }
}
