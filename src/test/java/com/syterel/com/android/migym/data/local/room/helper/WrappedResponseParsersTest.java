/*
 * Checks the helpers that turn the server's wrapped replies into app models: the single sign-on
 * details, the member contact info that is filled into a contact-info schema, the reply that
 * screen receives, and the result of a contact-info delete. Each case feeds a JSON string, or
 * null, to a helper. Most cases then compare the model's Gson tree with an expected JSON tree, so
 * only the fields Gson writes out are checked. A 401 error body is shared between the sign-on and
 * contact-info cases, and both map it to the same title and message.
 */
package com.syterel.com.android.migym.data.local.room.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfo;
import com.syterel.com.android.migym.data.local.room.entity.MemberContactInfoSchema;
import com.syterel.com.android.migym.data.local.room.pojo.Field;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parsers of the wrapped shape {"status_code", "result"} and of the server's error body.
 */
@RunWith(RobolectricTestRunner.class)
public class WrappedResponseParsersTest {

    /**
     * A 401 reply whose error code is mg_invalid_auth_token and whose message exists only under
     * "en". The sign-on and contact-info cases both expect the title "Session Expired" and this
     * English text from it.
     */
    private static final String EXPIRED_TOKEN = "{\"status_code\":\"401\",\"error\":{\"code\":\"mg_invalid_auth_token\","
            + "\"message\":{\"en\":\"Please log in again\"}}}";

    /**
     * Compares JSON trees, so key order does not matter. Fields that Gson leaves out as null must
     * also be left out of the expected text; that is why the null-input case expects only
     * success:false.
     */
    private static void assertJson(String expected, Object actual) {
        assertEquals(JsonParser.parseString(expected), new Gson().toJsonTree(actual));
    }

    /**
     * Builds a new schema on each call, with group g1 holding f1 (visible) and f2 (editable) and
     * group g2 holding f3 (visible). The contact-info assertions index the parsed fields in this
     * order: 0 is f1, 1 is f2 and 2 is f3.
     */
    private static MemberContactInfoSchema schema() {
        return MemberContactInfoSchemaHelper.getMemberContactInfoSchema("{\"groups\":["
                + "{\"id\":\"g1\",\"fields\":[{\"id\":\"f1\",\"visible\":true},{\"id\":\"f2\",\"editable\":true}]},"
                + "{\"id\":\"g2\",\"fields\":[{\"id\":\"f3\",\"visible\":true}]}]}", "11");
    }

    @Test
    public void ssoTokenFromResultOrErrorFromTheErrorBody() {
        // A 200 reply with a result: code and success are set, and token and expired are copied
        // from the result.
        assertJson("{\"code\":\"200\",\"success\":true,\"token\":\"t-1\",\"expired\":\"2026-12-31\"}",
                SingleSignOnHelper.getSingleSignOnDetailsFromJson("{\"status_code\":\"200\",\"result\":{\"token\":\"t-1\",\"expired\":\"2026-12-31\"}}"));
        // A 200 reply without a result is still a success, but token and expired default to empty
        // strings rather than being left out.
        assertJson("{\"code\":\"200\",\"success\":true,\"token\":\"\",\"expired\":\"\"}",
                SingleSignOnHelper.getSingleSignOnDetailsFromJson("{\"status_code\":\"200\"}"));
        // The known auth error turns success off and sets the English message and the fixed title.
        assertJson("{\"code\":\"401\",\"success\":false,\"errorMessage\":\"Please log in again\",\"errorTitle\":\"Session Expired\"}",
                SingleSignOnHelper.getSingleSignOnDetailsFromJson(EXPIRED_TOKEN));
        // A non-200 status whose error code is not the auth code is still reported as a success
        // with empty token fields, so only the recognised error changes success.
        assertJson("{\"code\":\"402\",\"success\":true,\"token\":\"\",\"expired\":\"\"}",
                SingleSignOnHelper.getSingleSignOnDetailsFromJson("{\"status_code\":\"402\",\"error\":{\"code\":\"x\"}}"));
        // With no reply at all, only success:false is set and there is no code.
        assertJson("{\"success\":false}", SingleSignOnHelper.getSingleSignOnDetailsFromJson(null));
    }

    @Test
    public void contactInfoFillsTheSchemaFieldsAndMarksEditableSections() {
        // f1's value is a JSON array and f3's value is a string that only starts with a bracket.
        // f2 gets no value in the reply.
        MemberContactInfo info = MemberContactInfoHelper.getMemberContactInfo("{\"status_code\":\"200\",\"result\":{\"fields\":["
                + "{\"field_id\":\"f1\",\"field_value\":[\"12 High St\",\"Leeds\"]},{\"field_id\":\"f3\",\"field_value\":\"[oops\"}]}}",
                schema(), "enc");

        assertFalse(info.isError());
        assertEquals("enc", info.getEncryptedAuthToken());
        List<Field> fields = info.getFields();
        // Array elements are joined with a blank line between them, so ["12 High St","Leeds"]
        // becomes "12 High St\n\nLeeds".
        assertEquals("12 High St\n\nLeeds", new Gson().toJsonTree(fields.get(0)).getAsJsonObject().get("fieldValue").getAsString());
        // A schema field with no matching reply entry keeps a null value, so Gson omits the key.
        assertNull(new Gson().toJsonTree(fields.get(1)).getAsJsonObject().get("fieldValue"));
        // Text that cannot be read as an array is kept exactly as sent.
        assertEquals("[oops", new Gson().toJsonTree(fields.get(2)).getAsJsonObject().get("fieldValue").getAsString());
        // The f1 entry is flagged because its group g1 holds the editable f2. The f3 entry is not
        // flagged because g2 has no editable field.
        assertTrue(new Gson().toJsonTree(fields.get(0)).getAsJsonObject().get("containsEditableFields").getAsBoolean());
        assertFalse(new Gson().toJsonTree(fields.get(2)).getAsJsonObject().get("containsEditableFields").getAsBoolean());

        // A result without "fields", and a null reply, both leave the field list null rather than
        // empty.
        assertNull(MemberContactInfoHelper.getMemberContactInfo("{\"status_code\":\"200\",\"result\":{}}", schema(), "enc").getFields());
        assertNull(MemberContactInfoHelper.getMemberContactInfo(null, schema(), "enc").getFields());
    }

    @Test
    public void contactInfoErrorsAndTheResponseTheScreenGets() {
        MemberContactInfo error = MemberContactInfoHelper.getMemberContactInfo(EXPIRED_TOKEN, schema(), "enc");

        assertTrue(error.isError());
        assertEquals("Please log in again", error.getErrorMessage());
        assertEquals("Session Expired", error.getErrorTitle());
        // An error model becomes a failure that carries its title and message and does not ask for
        // a schema refresh.
        assertJson("{\"success\":false,\"errorTitle\":\"Session Expired\",\"errorMessage\":\"Please log in again\","
                + "\"shouldRefreshContactInfoSchema\":false}", MemberContactInfoHelper.processTheResponse(error));
        // A model with no error counts as a success and asks the screen to refresh the
        // contact-info schema.
        assertJson("{\"success\":true,\"shouldRefreshContactInfoSchema\":true}",
                MemberContactInfoHelper.processTheResponse(new MemberContactInfo()));
        // A null model gives a failure with no messages and no refresh.
        assertJson("{\"success\":false,\"shouldRefreshContactInfoSchema\":false}", MemberContactInfoHelper.processTheResponse(null));

        // The error code is unknown and the message has no "en" entry, so the delete result falls
        // back to "Error" and "Request Failed".
        List<MemberContactInfo> deleteError = MemberContactInfoHelper.getDeleteMemberContactInfoResult(
                "{\"status_code\":\"403\",\"error\":{\"code\":\"unknown_code\",\"message\":{\"de\":\"Nein\"}}}");
        assertEquals("Error", deleteError.get(0).getErrorMessage());
        assertEquals("Request Failed", deleteError.get(0).getErrorTitle());
        // A success reply and a null reply both give an empty list, so an empty result means no
        // error to show.
        assertTrue(MemberContactInfoHelper.getDeleteMemberContactInfoResult("{\"status_code\":\"200\"}").isEmpty());
        assertTrue(MemberContactInfoHelper.getDeleteMemberContactInfoResult(null).isEmpty());
    }
}
