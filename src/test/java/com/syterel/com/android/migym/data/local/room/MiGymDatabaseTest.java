/*
 * Checks that MiGymDatabase.getInstance keeps one database per process whose rows outlive closing
 * and reopening. It also provides closeDatabase, which this and other tests call after each test
 * so the next getInstance builds a new instance over the same file.
 */
package com.syterel.com.android.migym.data.local.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.syterel.com.android.migym.data.local.room.entity.ChainFeature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MiGymDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Closes the shared database and forgets it, as a new process would. */
    public static void closeDatabase() throws Exception {
        // Reads the private static field named instance; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field field = MiGymDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MiGymDatabase database = (MiGymDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        // Clearing the field is what lets the next getInstance build a new database; closing alone
        // would leave the closed instance in the field.
        field.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        closeDatabase();
    }

    @Test
    public void oneInstanceOnOneFileThatKeepsItsRowsAcrossReopening() throws Exception {
        MiGymDatabase database = MiGymDatabase.getInstance(context);
        assertSame(database, MiGymDatabase.getInstance(context));
        // The DAO getter must also hand back the same object on each call.
        assertSame(database.userDao(), database.userDao());
        ChainFeature feature = new ChainFeature();
        feature.setFeatureName("LOGIN_ENABLED");
        feature.setFeatureValue("true");
        feature.setGymId("g1");
        database.chainFeatureDao().saveChainFeatureData(Collections.singletonList(feature));
        assertTrue(context.getDatabasePath(MiGymDatabase.DATABASE_NAME).exists());

        // The reopened instance must be a different object, yet it must read the row written
        // through the old one.
        closeDatabase();
        MiGymDatabase reopened = MiGymDatabase.getInstance(context);
        assertNotSame(database, reopened);
        assertEquals("true", reopened.chainFeatureDao().getChainFeatureValue("LOGIN_ENABLED", "g1"));
    }
}
