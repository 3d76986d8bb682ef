package com.syterel.com.android.migym.util.app.datetime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.injection.Injection;
import com.syterel.com.android.migym.ui.schedules.service.AddEventToCalendarService;
import com.syterel.com.android.migym.util.app.device.DeviceHelper;
import com.syterel.com.android.migym.util.serviceproviders.logs.LogUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens the device calendar's event editor prefilled from an Event, then reports the same event to
 * the server. Failures are logged and never rethrown to the caller.
 */
public class CalenderEvents {

    private static final String TYPE_EVENT = "vnd.android.cursor.item/event";
    private static final String HAS_ALARM = "hasAlarm";
    private final Context currentContext;
    private final Activity activity;

    public CalenderEvents(Context currentContext) {
        this.currentContext = currentContext;
        // The cast means the context must be an Activity. Any other Context throws
        // ClassCastException here, and that is not caught.
        this.activity = (Activity) currentContext;
    }

    /**
     * Add the event to the calendar using intent.
     *
     * @param startTimeMillis the start time of the event
     * @param endTimeMillis   the end time of the event
     * @param timeZoneId      the timezone id of the event
     * @param eventModel      the event model
     * @param description     the description of the event
     * @param gym             the gym of the class
     */
    private void addEventToCalendarUsingIntent(long startTimeMillis, long endTimeMillis,
                                               String timeZoneId, Event eventModel, String description,
                                               Gym gym) {
        // ACTION_EDIT with the event MIME type opens an editor for the user to confirm. Nothing is
        // written to the calendar by this call itself.
        Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
        calendarIntent.setType(TYPE_EVENT)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, timeZoneId)
                .putExtra(CalendarContract.Events.ALLOWED_REMINDERS, 1)
                .putExtra(CalendarContract.Reminders.MINUTES, 60)
                .putExtra(CalendarContract.Events.TITLE, eventModel.getTitle() + " @ " + gym.getName())
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, gym.getAddress())
                .putExtra(HAS_ALARM, 1);
        // The result comes back to the activity's onActivityResult under request code 110.
        activity.startActivityForResult(calendarIntent, 110);

    }

    /**
     * Add event to the server.
     *
     * @param eventModel the event model
     */
    private void addEventsToServer(Event eventModel, Context context) {
        AddEventToCalendarService services = new AddEventToCalendarService(context);
        // Clears any observers on this service before the request is sent.
        if (services.countObservers() > 0) {
            services.deleteObservers();
        }
        // This runs as soon as the editor is launched, whether or not the user saves the event
        // there.
        services.addEventToCalendar(eventModel.getGymId(), DeviceHelper.getDeviceId(context),
                eventModel.getTitle(), eventModel.getCategory(), eventModel.getInstructorName(),
                eventModel.getStartDate(), eventModel.getStartTime());
    }

    /**
     * The entry method for all the events which needs to be added to calendar.
     *
     * @param eventModel the event model containing the properties of the event.
     */
    private void addToCalendar(Event eventModel, boolean isReservation) {

        if (isReservation) {
            reservationClassAddedToCalendar(eventModel);
        } else {
            classAddedToCalendar(eventModel);
        }
    }

    /**
     * Add class to calendar, using the timezone of the event.
     *
     * @param eventModel The event model containing the properties of the event.
     */
    private void classAddedToCalendar(Event eventModel) {
        try {
            // If no gym is found, gym.getName() throws when the intent is built. The catch then
            // skips both the calendar and the server steps.
            Gym gym = Injection.provideMiGymRepository(currentContext).getSelectedGymFromDb(eventModel.getGymId());
            String timeZoneId = eventModel.getTimezoneId();
            Date eventStart = TimeZoneConverter.getConvertedDateBasedOnGymTimezone(timeZoneId, eventModel.getStartDateInDb());
            Date eventEnd = TimeZoneConverter.getConvertedDateBasedOnGymTimezone(timeZoneId, eventModel.getEndDateInDb());

            // Each section ends with a blank line except the last, so sections stay separated
            // whichever ones are present.
            String description = "";
            // The instructor name must be non-null. An empty name is skipped. The two descriptions
            // are checked only for null, so an empty one still adds its label.
            if (!eventModel.getInstructorName().isEmpty()) {
                description += "Instructor Name: " + eventModel.getInstructorName() + "\n\n";
            }
            if (eventModel.getEventDescription() != null) {
                description += "Class Description: " + eventModel.getEventDescription() + "\n\n";
            }
            if (eventModel.getInstructorDescription() != null) {
                description += "Instructor Description: " + eventModel.getInstructorDescription();
            }

            addEventToCalendarUsingIntent(eventStart.getTime(), eventEnd.getTime(), timeZoneId, eventModel,
                    description, gym);
            /*Add event to the server.*/
            addEventsToServer(eventModel, currentContext);

        } catch (Exception e) {
            // Any failure is only logged. No calendar entry and no server call happen after it.
            LogUtil.d("Exception", ""+e);
        }
    }

    /**
     * Add reservation class to calendar, inserting the year of the class's next date into the
     * stored dates.
     *
     * @param eventModel The event model containing the properties of the event.
     */
    private void reservationClassAddedToCalendar(Event eventModel) {
        try {
            Gym gym = Injection.provideMiGymRepository(currentContext).getSelectedGymFromDb(eventModel.getGymId());
            String timeZoneId = eventModel.getTimezoneId();
            String startTime = eventModel.getStartDateInDb();
            // Four space-separated tokens "A B C D" become "A B/<year> C D". Tokens after the
            // fourth are dropped.
            String[] startTimeArray = startTime.split(" ");
            String endTime = eventModel.getEndDateInDb();
            String[] endTimeArray = endTime.split(" ");
            String startDate;
            String endDate;

            Calendar calendar = Calendar.getInstance();
            // The stored dates carry no year. A class in a month before the current one is held
            // next year, so one in January that is booked in December goes into the next year.
            int year = calendar.get(Calendar.YEAR);
            if (startTimeArray.length > 3) {
                if (Integer.parseInt(startTimeArray[1].split("/")[0]) < calendar.get(Calendar.MONTH) + 1) {
                    year++;
                }
                startDate = startTimeArray[0] + " " + startTimeArray[1] + "/" + year + " " + startTimeArray[2] + " " + startTimeArray[3];
                // Only the start token count is checked. An end string with fewer than four tokens
                // throws here and is caught below.
                endDate = endTimeArray[0] + " " + endTimeArray[1] + "/" + year + " " + endTimeArray[2] + " " + endTimeArray[3];
            } else {
                // With three or fewer tokens, both stored strings are passed on unchanged.
                startDate = eventModel.getStartDateInDb();
                endDate = eventModel.getEndDateInDb();
            }
            Date eventStart = TimeZoneConverter.getConvertedDateBasedOnGymTimezone(timeZoneId, startDate);
            Date eventEnd = TimeZoneConverter.getConvertedDateBasedOnGymTimezone(timeZoneId, endDate);

            String description = "";
            if (!eventModel.getInstructorName().isEmpty()) {
                description += "Instructor Name: " + eventModel.getInstructorName() + "\n\n";
            }
            if (eventModel.getEventDescription() != null) {
                description += "Class Description: " + eventModel.getEventDescription() + "\n\n";
            }
            if (eventModel.getInstructorDescription() != null) {
                description += "Instructor Description: " + eventModel.getInstructorDescription();
            }

            addEventToCalendarUsingIntent(eventStart.getTime(), eventEnd.getTime(), timeZoneId, eventModel,
                    description, gym);
            /*Add event to the server.*/
            addEventsToServer(eventModel, currentContext);

        } catch (Exception e) {
            LogUtil.d("Exception", ""+e);
        }
    }
    
    /**
     * Public entry point. The inner methods already catch their own exceptions, so this mainly
     * guards the dispatch.
     */
    public void addToCalender(Event eventModel, boolean isReservation) {
        try {
            addToCalendar(eventModel, isReservation);
        } catch (Exception ex){
            LogUtil.d(CalenderEvents.class, "Exception CalenderEvents addToCalender: " + ex);
        }
    }
}
