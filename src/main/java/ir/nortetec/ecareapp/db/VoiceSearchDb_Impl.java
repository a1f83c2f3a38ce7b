/*
 * Implements VoiceSearchDb for Room. It supplies the open helper that checks the copied file's
 * schema, the invalidation tracker for the two tables, table clearing, and the DAO, which is
 * created on first use. The delegate creates and drops no tables, so main_cat and sub_cat must
 * already exist in the asset. When the database opens, onValidateSchema compares each table with
 * the expected columns, keys and foreign keys, and fails with an Expected/Found message at the
 * first mismatch.
 */
package ir.nortetec.ecareapp.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ir.nortetec.ecareapp.db.VoiceSearchDao;
import ir.nortetec.ecareapp.db.VoiceSearchDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class VoiceSearchDb_Impl extends VoiceSearchDb {
  /**
   * volatile lets the unlocked check in searchDao see a DAO that another thread has fully built.
   */
  public volatile VoiceSearchDao _searchDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is for schema version 1. The two strings after it are the identity hashes that
    // RoomOpenHelper checks.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Left empty because the tables come from the asset and nothing is created here.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // main_cat has three non-null columns. Only category has primary-key position 1, so
        // category is the primary key, not id.
        final HashMap<String, TableInfo.Column> _columnsMainCat = new HashMap<String, TableInfo.Column>(3);
        _columnsMainCat.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainCat.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainCat.put("cat_fa", new TableInfo.Column("cat_fa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainCat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainCat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainCat = new TableInfo("main_cat", _columnsMainCat, _foreignKeysMainCat, _indicesMainCat);
        final TableInfo _existingMainCat = TableInfo.read(_db, "main_cat");
        // Any difference, for example an asset in which cat_fa allows null, returns false here,
        // and Room then refuses to open the database.
        if (!_infoMainCat.equals(_existingMainCat)) {
          return new RoomOpenHelper.ValidationResult(false, "main_cat(ir.nortetec.ecareapp.data.model.voice_search.SearchMainCategory).\n"
                  + " Expected:\n" + _infoMainCat + "\n"
                  + " Found:\n" + _existingMainCat);
        }
        final HashMap<String, TableInfo.Column> _columnsSubCat = new HashMap<String, TableInfo.Column>(5);
        // In sub_cat, id is the primary key, and every column, including similar_words, must be
        // declared non-null.
        _columnsSubCat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCat.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCat.put("sub_category", new TableInfo.Column("sub_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCat.put("sub_cat_fa", new TableInfo.Column("sub_cat_fa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCat.put("similar_words", new TableInfo.Column("similar_words", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCat = new HashSet<TableInfo.ForeignKey>(1);
        // sub_cat.category must match an existing main_cat.category. Updates and deletes on
        // main_cat take no action on the rows that refer to it.
        _foreignKeysSubCat.add(new TableInfo.ForeignKey("main_cat", "NO ACTION", "NO ACTION",Arrays.asList("category"), Arrays.asList("category")));
        final HashSet<TableInfo.Index> _indicesSubCat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCat = new TableInfo("sub_cat", _columnsSubCat, _foreignKeysSubCat, _indicesSubCat);
        final TableInfo _existingSubCat = TableInfo.read(_db, "sub_cat");
        if (!_infoSubCat.equals(_existingSubCat)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_cat(ir.nortetec.ecareapp.data.model.voice_search.SearchSubCategory).\n"
                  + " Expected:\n" + _infoSubCat + "\n"
                  + " Found:\n" + _existingSubCat);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "26e89ee7458dc3bdb91d04dfb25dffc0", "2db5e06f7203b76d63cbeff0f1e59c0b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for main_cat and sub_cat. There are no shadow tables or views to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "main_cat","sub_cat");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes, the checkpoint and VACUUM can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // sub_cat is emptied first because its rows refer to main_cat through the foreign key.
      _db.execSQL("DELETE FROM `sub_cat`");
      _db.execSQL("DELETE FROM `main_cat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint runs even if a delete failed. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(VoiceSearchDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public VoiceSearchDao searchDao() {
    // Once the DAO exists it is returned without locking. The second null check inside the lock
    // stops two racing threads from each creating one.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new VoiceSearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
