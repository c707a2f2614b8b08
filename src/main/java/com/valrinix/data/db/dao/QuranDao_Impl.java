/*
 * Stores and reads categories, radios and episodes in three SQLite tables through the RoomDatabase
 * handed to the constructor. Writes go through three insertion adapters built once in the
 * constructor, and each insert method wraps its adapter call in a transaction on that shared
 * database. Reads acquire a pooled RoomSQLiteQuery, bind any arguments, resolve column indexes by
 * name, and copy each row into a fresh entity through setters. They then close the cursor and
 * release the statement in a finally block. Single-row lookups return null when nothing matches,
 * and the rowid lookup returns 0.
 */
package com.valrinix.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked suppression covers the three adapter fields, which are declared as raw
 * EntityInsertionAdapter types yet receive typed entities in the insert methods. An instance keeps
 * no state beyond the database handle and the three adapters. Every query builds new entity
 * objects on each call, and those objects belong to the caller.
 */
@SuppressWarnings("unchecked")
public final class QuranDao_Impl implements QuranDao {
  /**
   * Every member uses this one database. The adapters are built against it, the insert methods
   * open, mark and end transactions on it, and each query runs through its query method. It is set
   * once in the constructor and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Writes Category rows. Because the field is raw, the compiler accepts any object in its insert
   * calls. An argument that is not a Category would fail with a ClassCastException when the
   * adapter's typed bind receives it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  /**
   * Writes Radio rows. insertRadio and insertRadios both use it, so single and batch inserts share
   * one bind routine and one column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRadio;

  /**
   * Writes Episode rows for insertEpisode and insertEpisodeList, using the twelve-column statement
   * defined below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEpisode;

  /**
   * Runs no SQL. It stores the database and creates the three adapters. Each adapter supplies its
   * INSERT text through createQuery and its parameter binding through bind, and both are used
   * later when an insert method is called.
   */
  public QuranDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The three columns map to parameters 1, 2 and 3 in the order listed in createQuery. bind must
    // use the same indexes, because SQLite pairs values with columns only by their position in the
    // statement.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite first deletes any stored row that would collide with the new one
        // on a primary-key or unique constraint, then inserts the new row. Writing a Category
        // whose key is already stored therefore overwrites it instead of raising a constraint
        // error.
        return "INSERT OR REPLACE INTO `Category`(`id`,`name`,`image`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Unlike name and image, id is bound with no null check, so it is always written as a
        // number. For example, a Category with id 7, a null name and image "a.png" binds 7, NULL
        // and "a.png".
        stmt.bindLong(1, value.getId());
        // The platform's bindString rejects a null value, so a missing name is written explicitly
        // as SQL NULL. Every nullable field in all three adapters follows this check-then-bind
        // pattern.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // image follows the same rule at parameter 3. When it is stored as NULL, the queries below
        // read it back as null through getString.
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
      }
    };
    // Binds all thirty Radio columns in the order written in createQuery. To add a column, change
    // three things together: the column list, the placeholder list, and one bind call at the
    // matching index. If the indexes drift apart, values land in the wrong columns, or the
    // statement fails because the parameter count is wrong.
    this.__insertionAdapterOfRadio = new EntityInsertionAdapter<Radio>(__db) {
      @Override
      public String createQuery() {
        // The whole row is replaced, so every column takes the incoming object's value. For
        // example, a Radio built elsewhere with isFavorite false and a null position clears a
        // stored favorite flag and position instead of keeping them.
        return "INSERT OR REPLACE INTO `Radio`(`id`,`priority`,`name`,`userId`,`categoryId`,`lang`,`visible`,`streamingLanguage`,`userName`,`password`,`status`,`featured`,`isNew`,`featuredDay`,`featuredTimeFrom`,`featuredTimeTo`,`featuredDateFrom`,`featuredDateTo`,`featuredImage`,`sponsor`,`createdAt`,`updatedAt`,`modifyAt`,`img`,`title`,`subTitle`,`url`,`episodesCount`,`position`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Radio value) {
        // Like Category id, Radio id is bound without a null check, so it always goes in as a
        // number.
        stmt.bindLong(1, value.getId());
        // Eight numeric fields can be absent: priority, categoryId, lang, visible,
        // streamingLanguage, featuredDay, episodesCount and position. Each getter's result is
        // tested for null and only then bound as a long, so a missing value is stored as NULL
        // rather than as 0.
        if (value.getPriority() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPriority());
        }
        // name is parameter 3. searchRadio matches this column with LIKE, and a NULL name never
        // satisfies LIKE, so it can only match a search through title or subTitle.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // On Radio, userId is a text column bound with bindString. Episode stores its userId as a
        // number instead.
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // categoryId links a radio to a Category by value only; nothing here checks that the
        // Category row exists. getRadioListByStationId and its limited variant filter on this
        // column, so a NULL here keeps the radio out of both.
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCategoryId());
        }
        if (value.getLang() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLang());
        }
        // visible is a nullable number rather than a 0/1 flag, so unlike featured it can be NULL.
        // No query in this class filters on it; it is only stored and copied back.
        if (value.getVisible() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getVisible());
        }
        if (value.getStreamingLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getStreamingLanguage());
        }
        // userName is stored as text exactly as the getter returns it, or as NULL when absent.
        if (value.getUserName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // featured, isNew and isFavorite are booleans with no null state. SQLite has no boolean
        // type, so each is turned into 1 or 0 before binding. The queries read them back with a
        // nonzero test, so a stored 1 becomes true and 0 becomes false.
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // isNew is parameter 13. getNewRadioList selects rows on this column's truth value, so
        // writing true here places the radio in that list.
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // featuredDay is numeric, unlike the time and date bounds that follow.
        if (value.getFeaturedDay() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getFeaturedDay());
        }
        // The featured time and date bounds are text, bound exactly as the getters return them.
        // Nothing in this class parses, compares or validates these strings.
        if (value.getFeaturedTimeFrom() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFeaturedTimeFrom());
        }
        if (value.getFeaturedTimeTo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFeaturedTimeTo());
        }
        if (value.getFeaturedDateFrom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFeaturedDateFrom());
        }
        if (value.getFeaturedDateTo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFeaturedDateTo());
        }
        if (value.getFeaturedImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFeaturedImage());
        }
        if (value.getSponsor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSponsor());
        }
        // createdAt, updatedAt and modifyAt are stored as text with no conversion, so they keep
        // whatever format the entity carries.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUpdatedAt());
        }
        if (value.getModifyAt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getModifyAt());
        }
        // img, title and subTitle are plain text. title and subTitle are two of the three columns
        // that searchRadio matches against.
        if (value.getImg() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getImg());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubTitle());
        }
        // url is parameter 27. getRadioList leaves out any radio whose url is NULL, so a radio
        // stored here without a url is missing from that list but still returned by the other
        // Radio queries.
        if (value.getUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUrl());
        }
        // episodesCount is stored as the object carries it. Nothing here counts Episode rows to
        // work it out.
        if (value.getEpisodesCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getEpisodesCount());
        }
        // getRadioList sorts ascending by position. A NULL position sorts before every number
        // there, because SQLite orders NULL first in an ascending sort.
        if (value.getPosition() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getPosition());
        }
        // isFavorite is the last parameter, 30, matching the last column in createQuery.
        // getFavoriteRadioList filters on it.
        final int _tmp_2;
        _tmp_2 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(30, _tmp_2);
      }
    };
    // Binds the twelve Episode columns to parameters 1 to 12, in createQuery order.
    this.__insertionAdapterOfEpisode = new EntityInsertionAdapter<Episode>(__db) {
      @Override
      public String createQuery() {
        // order is an SQL keyword, so the column name must be quoted to parse as an identifier;
        // the backticks around every name do that.
        return "INSERT OR REPLACE INTO `Episode`(`id`,`isDownloading`,`userId`,`radioId`,`name`,`arName`,`size`,`order`,`fileName`,`url`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Episode value) {
        // Unlike Category and Radio, Episode id is nullable and is checked. A null id is written
        // as SQL NULL, and the value the column then holds depends on how the table declares it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // isDownloading is stored as 1 or 0. getEpisodeByRadioId and getEpisodeById read it back
        // as true for any nonzero value.
        final int _tmp;
        _tmp = value.isDownloading() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Episode userId is numeric and bound as a long, while Radio keeps its userId as text.
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        // radioId links the episode to a Radio by value only, and no check here confirms that the
        // Radio row exists. getEpisodeByRadioId filters on this column, so a NULL radioId hides
        // the episode from that query.
        if (value.getRadioId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRadioId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getArName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArName());
        }
        // size and order are nullable numbers, bound as longs or as NULL by the same check used
        // for the Radio numbers.
        if (value.getSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSize());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOrder());
        }
        // fileName and url are text, written as given or as NULL.
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUrl());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
      }
    };
  }

  /**
   * Writes one Category row in its own transaction and returns the rowid SQLite reports for it.
   * setTransactionSuccessful must run before endTransaction, or the write is rolled back. If the
   * adapter throws, that call is skipped, so the endTransaction in the finally block undoes the
   * insert before the exception reaches the caller.
   */
  @Override
  public long insertRadioStation(Category radioStation) {
    __db.beginTransaction();
    try {
      // The adapter binds radioStation through the Category bind routine, executes the INSERT OR
      // REPLACE, and returns the rowid of the row it just wrote.
      long _result = __insertionAdapterOfCategory.insertAndReturnId(radioStation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one Radio using the same transaction pattern and returns its rowid. A stored row with a
   * colliding key is replaced in full, including flags such as isFavorite.
   */
  @Override
  public long insertRadio(Radio radio) {
    __db.beginTransaction();
    try {
      // The rowid comes back from the adapter before the transaction is marked successful. It is
      // returned only if nothing throws before the commit.
      long _result = __insertionAdapterOfRadio.insertAndReturnId(radio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so either every radio is stored or, if any insert
   * throws, none are. The result holds one rowid per element, in list order: three radios give an
   * array of three rowids, the first belonging to the first radio.
   */
  @Override
  public long[] insertRadios(List<Radio> radios) {
    __db.beginTransaction();
    try {
      // If two radios in the list collide on a key, the later one replaces the row the earlier one
      // wrote, yet each still gets its own entry in the returned array.
      long[] _result = __insertionAdapterOfRadio.insertAndReturnIdsArray(radios);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one Episode in its own transaction and returns its rowid. getPosition can later read
   * that rowid back using the episode id.
   */
  @Override
  public long insertEpisode(Episode episode) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEpisode.insertAndReturnId(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Batch form of insertEpisode; the parameter named episode is the list. All elements commit
   * together or not at all, and the returned array follows the list order.
   */
  @Override
  public long[] insertEpisodeList(List<Episode> episode) {
    __db.beginTransaction();
    try {
      // A failure partway through the list throws out of this call and skips
      // setTransactionSuccessful, so endTransaction rolls back the episodes already written in
      // this batch.
      long[] _result = __insertionAdapterOfEpisode.insertAndReturnIdsArray(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every Category row, highest id first, and fills a new Category for each row through
   * setters. The cursor and the pooled statement are freed in the finally block, even when mapping
   * throws.
   */
  @Override
  public List<Category> getRadioStationList() {
    // ORDER BY id DESC: stored ids 1, 5 and 3 come back as 5, 3, 1.
    final String _sql = "SELECT * FROM Category ORDER BY id DESC";
    // acquire takes a statement from Room's shared pool, sized for zero arguments. The release in
    // the finally block returns it, so each acquire here is paired with one release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks the column, so a schema mismatch shows up
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      // The list is presized to the cursor's row count so adding rows does not make it grow again.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      // The cursor starts before the first row, so for an empty table moveToNext returns false at
      // once. The method then returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpId;
        // id is read as an int with no null test, matching the unchecked bind in the Category
        // adapter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so name and image need no separate isNull
        // check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps sit in
      // finally, so an exception from a column lookup or a setter does not leave either one open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Category by id and returns null when none matches. Only the first row is mapped,
   * so any further rows sharing the id would be ignored.
   */
  @Override
  public Category getRadioStationDetails(int id) {
    final String _sql = "SELECT * FROM Category WHERE id=?";
    // Sized for one argument. SQLite numbers its parameters from 1, so the id is bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for bindLong; every value of the argument fits.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final Category _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. For example,
      // id 42 with no stored row gives null.
      if(_cursor.moveToFirst()) {
        _result = new Category();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
      } else {
        // Callers receive null rather than an empty Category, so they must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every radio whose isFavorite column is true in SQL terms. The query has no ORDER BY,
   * so the order is not specified.
   */
  @Override
  public List<Radio> getFavoriteRadioList() {
    // A bare column in WHERE keeps the rows where its value is nonzero: isFavorite 1 is kept,
    // while 0 and NULL are dropped. The adapter only ever writes 1 or 0 to this column.
    final String _sql = "SELECT * FROM Radio where isFavorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These thirty lookups mirror the Radio adapter's column list. A column added to Radio needs
      // a lookup and a mapping step in every Radio query in this class, or it reads back unset.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      // An empty favorites table gives an empty list here, not null.
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        // Radio id is read with getInt and no null test, in keeping with how the adapter binds it.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        // getInt cannot express SQL NULL, so each nullable number is checked with isNull first and
        // left as a null Integer. Without this check, a missing priority would come back as a
        // number instead of null.
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        // Text columns are copied straight from getString, so a NULL column gives the setter null,
        // not an empty string.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        // featured is stored as an integer flag. The != 0 test turns 1, or any other nonzero
        // value, into true, and 0 into false.
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        // The isNew column is passed to setNew; the setter name drops the "is" prefix, while the
        // column and cursor index keep it.
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        // A row reaches this point only if isFavorite was nonzero in SQL, so with the 1 or 0
        // values the adapter writes, every item in this list reads back true.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        // Items are added in cursor order, which without an ORDER BY is whatever order SQLite
        // produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the radios that have a url, ordered by their position column.
   */
  @Override
  public List<Radio> getRadioList() {
    // url IS NOT NULL drops radios that have no url. ORDER BY position ASC puts NULL positions
    // first and then ascending numbers, so positions 2, NULL and 1 come back as NULL, 1, 2. Radios
    // with equal positions have no specified order among themselves.
    final String _sql = "SELECT * FROM Radio where url IS NOT NULL ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      // The presize equals the number of radios with a url, since the filter runs in SQL before
      // counting.
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        // The WHERE clause guarantees a non-NULL url, so every Radio this method returns has a
        // non-null url.
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          // position is the sort key. A radio with a NULL position sits at the front of the list
          // and carries a null position.
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      // Returns an empty list when no stored radio has a url.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the radios whose isNew flag is nonzero, in no specified order.
   */
  @Override
  public List<Radio> getNewRadioList() {
    // Uses the same bare-column truth test as the favorites query, applied to isNew. The trailing
    // space in the SQL text does not affect the query.
    final String _sql = "SELECT * FROM Radio where isNew ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      // Rows with isNew 0 or NULL never reach the cursor, so the count covers only flagged radios.
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        // Every row here passed the isNew filter, so with the 1 or 0 values the adapter writes,
        // this yields true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the radios whose featured flag is nonzero, in no specified order. The featured day,
   * time and date columns are only copied onto the objects and are not used to filter in SQL.
   */
  @Override
  public List<Radio> getFeaturedRadioList() {
    // featured is tested as a bare column: 1 is kept, 0 and NULL are dropped.
    final String _sql = "SELECT * FROM Radio where featured ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        // featured already passed the WHERE test, so for rows the adapter wrote this reads back
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        // The four featured time and date bounds come back as the text that was stored. No
        // comparison with the current time happens in this method.
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      // An empty list means no radio currently has a nonzero featured flag.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every radio whose categoryId equals the argument; for example, 4 gives all radios
   * stored with categoryId 4. Rows with a NULL categoryId never match, and an id with no radios
   * gives an empty list.
   */
  @Override
  public List<Radio> getRadioListByStationId(int categoryId) {
    final String _sql = "SELECT * FROM Radio WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long at index 1, and SQLite compares it with the stored
    // number.
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          // Rows matched categoryId = ?, which NULL never satisfies, so this branch always stores
          // a non-null value here.
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      // Returns all matching radios with no cap, unlike the limited variant below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same categoryId filter as getRadioListByStationId, but returns at most 16 radios.
   */
  @Override
  public List<Radio> getRadioListByStationIdWithlimit(int categoryId) {
    // LIMIT has no ORDER BY beside it, so when more than 16 radios share the category, SQLite
    // chooses which 16 come back. With 20 matching rows the list has 16 entries; with 5 it has 5.
    final String _sql = "SELECT * FROM Radio WHERE categoryId=? limit 16";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      // The presize here is never above 16, because the limit applies before the cursor counts
      // rows.
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds radios whose name, title or subTitle matches the key under SQL LIKE. The key is bound as
   * given, so the caller adds any wildcards: "%news%" matches a title containing news, while
   * "news" alone matches only a whole value equal to it, ignoring ASCII case.
   */
  @Override
  public List<Radio> searchRadio(String key) {
    // The three tests are joined with OR in a single WHERE clause, so a radio that matches in more
    // than one column still appears only once.
    final String _sql = "SELECT * FROM Radio WHERE name LIKE  ? OR title LIKE  ? OR subTitle LIKE  ?";
    // The three placeholders need three argument slots, and all three are filled with the same
    // key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key is bound as SQL NULL in every slot. LIKE with NULL is never true, so a null key
    // returns an empty list rather than every radio.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Slots 2 and 3 repeat the same binding. Each placeholder needs its own value, even though the
    // text is identical.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Radio _item;
        _item = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpName;
        // A matching row needs only one of the three columns to match, so name, title or subTitle
        // can still come back null here.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _item.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _item.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _item.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _item.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _item.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _item.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _item.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _item.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _item.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _item.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _item.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _item.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _item.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        _result.add(_item);
      }
      // The results carry no ranking; their order is whatever SQLite produces for the OR filter.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the radio with the given id, or null when none exists. Only the first matching row is
   * mapped.
   */
  @Override
  public Radio getRadioDetails(int id) {
    final String _sql = "SELECT * FROM Radio WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at index 1, the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final Radio _result;
      // An empty cursor makes moveToFirst return false and the method return null, so callers must
      // handle a null Radio.
      if(_cursor.moveToFirst()) {
        _result = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The row matched id = ?, so this reads back the same number that was passed in.
        _result.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _result.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _result.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _result.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _result.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _result.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _result.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _result.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _result.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _result.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _result.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _result.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _result.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _result.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _result.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _result.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _result.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _result.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _result.setFavorite(_tmpIsFavorite);
      } else {
        // This null is the only signal that the id is unknown; no exception is thrown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is compared with SQLite's rowid, not with the Radio position column. For example,
   * position 7 returns the row whose rowid is 7, whatever its stored position value, and the
   * method returns null when no row has that rowid.
   */
  @Override
  public Radio getRadioDetailsByPosition(int position) {
    // rowid is SQLite's built-in row key. It is not among the columns mapped below, so the
    // returned Radio does not carry the rowid it was found by.
    final String _sql = "SELECT * FROM Radio WHERE rowid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long against rowid, which SQLite stores as a 64-bit integer.
    _statement.bindLong(_argIndex, position);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfVisible = _cursor.getColumnIndexOrThrow("visible");
      final int _cursorIndexOfStreamingLanguage = _cursor.getColumnIndexOrThrow("streamingLanguage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final int _cursorIndexOfFeaturedDay = _cursor.getColumnIndexOrThrow("featuredDay");
      final int _cursorIndexOfFeaturedTimeFrom = _cursor.getColumnIndexOrThrow("featuredTimeFrom");
      final int _cursorIndexOfFeaturedTimeTo = _cursor.getColumnIndexOrThrow("featuredTimeTo");
      final int _cursorIndexOfFeaturedDateFrom = _cursor.getColumnIndexOrThrow("featuredDateFrom");
      final int _cursorIndexOfFeaturedDateTo = _cursor.getColumnIndexOrThrow("featuredDateTo");
      final int _cursorIndexOfFeaturedImage = _cursor.getColumnIndexOrThrow("featuredImage");
      final int _cursorIndexOfSponsor = _cursor.getColumnIndexOrThrow("sponsor");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfModifyAt = _cursor.getColumnIndexOrThrow("modifyAt");
      final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSubTitle = _cursor.getColumnIndexOrThrow("subTitle");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfEpisodesCount = _cursor.getColumnIndexOrThrow("episodesCount");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFavorite");
      final Radio _result;
      // A missing rowid gives an empty cursor, and the method then returns null instead of a
      // Radio.
      if(_cursor.moveToFirst()) {
        _result = new Radio();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _result.setPriority(_tmpPriority);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final Integer _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getInt(_cursorIndexOfLang);
        }
        _result.setLang(_tmpLang);
        final Integer _tmpVisible;
        if (_cursor.isNull(_cursorIndexOfVisible)) {
          _tmpVisible = null;
        } else {
          _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
        }
        _result.setVisible(_tmpVisible);
        final Integer _tmpStreamingLanguage;
        if (_cursor.isNull(_cursorIndexOfStreamingLanguage)) {
          _tmpStreamingLanguage = null;
        } else {
          _tmpStreamingLanguage = _cursor.getInt(_cursorIndexOfStreamingLanguage);
        }
        _result.setStreamingLanguage(_tmpStreamingLanguage);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _result.setFeatured(_tmpFeatured);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _result.setNew(_tmpIsNew);
        final Integer _tmpFeaturedDay;
        if (_cursor.isNull(_cursorIndexOfFeaturedDay)) {
          _tmpFeaturedDay = null;
        } else {
          _tmpFeaturedDay = _cursor.getInt(_cursorIndexOfFeaturedDay);
        }
        _result.setFeaturedDay(_tmpFeaturedDay);
        final String _tmpFeaturedTimeFrom;
        _tmpFeaturedTimeFrom = _cursor.getString(_cursorIndexOfFeaturedTimeFrom);
        _result.setFeaturedTimeFrom(_tmpFeaturedTimeFrom);
        final String _tmpFeaturedTimeTo;
        _tmpFeaturedTimeTo = _cursor.getString(_cursorIndexOfFeaturedTimeTo);
        _result.setFeaturedTimeTo(_tmpFeaturedTimeTo);
        final String _tmpFeaturedDateFrom;
        _tmpFeaturedDateFrom = _cursor.getString(_cursorIndexOfFeaturedDateFrom);
        _result.setFeaturedDateFrom(_tmpFeaturedDateFrom);
        final String _tmpFeaturedDateTo;
        _tmpFeaturedDateTo = _cursor.getString(_cursorIndexOfFeaturedDateTo);
        _result.setFeaturedDateTo(_tmpFeaturedDateTo);
        final String _tmpFeaturedImage;
        _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
        _result.setFeaturedImage(_tmpFeaturedImage);
        final String _tmpSponsor;
        _tmpSponsor = _cursor.getString(_cursorIndexOfSponsor);
        _result.setSponsor(_tmpSponsor);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpModifyAt;
        _tmpModifyAt = _cursor.getString(_cursorIndexOfModifyAt);
        _result.setModifyAt(_tmpModifyAt);
        final String _tmpImg;
        _tmpImg = _cursor.getString(_cursorIndexOfImg);
        _result.setImg(_tmpImg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _result.setSubTitle(_tmpSubTitle);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final Integer _tmpEpisodesCount;
        if (_cursor.isNull(_cursorIndexOfEpisodesCount)) {
          _tmpEpisodesCount = null;
        } else {
          _tmpEpisodesCount = _cursor.getInt(_cursorIndexOfEpisodesCount);
        }
        _result.setEpisodesCount(_tmpEpisodesCount);
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result.setPosition(_tmpPosition);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _result.setFavorite(_tmpIsFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every episode whose radioId equals the argument, in no specified order. The order
   * column is copied onto each Episode but is not used for sorting here.
   */
  @Override
  public List<Episode> getEpisodeByRadioId(int radioId) {
    // A NULL radioId never equals the argument, so episodes stored without a radio are never
    // returned here.
    final String _sql = "SELECT * FROM Episode WHERE radioId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsDownloading = _cursor.getColumnIndexOrThrow("isDownloading");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfRadioId = _cursor.getColumnIndexOrThrow("radioId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfArName = _cursor.getColumnIndexOrThrow("arName");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final List<Episode> _result = new ArrayList<Episode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Episode _item;
        _item = new Episode();
        final Integer _tmpId;
        // Episode id is nullable, so it gets the isNull check that Category and Radio ids do not.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final boolean _tmpIsDownloading;
        final int _tmp;
        // isDownloading reads back true for any nonzero stored value and false for 0.
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloading);
        _tmpIsDownloading = _tmp != 0;
        _item.setDownloading(_tmpIsDownloading);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpRadioId;
        // Rows matched radioId = ?, so radioId is non-null here and equals the argument.
        if (_cursor.isNull(_cursorIndexOfRadioId)) {
          _tmpRadioId = null;
        } else {
          _tmpRadioId = _cursor.getInt(_cursorIndexOfRadioId);
        }
        _item.setRadioId(_tmpRadioId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpArName;
        _tmpArName = _cursor.getString(_cursorIndexOfArName);
        _item.setArName(_tmpArName);
        final Integer _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final Integer _tmpOrder;
        // The column is found under the name order. The backtick quoting is needed only in SQL
        // text, not in getColumnIndexOrThrow.
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      // An empty list means the radio has no stored episodes, or that no Radio row exists for the
      // id, since nothing here checks the Radio table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one Episode by id and returns null when none matches. Only the first row is mapped.
   */
  @Override
  public Episode getEpisodeById(int id) {
    final String _sql = "SELECT * FROM Episode WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound at index 1, the only placeholder.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsDownloading = _cursor.getColumnIndexOrThrow("isDownloading");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfRadioId = _cursor.getColumnIndexOrThrow("radioId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfArName = _cursor.getColumnIndexOrThrow("arName");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final Episode _result;
      // moveToFirst returns false for an unknown id, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Episode();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final boolean _tmpIsDownloading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloading);
        _tmpIsDownloading = _tmp != 0;
        _result.setDownloading(_tmpIsDownloading);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Integer _tmpRadioId;
        if (_cursor.isNull(_cursorIndexOfRadioId)) {
          _tmpRadioId = null;
        } else {
          _tmpRadioId = _cursor.getInt(_cursorIndexOfRadioId);
        }
        _result.setRadioId(_tmpRadioId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpArName;
        _tmpArName = _cursor.getString(_cursorIndexOfArName);
        _result.setArName(_tmpArName);
        final Integer _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        }
        _result.setSize(_tmpSize);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _result.setOrder(_tmpOrder);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _result.setFileName(_tmpFileName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdatedAt(_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SQLite rowid of the episode with the given id, or 0 when none matches. This is the
   * value insertEpisode returned for that row, unless a later replacing insert gave the row a new
   * rowid.
   */
  @Override
  public int getPosition(int id) {
    // Only rowid is selected, so the cursor has a single column at index 0 and needs no name
    // lookup.
    final String _sql = "SELECT rowid FROM Episode WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads the first matching row's rowid as an int.
        _result = _cursor.getInt(0);
      } else {
        // No match yields 0, so a caller cannot tell a missing episode from one stored at rowid 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
