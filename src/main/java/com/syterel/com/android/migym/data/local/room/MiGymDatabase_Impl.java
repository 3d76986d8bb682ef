/*
 * Supplies the concrete database behind MiGymDatabase. Room calls createOpenHelper when the
 * database is built, and the helper's delegate creates the eleven tables on first open, drops them
 * on a destructive migration, and points the database at the opened file.
 * createInvalidationTracker lists the same tables for change tracking, and
 * getRequiredTypeConverters reports which converters each DAO needs. Each DAO getter creates its
 * implementation on the first call, handing it this database, and returns that same object
 * afterwards.
 */
package com.syterel.com.android.migym.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
import com.syterel.com.android.migym.data.local.room.dao.ChainFeatureDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.FreeTrialPassDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.GymContactNumbersDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.HomeScreenImageDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.MemberContactInfoDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.NotificationDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.PromotionDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.UserDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.GymDao_Impl;
import com.syterel.com.android.migym.data.local.room.dao.MemberContactInfoSchemaDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written by hand in the form Room generates (room-compiler is not run, since it would generate the
 * DAO _Impl files a second time). It creates the tables at version 1 and hands out one instance
 * of each DAO. The schema is not validated against the table definitions on open; a change to a
 * table must change IDENTITY_HASH, which Room checks against the one stored in the file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MiGymDatabase_Impl extends MiGymDatabase {
  // createAllTables stores this in room_master_table, and it is passed to RoomOpenHelper as both
  // the identity hash and the legacy hash, so a file carrying either value opens.
  private static final String IDENTITY_HASH = "5c1f0a7d2e6b4398a1d07e3f9b2c6a41";

  // One slot per DAO, filled on first use by its getter and never cleared. Volatile so that the
  // unlocked first read in a getter sees a completely constructed DAO.
  private volatile ChainFeatureDao _chainFeatureDao;

  private volatile FreeTrialPassDao _freeTrialPassDao;

  private volatile GymContactNumbersDao _gymContactNumbersDao;

  private volatile HomeScreenImageDao _homeScreenImageDao;

  private volatile MemberContactInfoDao _memberContactInfoDao;

  private volatile NotificationDao _notificationDao;

  private volatile PromotionDao _promotionDao;

  private volatile UserDao _userDao;

  private volatile GymDao _gymDao;

  private volatile MemberContactInfoSchemaDao _memberContactInfoSchemaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1. For a new, empty file RoomOpenHelper calls
    // createAllTables and then onCreate, and it calls onOpen on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Composite key: one row per feature name per gym, so the same feature can hold a
        // different value in each gym.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chain_feature` (`feature_name` TEXT NOT NULL, `feature_value` TEXT, `gym_id` TEXT NOT NULL, PRIMARY KEY(`feature_name`, `gym_id`))");
        // Keyed by id together with gym_id, so the same id may appear once for each gym.
        db.execSQL("CREATE TABLE IF NOT EXISTS `free_trial_pass` (`id` INTEGER NOT NULL, `gym_id` TEXT NOT NULL, `name_of_user` TEXT, `phone_number_of_user` TEXT, `location_of_gym` TEXT, `free_pass_requested_date` TEXT, PRIMARY KEY(`id`, `gym_id`))");
        // Keyed by gym and number, so a gym may list several numbers but each number only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `phone` (`gym_id` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `department_name` TEXT, `extension` TEXT, PRIMARY KEY(`gym_id`, `phone_number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_screen_image` (`id` INTEGER NOT NULL, `gym_id` TEXT, `chain_id` TEXT, `valid_to` INTEGER NOT NULL, `valid_from` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `member_contact_info` (`encrypted_auth_token` TEXT NOT NULL, `fields` TEXT, PRIMARY KEY(`encrypted_auth_token`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `gym_id` TEXT, `chain_id` TEXT, `send_date` TEXT, `message` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion` (`id` INTEGER NOT NULL, `gym_id` TEXT, `end_date` INTEGER NOT NULL, `social_share_url` TEXT, `start_date` INTEGER NOT NULL, `text` TEXT, `url` TEXT, `target` TEXT, PRIMARY KEY(`id`))");
        // Keyed by encrypted_auth_token alone, so at most one user row exists per token.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`encrypted_auth_token` TEXT NOT NULL, `active` INTEGER, `first_name` TEXT, `last_name` TEXT, `emails` TEXT, `gender` TEXT, `date_of_birth` TEXT, `photo_url` TEXT, `membership_number` TEXT, `membership_type` TEXT, `member_status` TEXT, `membership_number_type` TEXT, PRIMARY KEY(`encrypted_auth_token`))");
        // gym and chain_gym have identical columns, so GymDao_Impl fills both from one Gym binder
        // and reads both with one row reader. A column added to one table must also be added to
        // the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gym` (`id` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `email` TEXT, `facebook_url` TEXT, `feedback_email_address` TEXT, `terms_and_conditions` TEXT, `twitter_url` TEXT, `trial_pass_email_address` TEXT, `website_url` TEXT, `hours` TEXT, `youtube_url` TEXT, `tell_a_friend_description` TEXT, `custom_icon_url` TEXT, `instagram_url` TEXT, `chain_id` TEXT, `chain_name` TEXT, `distance` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chain_gym` (`id` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `address` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `email` TEXT, `facebook_url` TEXT, `feedback_email_address` TEXT, `terms_and_conditions` TEXT, `twitter_url` TEXT, `trial_pass_email_address` TEXT, `website_url` TEXT, `hours` TEXT, `youtube_url` TEXT, `tell_a_friend_description` TEXT, `custom_icon_url` TEXT, `instagram_url` TEXT, `chain_id` TEXT, `chain_name` TEXT, `distance` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `member_contact_info_schema` (`gym_id` TEXT NOT NULL, `source` TEXT, `field_list` TEXT, PRIMARY KEY(`gym_id`))");
        // Room's bookkeeping table. It must be created in this same step, since RoomOpenHelper
        // reads the identity hash from it on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, even when createAllTables runs again
        // after a destructive migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops every table that createAllTables makes, so the two lists must change together.
        // room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `chain_feature`");
        db.execSQL("DROP TABLE IF EXISTS `free_trial_pass`");
        db.execSQL("DROP TABLE IF EXISTS `phone`");
        db.execSQL("DROP TABLE IF EXISTS `home_screen_image`");
        db.execSQL("DROP TABLE IF EXISTS `member_contact_info`");
        db.execSQL("DROP TABLE IF EXISTS `notification`");
        db.execSQL("DROP TABLE IF EXISTS `promotion`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `gym`");
        db.execSQL("DROP TABLE IF EXISTS `chain_gym`");
        db.execSQL("DROP TABLE IF EXISTS `member_contact_info_schema`");
        // The field is copied to a local before the null check so the loop works on one list.
        // Registered callbacks learn that all data was discarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs once, right after createAllTables on a new file, so callbacks registered here see
        // the tables freshly created and empty.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Set first so that callbacks running in onOpen can already query through this database
        // object.
        mDatabase = db;
        // Prepares this connection for the change tracking that the InvalidationTracker from
        // createInvalidationTracker relies on.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Always reports the schema as valid. A file whose tables differ from createAllTables
        // therefore opens without error as long as its identity hash matches.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from config.name, which is the DATABASE_NAME given to the builder. The
    // callback above receives the create, open and drop events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set in the configuration builds the helper that owns the SQLite connection.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables made in createAllTables, since observers can only be
    // registered for tables listed here.
    return new InvalidationTracker(this, "chain_feature", "free_trial_pass", "phone", "home_screen_image", "member_contact_info", "notification", "promotion", "user", "gym", "chain_gym", "member_contact_info_schema");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread assertion returns early when main-thread queries are allowed, which
    // getInstance allows.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction. Either every table is emptied, or, if one statement
      // throws, none is.
      super.beginTransaction();
      // No foreign keys are declared, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `chain_feature`");
      _db.execSQL("DELETE FROM `free_trial_pass`");
      _db.execSQL("DELETE FROM `phone`");
      _db.execSQL("DELETE FROM `home_screen_image`");
      _db.execSQL("DELETE FROM `member_contact_info`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `promotion`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `gym`");
      _db.execSQL("DELETE FROM `chain_gym`");
      _db.execSQL("DELETE FROM `member_contact_info_schema`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction must end before the checkpoint and VACUUM, because neither can shrink the
      // file while it is open.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open. In that case the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports through
    // getRequiredConverters. A new DAO needs an entry here as well as a getter below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChainFeatureDao.class, ChainFeatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FreeTrialPassDao.class, FreeTrialPassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GymContactNumbersDao.class, GymContactNumbersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeScreenImageDao.class, HomeScreenImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberContactInfoDao.class, MemberContactInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionDao.class, PromotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GymDao.class, GymDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberContactInfoSchemaDao.class, MemberContactInfoSchemaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The fast path reads the volatile field without locking. On a miss it locks this database and
  // checks again, so two threads racing here still get the same ChainFeatureDao_Impl.
  @Override
  public ChainFeatureDao chainFeatureDao() {
    if (_chainFeatureDao != null) {
      return _chainFeatureDao;
    } else {
      synchronized(this) {
        if(_chainFeatureDao == null) {
          _chainFeatureDao = new ChainFeatureDao_Impl(this);
        }
        return _chainFeatureDao;
      }
    }
  }

  @Override
  public FreeTrialPassDao freeTrialPassDao() {
    if (_freeTrialPassDao != null) {
      return _freeTrialPassDao;
    } else {
      synchronized(this) {
        if(_freeTrialPassDao == null) {
          _freeTrialPassDao = new FreeTrialPassDao_Impl(this);
        }
        return _freeTrialPassDao;
      }
    }
  }

  @Override
  public GymContactNumbersDao gymContactNumbersDao() {
    if (_gymContactNumbersDao != null) {
      return _gymContactNumbersDao;
    } else {
      synchronized(this) {
        if(_gymContactNumbersDao == null) {
          _gymContactNumbersDao = new GymContactNumbersDao_Impl(this);
        }
        return _gymContactNumbersDao;
      }
    }
  }

  @Override
  public HomeScreenImageDao homeScreenImageDao() {
    if (_homeScreenImageDao != null) {
      return _homeScreenImageDao;
    } else {
      synchronized(this) {
        if(_homeScreenImageDao == null) {
          _homeScreenImageDao = new HomeScreenImageDao_Impl(this);
        }
        return _homeScreenImageDao;
      }
    }
  }

  @Override
  public MemberContactInfoDao memberContactInfoDao() {
    if (_memberContactInfoDao != null) {
      return _memberContactInfoDao;
    } else {
      synchronized(this) {
        if(_memberContactInfoDao == null) {
          _memberContactInfoDao = new MemberContactInfoDao_Impl(this);
        }
        return _memberContactInfoDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public PromotionDao promotionDao() {
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public GymDao gymDao() {
    if (_gymDao != null) {
      return _gymDao;
    } else {
      synchronized(this) {
        if(_gymDao == null) {
          _gymDao = new GymDao_Impl(this);
        }
        return _gymDao;
      }
    }
  }

  // Like the other nine getters, this one locks this database object. Because the lock is shared,
  // creating one DAO briefly blocks the first call to any other getter.
  @Override
  public MemberContactInfoSchemaDao memberContactInfoSchemaDao() {
    if (_memberContactInfoSchemaDao != null) {
      return _memberContactInfoSchemaDao;
    } else {
      synchronized(this) {
        if(_memberContactInfoSchemaDao == null) {
          _memberContactInfoSchemaDao = new MemberContactInfoSchemaDao_Impl(this);
        }
        return _memberContactInfoSchemaDao;
      }
    }
  }
}
