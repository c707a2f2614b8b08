/*
 * Creates and manages the SQLite database behind AppDatabase, which has three tables: Episode,
 * Radio and Category. createOpenHelper gives a RoomOpenHelper a delegate that builds or drops the
 * schema, passes create and open events to registered callbacks, and checks after a migration that
 * each table matches the expected layout. When the database opens, the delegate stores it and
 * starts the invalidation tracker, which watches the same three tables named in
 * createInvalidationTracker. clearAllTables empties every table in one transaction and then
 * compacts the file. quranDao lazily builds one shared DAO bound to this database.
 */
package com.valrinix.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valrinix.data.db.dao.QuranDao;
import com.valrinix.data.db.dao.QuranDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unlocked first null check in quranDao sees a fully built instance written
  // by another thread; the field is only assigned inside the synchronized block.
  private volatile QuranDao quranDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper gets schema version 1 and two hash strings to check the database on open; the
    // first hash must match the one written into room_master_table by createAllTables below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In Episode the primary key id is a nullable INTEGER, and isDownloading is the only NOT
        // NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Episode` (`id` INTEGER, `isDownloading` INTEGER NOT NULL, `userId` INTEGER, `radioId` INTEGER, `name` TEXT, `arName` TEXT, `size` INTEGER, `order` INTEGER, `fileName` TEXT, `url` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // In Radio the key is position, declared AUTOINCREMENT, not id; id is NOT NULL but has no
        // unique constraint, so the schema accepts duplicate id values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Radio` (`id` INTEGER NOT NULL, `priority` INTEGER, `name` TEXT, `userId` TEXT, `categoryId` INTEGER, `lang` INTEGER, `visible` INTEGER, `streamingLanguage` INTEGER, `userName` TEXT, `password` TEXT, `status` TEXT, `featured` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `featuredDay` INTEGER, `featuredTimeFrom` TEXT, `featuredTimeTo` TEXT, `featuredDateFrom` TEXT, `featuredDateTo` TEXT, `featuredImage` TEXT, `sponsor` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `modifyAt` TEXT, `img` TEXT, `title` TEXT, `subTitle` TEXT, `url` TEXT, `episodesCount` INTEGER, `position` INTEGER PRIMARY KEY AUTOINCREMENT, `isFavorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table keeps a single row with id 42, and INSERT OR REPLACE keeps it at one
        // row if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1bb52f3e76e85c48f15d7c1ee50b3fe4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three app tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `Episode`");
        _db.execSQL("DROP TABLE IF EXISTS `Radio`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is checked for null because it may not be set when no callbacks were
        // registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker setup and the callbacks, so both see the newly
        // opened connection.
        mDatabase = _db;
        // Sets up the tracker on this connection so writes to Episode, Radio and Category are
        // reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is built as (name, type, notNull, primary key position). For Episode, only
        // id has position 1 and it is nullable; every other column has position 0.
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(12);
        _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsEpisode.put("isDownloading", new TableInfo.Column("isDownloading", "INTEGER", true, 0));
        _columnsEpisode.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsEpisode.put("radioId", new TableInfo.Column("radioId", "INTEGER", false, 0));
        _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEpisode.put("arName", new TableInfo.Column("arName", "TEXT", false, 0));
        _columnsEpisode.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsEpisode.put("order", new TableInfo.Column("order", "INTEGER", false, 0));
        _columnsEpisode.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
        _columnsEpisode.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsEpisode.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsEpisode.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("Episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        // TableInfo.read loads the live schema of the table. equals compares columns, foreign keys
        // and indices, so a missing column or a changed NOT NULL flag throws and stops the open.
        final TableInfo _existingEpisode = TableInfo.read(_db, "Episode");
        if (!_infoEpisode.equals(_existingEpisode)) {
          throw new IllegalStateException("Migration didn't properly handle Episode(com.valrinix.data.db.entity.Episode).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // The capacity of 30 matches the 30 Radio columns put below.
        final HashMap<String, TableInfo.Column> _columnsRadio = new HashMap<String, TableInfo.Column>(30);
        _columnsRadio.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsRadio.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0));
        _columnsRadio.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsRadio.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsRadio.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0));
        _columnsRadio.put("lang", new TableInfo.Column("lang", "INTEGER", false, 0));
        _columnsRadio.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0));
        _columnsRadio.put("streamingLanguage", new TableInfo.Column("streamingLanguage", "INTEGER", false, 0));
        _columnsRadio.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsRadio.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsRadio.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsRadio.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        _columnsRadio.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
        _columnsRadio.put("featuredDay", new TableInfo.Column("featuredDay", "INTEGER", false, 0));
        _columnsRadio.put("featuredTimeFrom", new TableInfo.Column("featuredTimeFrom", "TEXT", false, 0));
        _columnsRadio.put("featuredTimeTo", new TableInfo.Column("featuredTimeTo", "TEXT", false, 0));
        _columnsRadio.put("featuredDateFrom", new TableInfo.Column("featuredDateFrom", "TEXT", false, 0));
        _columnsRadio.put("featuredDateTo", new TableInfo.Column("featuredDateTo", "TEXT", false, 0));
        _columnsRadio.put("featuredImage", new TableInfo.Column("featuredImage", "TEXT", false, 0));
        _columnsRadio.put("sponsor", new TableInfo.Column("sponsor", "TEXT", false, 0));
        _columnsRadio.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsRadio.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsRadio.put("modifyAt", new TableInfo.Column("modifyAt", "TEXT", false, 0));
        _columnsRadio.put("img", new TableInfo.Column("img", "TEXT", false, 0));
        _columnsRadio.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsRadio.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0));
        _columnsRadio.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsRadio.put("episodesCount", new TableInfo.Column("episodesCount", "INTEGER", false, 0));
        // The expected info gives position key position 1 and no NOT NULL flag, which matches its
        // INTEGER PRIMARY KEY AUTOINCREMENT declaration in createAllTables.
        _columnsRadio.put("position", new TableInfo.Column("position", "INTEGER", false, 1));
        _columnsRadio.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRadio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRadio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRadio = new TableInfo("Radio", _columnsRadio, _foreignKeysRadio, _indicesRadio);
        final TableInfo _existingRadio = TableInfo.read(_db, "Radio");
        if (!_infoRadio.equals(_existingRadio)) {
          throw new IllegalStateException("Migration didn't properly handle Radio(com.valrinix.data.db.entity.Radio).\n"
                  + " Expected:\n" + _infoRadio + "\n"
                  + " Found:\n" + _existingRadio);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        // Category's id is both NOT NULL and its only primary key column.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.valrinix.data.db.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
      }
    }, "1bb52f3e76e85c48f15d7c1ee50b3fe4", "6149cdd8fb48ee469fcdeb86d1441e29");
    // The helper uses the configured database name and the callback above, so all schema creation,
    // checks and open handling go through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory in the configuration, so the same code can run on
    // whatever SQLite implementation the builder chose.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the tables created above; the tracker only notifies observers about
    // these three tables.
    return new InvalidationTracker(this, "Episode","Radio","Category");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Episode`");
      _db.execSQL("DELETE FROM `Radio`");
      _db.execSQL("DELETE FROM `Category`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally; if setTransactionSuccessful was not reached because a
      // delete threw, all the deletes are rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves the logged changes into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QuranDao quranDao() {
    // Double-checked locking: once the DAO exists it is returned without locking. The second null
    // check inside synchronized stops two threads that both saw null from each creating a
    // QuranDao_Impl.
    if (quranDao != null) {
      return quranDao;
    } else {
      synchronized(this) {
        if(quranDao == null) {
          // The DAO is handed this database, so all its queries run on the same open helper and
          // invalidation tracker.
          quranDao = new QuranDao_Impl(this);
        }
        return quranDao;
      }
    }
  }
}
