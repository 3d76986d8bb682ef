/*
 * Declares the app's single Room database and the ten data access objects reached through it.
 * getInstance builds the database lazily with double-checked locking on the class, so every caller
 * in the process shares one object and one open file. The DAO getters are then called on that
 * object, whose concrete class implements them.
 */
package com.syterel.com.android.migym.data.local.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syterel.com.android.migym.data.local.room.dao.ChainFeatureDao;
import com.syterel.com.android.migym.data.local.room.dao.FreeTrialPassDao;
import com.syterel.com.android.migym.data.local.room.dao.GymContactNumbersDao;
import com.syterel.com.android.migym.data.local.room.dao.HomeScreenImageDao;
import com.syterel.com.android.migym.data.local.room.dao.MemberContactInfoDao;
import com.syterel.com.android.migym.data.local.room.dao.NotificationDao;
import com.syterel.com.android.migym.data.local.room.dao.PromotionDao;
import com.syterel.com.android.migym.data.local.room.dao.UserDao;
import com.syterel.com.android.migym.data.local.room.dao.GymDao;
import com.syterel.com.android.migym.data.local.room.dao.MemberContactInfoSchemaDao;

/**
 * The app's Room database: one file, {@value #DATABASE_NAME}, opened once per process through
 * {@link #getInstance(Context)}. Room loads the hand-written MiGymDatabase_Impl beside this class.
 * Queries run on the calling thread, the main thread included.
 */
public abstract class MiGymDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "migym.db";

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built database and
     * never a partly constructed one.
     */
    private static volatile MiGymDatabase instance;

    public static MiGymDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MiGymDatabase.class) {
                if (instance == null) {
                    // Passing the application context means the database holds that context and
                    // not an activity passed in by a caller. allowMainThreadQueries turns off
                    // Room's main-thread check.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MiGymDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ChainFeatureDao chainFeatureDao();

    public abstract FreeTrialPassDao freeTrialPassDao();

    public abstract GymContactNumbersDao gymContactNumbersDao();

    public abstract HomeScreenImageDao homeScreenImageDao();

    public abstract MemberContactInfoDao memberContactInfoDao();

    public abstract NotificationDao notificationDao();

    public abstract PromotionDao promotionDao();

    public abstract UserDao userDao();

    public abstract GymDao gymDao();

    public abstract MemberContactInfoSchemaDao memberContactInfoSchemaDao();
}
