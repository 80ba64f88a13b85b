/*
 * Backs PsDatabase with a single popups table in SQLite through Room. createOpenHelper gives Room
 * callbacks that create, drop, validate and open the schema, and each callback passes its event on
 * to any registered RoomDatabase callbacks. getDao builds one PopupDaoImpl on first use and shares
 * it with every caller. clearAllTables empties the table, then checkpoints and vacuums the file.
 */
package org.renrorio.data;

import androidx.room.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.popup.PopupDao;
import app.popup.PopupDaoImpl;

public final class PsDatabase_Impl extends PsDatabase {
   /**
    * Volatile, so a DAO published inside the synchronized block is seen fully built by threads
    * that take the unsynchronized fast path.
    */
   private volatile PopupDao dao;

   @Override
   public PopupDao getDao() {
      // Double-checked locking: once the field is set, the lock is skipped; the second null test
      // inside the lock stops two racing threads from each creating a DAO.
      if (this.dao != null) {
         return this.dao;
      } else {
         synchronized(this) {
            if (this.dao == null) {
               this.dao = new PopupDaoImpl(this);
            }

            return this.dao;
         }
      }
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      Map shadowTablesMap = new HashMap(0);
      Map viewTables = new HashMap(0);
      // Only the popups table is tracked for invalidation, and there are no shadow tables or
      // views, so both maps stay empty.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, "popups");
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The delegate's argument 1 is the schema version; the two hash strings passed after the
      // delegate let Room check that the schema on disk matches this one.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // Every column is NOT NULL and id is the primary key; this statement must stay in step
            // with the expected columns built in onValidateSchema.
            db.execSQL("CREATE TABLE IF NOT EXISTS `popups` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `button_text` TEXT NOT NULL, `trigger_action` TEXT NOT NULL, `trigger_threshold` INTEGER NOT NULL, `trigger_value` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the schema's identity hash so that a later open can compare it with the hash
            // given to RoomOpenHelper.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef2dd76fc8269cc4f8c91f9896f19f04')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // Drops the table first, then tells each registered callback that a destructive
            // migration took place.
            db.execSQL("DROP TABLE IF EXISTS `popups`");
            if (PsDatabase_Impl.this.mCallbacks != null && PsDatabase_Impl.this.mCallbacks.size() > 0) {
               for (RoomDatabase.Callback callback : PsDatabase_Impl.this.mCallbacks) {
                  callback.onDestructiveMigration(db);
               }
            }
         }

         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            if (PsDatabase_Impl.this.mCallbacks != null && PsDatabase_Impl.this.mCallbacks.size() > 0) {
               for (RoomDatabase.Callback callback : PsDatabase_Impl.this.mCallbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // Stores the open connection before the invalidation tracker starts on it and before
            // user callbacks run.
            PsDatabase_Impl.this.mDatabase = db;
            PsDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (PsDatabase_Impl.this.mCallbacks != null && PsDatabase_Impl.this.mCallbacks.size() > 0) {
               for (RoomDatabase.Callback callback : PsDatabase_Impl.this.mCallbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Rebuilds the expected shape of popups column by column: id has primary-key position
            // 1 and the others 0, and all are not-null with no default value.
            HashMap columns = new HashMap(10);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
            columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
            columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
            columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String)null, 1));
            columns.put("button_text", new TableInfo.Column("button_text", "TEXT", true, 0, (String)null, 1));
            columns.put("trigger_action", new TableInfo.Column("trigger_action", "TEXT", true, 0, (String)null, 1));
            columns.put("trigger_threshold", new TableInfo.Column("trigger_threshold", "INTEGER", true, 0, (String)null, 1));
            columns.put("trigger_value", new TableInfo.Column("trigger_value", "INTEGER", true, 0, (String)null, 1));
            columns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, (String)null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("popups", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(db, "popups");
            // Any difference from the table read on disk fails validation with a message that
            // prints both shapes; a match passes with no message.
            return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "popups(org.renrorio.data.popup.PopupEntity).\n Expected:\n" + expected + "\n" + " Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, (String)null);
         }
      }, "ef2dd76fc8269cc4f8c91f9896f19f04", "48cc9e211d73e30c14b021fee9815ac9");
      // Connects the callback to a helper made by the configured factory, under the configured
      // database name.
      SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
      return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
   }

   @Override
   public void clearAllTables() {
      // Stops at once on the main thread, because the delete and the vacuum block.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // The delete runs inside a transaction; if it throws, endTransaction runs without a
         // success mark and rolls the delete back.
         super.beginTransaction();
         db.execSQL("DELETE FROM `popups`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint writes pending pages into the main
         // file, and VACUUM, which cannot run inside a transaction, runs only when no outer
         // transaction is still open.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public List getAutoMigrations(Map autoMigrationSpecs) {
      // No auto-migrations are defined, so the list is empty and no specs are required.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   protected Map getRequiredTypeConverters() {
      Map typeConverters = new HashMap();
      // Asks the DAO implementation which type converters it needs, keyed by the DAO interface.
      typeConverters.put(PopupDao.class, PopupDaoImpl.getRequiredTypes());
      return typeConverters;
   }
}
