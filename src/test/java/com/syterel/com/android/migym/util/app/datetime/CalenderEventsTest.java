/*
 * Checks that CalenderEvents gives a reservation the right year when its stored start and end
 * strings hold only a weekday, a month and day, and a time. A gym is saved first, and an Event for
 * that gym is built for a day eleven months ahead. addToCalender is then called from a plain
 * activity, and the begin time of the intent it starts is read back.
 */
package com.syterel.com.android.migym.util.app.datetime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.CalendarContract;

import com.syterel.com.android.migym.data.local.room.MiGymDatabaseTest;
import com.syterel.com.android.migym.data.local.room.entity.Event;
import com.syterel.com.android.migym.data.local.room.entity.Gym;
import com.syterel.com.android.migym.data.repository.injection.Injection;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A reservation's stored dates carry no year; the calendar gets the year of the class.
 */
@RunWith(RobolectricTestRunner.class)
public class CalenderEventsTest {

    @After
    public void tearDown() throws Exception {
        MiGymDatabaseTest.closeDatabase();
    }

    @Test
    public void aReservationInAMonthBeforeTheCurrentOneIsHeldNextYear() {
        Context context = RuntimeEnvironment.getApplication();
        Gym gym = new Gym();
        gym.setId("1001");
        gym.setName("Sample Fitness Midtown");
        gym.setChainId("101");
        // The gym is saved first because the event below refers to gym id 1001.
        Injection.provideMiGymRepository(context).saveCurrentGymDataToDb(gym);
        // Eleven months ahead is the month before the current one.
        Calendar classDay = Calendar.getInstance(Locale.US);
        // For example, in March this lands in February of next year: a month earlier than the
        // current one, which must be read as next year.
        classDay.add(Calendar.MONTH, 11);
        Event event = new Event();
        event.setGymId("1001");
        // The default zone is used so that the begin time is read in the same zone as
        // Calendar.getInstance below.
        event.setTimezoneId(TimeZone.getDefault().getID());
        event.setTitle("HIIT Circuit");
        event.setInstructorName("");
        // %ta gives the short weekday, and %<tm/%<td reuse the same calendar for a two-digit month
        // and day, followed by a fixed time. No year is written.
        event.setStartDateInDb(String.format(Locale.US, "%ta %<tm/%<td 06:30 PM", classDay));
        event.setEndDateInDb(String.format(Locale.US, "%ta %<tm/%<td 07:30 PM", classDay));
        // A bare activity is enough, because only the intent it is asked to start is read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new CalenderEvents(activity).addToCalender(event, true);

        Calendar begin = Calendar.getInstance();
        // A default of 0 is used when the extra is missing, and that would fail the year check
        // below.
        begin.setTimeInMillis(shadowOf(activity).getNextStartedActivity().getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Year and day of year must both match the class day, so the year was derived and the date
        // did not shift.
        assertEquals(classDay.get(Calendar.YEAR), begin.get(Calendar.YEAR));
        assertEquals(classDay.get(Calendar.DAY_OF_YEAR), begin.get(Calendar.DAY_OF_YEAR));
    }
}
