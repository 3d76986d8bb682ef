// Stands in for the app's backend (see README, "Backend stand-in"); not part of the app.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One gym of the stand-in backend: its seeded content, its events with their remaining spots, and
 * its members with their bookings. Each gym holds its own copy of the seed's gym defaults.
 */
final class GymState {

    static final String BOOKED = "BOOKED";
    static final String WAITLISTED = "WAITLISTED";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] GYM_KEYS = {"result_id", "name", "address", "short_name", "city", "email",
            "facebook_url", "feedback_email_address", "state", "terms_and_conditions", "twitter_url",
            "trial_pass_email_address", "website_url", "zip", "hours", "youtube_url", "tell_a_friend_description",
            "custom_icon_url", "instagram_url"};

    final String id;
    final String chainId;
    final JsonObject info;
    final JsonObject content;
    final ZoneId zone;
    final Map<String, JsonObject> events = new LinkedHashMap<>();
    final List<Member> members = new ArrayList<>();

    /** A member's booking or wait-list entry. */
    static final class Booking {
        final String id;
        final String eventId;
        final String status;

        Booking(String id, String eventId, String status) {
            this.id = id;
            this.eventId = eventId;
            this.status = status;
        }
    }

    /** A member who can log in at this gym. */
    static final class Member {
        final JsonObject data;
        final List<Booking> bookings = new ArrayList<>();

        Member(JsonObject data) {
            this.data = data;
        }

        String get(String key) {
            return str(data, key);
        }

        Booking booking(String bookingId, String status) {
            for (Booking booking : bookings) {
                if (booking.id.equals(bookingId) && booking.status.equals(status)) {
                    return booking;
                }
            }
            return null;
        }

        Booking bookingFor(String eventId) {
            for (Booking booking : bookings) {
                if (booking.eventId.equals(eventId)) {
                    return booking;
                }
            }
            return null;
        }
    }

    GymState(JsonObject info, JsonObject defaults) {
        this.info = info;
        this.id = str(info, "result_id");
        this.chainId = str(info, "chain_id");
        this.content = defaults.deepCopy();
        for (String key : info.keySet()) {
            content.add(key, info.get(key).deepCopy());
        }
        // The app keys these rows by id alone, so each gym's copies get ids of their own.
        for (String list : new String[]{"home_screen_images", "announcements", "notifications"}) {
            for (JsonElement element : content.getAsJsonArray(list)) {
                JsonObject row = element.getAsJsonObject();
                row.addProperty("id", Integer.parseInt(id) * 100 + row.get("id").getAsInt());
            }
        }
        this.zone = ZoneId.of(str(content, "timezone_id"));
        LocalDate today = LocalDate.now(zone);
        for (JsonElement element : content.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            LocalDate day = today.plusDays(event.get("day_offset").getAsLong());
            event.addProperty("start", LocalDateTime.of(day, LocalTime.parse(str(event, "start_time"))).format(DATE_TIME));
            event.addProperty("end", LocalDateTime.of(day, LocalTime.parse(str(event, "end_time"))).format(DATE_TIME));
            events.put(str(event, "event_id"), event);
        }
        for (JsonElement element : content.getAsJsonArray("members")) {
            members.add(new Member(element.getAsJsonObject()));
        }
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The gym as B-remote 6b shapes it, with its chain. */
    JsonObject gymJson(String chainName) {
        JsonObject gym = new JsonObject();
        for (String key : GYM_KEYS) {
            gym.addProperty(key, str(content, key));
        }
        gym.addProperty("latitude", info.get("latitude").getAsDouble());
        gym.addProperty("longitude", info.get("longitude").getAsDouble());
        gym.add("chain", chainJson(chainName));
        return gym;
    }

    JsonObject chainJson(String chainName) {
        JsonObject chain = new JsonObject();
        chain.addProperty("chain_id", chainId);
        chain.addProperty("chain_name", chainName);
        return chain;
    }

    Member member(String userName) {
        for (Member member : members) {
            if (member.get("user_name").equalsIgnoreCase(userName)) {
                return member;
            }
        }
        return null;
    }

    int waitListCount(String eventId) {
        int count = 0;
        for (Member member : members) {
            Booking booking = member.bookingFor(eventId);
            if (booking != null && booking.status.equals(WAITLISTED)) {
                count++;
            }
        }
        return count;
    }

    /** An event of the schedule list. */
    JsonObject eventListJson(JsonObject event) {
        LocalDateTime start = LocalDateTime.parse(str(event, "start"), DATE_TIME);
        LocalDateTime end = LocalDateTime.parse(str(event, "end"), DATE_TIME);
        JsonObject json = new JsonObject();
        json.addProperty("event_id", str(event, "event_id"));
        json.addProperty("gym_id", id);
        for (String key : new String[]{"title", "category", "instructor_name", "instructor_description", "event_description"}) {
            json.addProperty(key, str(event, key));
        }
        json.addProperty("start_date", start.format(DATE));
        json.addProperty("start_time", start.format(TIME));
        json.addProperty("timezone_id", zone.getId());
        json.addProperty("end_date", end.format(DATE));
        json.addProperty("end_time", end.format(TIME));
        json.addProperty("slots_available", str(event, "slots_available"));
        json.addProperty("slots_total", str(event, "slots_total"));
        return json;
    }

    /** One class's booking details; the booking status is the given member's, if any. */
    JsonObject eventDetailsJson(JsonObject event, Member member) {
        LocalDateTime start = LocalDateTime.parse(str(event, "start"), DATE_TIME);
        LocalDateTime now = LocalDateTime.now(zone);
        Booking booking = member == null ? null : member.bookingFor(str(event, "event_id"));
        JsonObject json = new JsonObject();
        json.addProperty("status_code", "SUCCESS");
        json.addProperty("class_name", str(event, "title"));
        for (String key : new String[]{"instructor_name", "instructor_description", "instructor_picture_url",
                "resource_name", "category", "sub_category", "reserve_url", "more_info_url"}) {
            json.addProperty(key, str(event, key));
        }
        json.addProperty("cms_event_id", str(event, "event_id"));
        json.addProperty("description", str(event, "event_description"));
        json.addProperty("gym_result_id", id);
        json.addProperty("slots_available", event.get("slots_available").getAsInt());
        json.addProperty("slots_total", event.get("slots_total").getAsInt());
        json.addProperty("bookable_start_date", start.minusDays(7).format(DATE_TIME));
        json.addProperty("bookable_end_date", start.format(DATE_TIME));
        json.addProperty("timezone_short", start.atZone(zone).format(DateTimeFormatter.ofPattern("zzz", Locale.US)));
        json.addProperty("timezone_id", zone.getId());
        json.addProperty("price", event.get("price").getAsNumber());
        json.addProperty("is_cancellable", true);
        json.addProperty("booking_status", booking == null ? "" : booking.status);
        json.addProperty("booking_id", booking == null ? "" : booking.id);
        json.addProperty("cancellable_end_date", start.minusHours(2).format(DATE_TIME));
        json.addProperty("start_date", str(event, "start"));
        json.addProperty("end_date", str(event, "end"));
        json.addProperty("bookable", now.isBefore(start));
        return json;
    }

    /** The member's profile as B-remote 6e shapes it. */
    static JsonObject profileJson(Member member) {
        JsonObject json = new JsonObject();
        json.addProperty("active", member.data.get("active").getAsBoolean());
        for (String key : new String[]{"first_name", "last_name", "gender", "date_of_birth", "member_number",
                "member_type", "member_status"}) {
            json.addProperty(key, member.get(key));
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("photo_url", member.get("photo_url"));
        json.add("photo", photo);
        JsonArray emails = new JsonArray();
        emails.add(member.get("user_name"));
        json.add("emails", emails);
        JsonObject source = new JsonObject();
        source.addProperty("membership_number", member.get("membership_number"));
        source.addProperty("membership_number_type", member.get("membership_number_type"));
        json.add("source_properties", source);
        return json;
    }

    /** The member's contact details as field id and value pairs (B-remote 6g). */
    static JsonArray contactFieldsJson(Member member) {
        JsonArray fields = new JsonArray();
        for (String key : new String[]{"first_name", "last_name", "gender"}) {
            fields.add(field(key, member.data.get(key)));
        }
        fields.add(field("email", member.data.get("user_name")));
        JsonObject contact = member.data.getAsJsonObject("contact_info");
        for (String key : contact.keySet()) {
            fields.add(field(key, contact.get(key)));
        }
        return fields;
    }

    private static JsonObject field(String id, JsonElement value) {
        JsonObject field = new JsonObject();
        field.addProperty("field_id", id);
        field.add("field_value", value.deepCopy());
        return field;
    }
}
