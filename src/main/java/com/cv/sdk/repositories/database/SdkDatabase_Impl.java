/*
 * Opens and maintains the SQLite database behind SdkDatabase and hands out its DAOs. It creates,
 * drops, validates, tracks and clears eleven tables. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks run when the file is created, opened or migrated, and the helper it
 * returns supplies the connections the base class uses. Five places list the table names:
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables.
 * They must all agree, because a table or column changed in one but not the others breaks
 * validation, change tracking or clearing. The only state added here is the eight cached DAO
 * fields, each filled on first request and then reused.
 */
package com.cv.sdk.repositories.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import xxxxx.ApiStatsDao;
import xxxxx.ApiStatsDaoImpl;
import xxxxx.DataPointDao;
import xxxxx.DataPointDaoImpl;
import xxxxx.SdkConfigurationDao;
import xxxxx.SdkConfigurationDaoImpl;
import xxxxx.SdkExceptionsDao;
import xxxxx.SdkExceptionsDaoImpl;
import xxxxx.DataSyncLogDao;
import xxxxx.DataSyncLogDaoImpl;
import xxxxx.SdkExtrasDao;
import xxxxx.SdkExtrasDaoImpl;
import xxxxx.MetaDataDao;
import xxxxx.MetaDataDaoImpl;
import xxxxx.ClientAnonymityConfigDao;
import xxxxx.ClientAnonymityConfigDaoImpl;

/**
 * Each DAO getter below overrides one inherited through SdkDatabase. mCallbacks, mDatabase, the
 * transaction methods and assertNotMainThread used in this class come from RoomDatabase.
 */
public final class SdkDatabase_Impl extends SdkDatabase {
  /**
   * Cached DAO for getApiStatsDao. Like the seven fields after it, it starts null and its getter
   * assigns it at most once, under the lock on this database. Being volatile, a completed
   * assignment is visible to other threads reading it in the getter's unlocked fast path, so they
   * never see a half-published reference.
   */
  public volatile ApiStatsDao _apiStatsDao;

  public volatile DataPointDao _dataPointDao;

  public volatile SdkConfigurationDao _sdkConfigurationDao;

  public volatile SdkExceptionsDao _sdkExceptionsDao;

  public volatile DataSyncLogDao _dataSyncLogDao;

  public volatile SdkExtrasDao _sdkExtrasDao;

  public volatile MetaDataDao _metaDataDao;

  public volatile ClientAnonymityConfigDao _clientAnonymityConfigDao;

  /**
   * RoomDatabase calls this during initialization with the builder's configuration. It builds the
   * open callback, wraps it in a SupportSQLiteOpenHelper configuration and lets the configured
   * factory create the helper. No file is touched here: the delegate methods only run once a
   * connection is first requested from the helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate gets 60000 as its version argument, which RoomOpenHelper passes on as the
    // callback's version, so a file stored under a different version goes through the builder's
    // migrations. The two strings after the delegate are what RoomOpenHelper compares with the
    // value stored in room_master_table when a file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(60000) {
      // Runs on a new database file. IF NOT EXISTS makes each statement a no-op for a table that
      // already exists, so rerunning it cannot wipe or alter existing data. Tables with an
      // AUTOINCREMENT id get their keys from SQLite. The others use the PRIMARY KEY clause at the
      // end of their statement, so two rows with the same key values cannot coexist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The four text columns are the only nullable ones in this table. The times, length,
        // status code and the synced and read flags are NOT NULL, so every row must carry them.
        // The flags are INTEGER because SQLite has no boolean type, and Room stores booleans as 0
        // or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_api_stats_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `type` TEXT, `subType` TEXT, `apiType` TEXT, `requestStartTime` INTEGER NOT NULL, `requestEndTime` INTEGER NOT NULL, `requestLength` INTEGER NOT NULL, `statusCode` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // Keyed by the (data_category, data_type, data_sub_type) triple, so each combination holds
        // exactly one configuration row. fileName is the only column that may be null; every flag,
        // interval and count must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_points_table` (`data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sub_type` TEXT NOT NULL, `priority` INTEGER NOT NULL, `syncEndPoint` TEXT NOT NULL, `isMetaDataEnabled` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `startsAfter` INTEGER NOT NULL, `endsAfter` INTEGER NOT NULL, `collectionType` INTEGER NOT NULL, `isApiStatsEnabled` INTEGER NOT NULL, `isDataConsumptionEnabled` INTEGER NOT NULL, `fileName` TEXT, `apiType` TEXT NOT NULL, `isChunk` INTEGER NOT NULL, `retryStrategy` TEXT NOT NULL, `retryInterval` INTEGER NOT NULL, `maxRetryCount` INTEGER NOT NULL, `isSdkAnonymityEnabled` INTEGER NOT NULL, `isClientAnonymityEnabled` INTEGER NOT NULL, `isExcludeAnonymityEnabled` INTEGER NOT NULL, `isCompressionDisabled` INTEGER NOT NULL, `isEncryptionDisabled` INTEGER NOT NULL, PRIMARY KEY(`data_category`, `data_type`, `data_sub_type`))");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so callers supply the id
        // themselves and writing the same id again addresses the same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_configuration_table` (`id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `isSilentMode` INTEGER NOT NULL, `isDataConsumptionEnabled` INTEGER NOT NULL, `isDataTransferDisable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_exceptions_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exception` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        // The key extends the data-point triple with data_sync_end_point, so one data point may
        // have a separate log row for each endpoint. Only filePath, syncResponse and extras may be
        // null; dataFailureReason is NOT NULL, so even a success must store some text there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `data_sync_log_table` (`data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sub_type` TEXT NOT NULL, `data_sync_end_point` TEXT NOT NULL, `filePath` TEXT, `isDataCollected` INTEGER NOT NULL, `lastDataCollectedTime` INTEGER NOT NULL, `collectionRetryCount` INTEGER NOT NULL, `isDataCompressed` INTEGER NOT NULL, `isDataEncrypted` INTEGER NOT NULL, `isDataSynced` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `syncRetryCount` INTEGER NOT NULL, `dataFailureReason` TEXT NOT NULL, `syncResponse` TEXT, `statusCode` INTEGER NOT NULL, `requestLength` INTEGER NOT NULL, `syncStartTime` INTEGER NOT NULL, `syncEndTime` INTEGER NOT NULL, `isDataProcessed` INTEGER NOT NULL, `canRetry` INTEGER NOT NULL, `extras` TEXT, `isEncryptionUpdated` INTEGER NOT NULL, PRIMARY KEY(`data_category`, `data_type`, `data_sub_type`, `data_sync_end_point`))");
        // Unlike the sync log, the four data columns here are ordinary NOT NULL columns and id
        // alone is the key. Any number of rows may therefore share the same category, type,
        // sub-type and endpoint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_extras_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sub_type` TEXT NOT NULL, `data_sync_end_point` TEXT NOT NULL, `content` TEXT, `read` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        // Keyed only by (data_category, data_type): there is no sub-type column, and
        // data_sync_end_point is stored but not part of the key. A second row with the same
        // category and type but another endpoint therefore collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_meta_info_table` (`data_category` TEXT NOT NULL, `data_type` TEXT NOT NULL, `data_sync_end_point` TEXT NOT NULL, `content` TEXT, `linkId` TEXT, `lastCollectedTime` INTEGER NOT NULL, `lastSyncedTime` INTEGER NOT NULL, `failureReason` TEXT NOT NULL, `collected` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`data_category`, `data_type`))");
        // name is the key, so each name maps to exactly one value and replacement pair, and all
        // three columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `client_anonymity_config_table` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, `replacement` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // This table and the two after it use AUTOINCREMENT ids as their only key, so identical
        // values, regexes or log entries are kept as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `excluded_anonymity_config_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // type is the one nullable column in this table. hash and addToSet are stored as INTEGER
        // columns and must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sdk_anonymity_config_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regex` TEXT NOT NULL, `type` TEXT, `hash` INTEGER NOT NULL, `addToSet` INTEGER NOT NULL, `replacement` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scheduler_logs_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `scheduler` TEXT NOT NULL, `task` TEXT NOT NULL)");
        // room_master_table is bookkeeping for RoomOpenHelper. It is not among the tables dropped,
        // tracked or cleared below, so it survives a destructive migration and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Always writes the row with id 42, and INSERT OR REPLACE overwrites it rather than adding
        // a second row. The literal must stay identical to the first string passed to
        // RoomOpenHelper after the delegate; if they differ, RoomOpenHelper refuses to open the
        // file because it cannot verify the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a782b14bd678f69a711736a3e94d548')");
      }

      // RoomOpenHelper uses this when it falls back to a destructive migration, then recreates the
      // tables through createAllTables. No foreign keys are declared, so the drop order does not
      // matter. Only after every table is gone are the callbacks told through
      // onDestructiveMigration, so they see the emptied database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sdk_api_stats_table`");
        _db.execSQL("DROP TABLE IF EXISTS `data_points_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_configuration_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_exceptions_table`");
        _db.execSQL("DROP TABLE IF EXISTS `data_sync_log_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_extras_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_meta_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `client_anonymity_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `excluded_anonymity_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sdk_anonymity_config_table`");
        _db.execSQL("DROP TABLE IF EXISTS `scheduler_logs_table`");
        // mCallbacks may be null when no callbacks were registered, hence the guard. The size is
        // read once before looping, so callbacks run in registration order and any added during
        // the loop are not reached.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file. It only forwards the event
      // to the registered callbacks, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened. mDatabase is assigned first so the base class can
      // reach the open connection. The invalidation tracker is then set up on this same
      // connection. The callbacks run last and so receive a fully prepared database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the sync triggers Room keeps for
      // full-text-search tables, using DBUtil.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Has no work to do after migrations. Whether a migration produced the expected tables is
      // decided by onValidateSchema, not here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table in turn, builds the TableInfo the entity expects and compares it with
      // TableInfo.read of the real file. The first mismatch returns a failed result whose message
      // names the table, the entity class and both descriptions. Later tables are then not
      // checked, so fixing one mismatch can reveal the next. The result is true only when all
      // eleven tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, here 11. Each TableInfo.Column takes a
        // name, SQL type, notNull, primary-key position, default value and origin. Position 0
        // means the column is not in the key, and 1 to n give its place in the key. A null default
        // means no DEFAULT clause is expected.
        final HashMap<String, TableInfo.Column> _columnsSdkApiStatsTable = new HashMap<String, TableInfo.Column>(11);
        // id is this table's single key column, so its position is 1 and notNull is true to match
        // the NOT NULL in createAllTables.
        _columnsSdkApiStatsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for category, type, subType and apiType because createAllTables
        // declares them without NOT NULL. Changing that in one place but not the other makes this
        // table fail validation.
        _columnsSdkApiStatsTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("apiType", new TableInfo.Column("apiType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("requestStartTime", new TableInfo.Column("requestStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("requestEndTime", new TableInfo.Column("requestEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("requestLength", new TableInfo.Column("requestLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkApiStatsTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares foreign keys or indices, so every expected set here and below is
        // empty. These empty sets are part of the expected TableInfo compared with the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkApiStatsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkApiStatsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkApiStatsTable = new TableInfo("sdk_api_stats_table", _columnsSdkApiStatsTable, _foreignKeysSdkApiStatsTable, _indicesSdkApiStatsTable);
        // Reads the live definition of the table from this connection. For a table missing from
        // the file, the description comes back without columns and so cannot equal the expected
        // one.
        final TableInfo _existingSdkApiStatsTable = TableInfo.read(_db, "sdk_api_stats_table");
        // equals compares name, columns, foreign keys and indices. On failure, the message prints
        // both descriptions so the differing column can be spotted.
        if (! _infoSdkApiStatsTable.equals(_existingSdkApiStatsTable)) {
          // The text in parentheses names the entity class mapped to this table; a column change
          // has to be made there as well as in createAllTables and here.
          return new RoomOpenHelper.ValidationResult(false, "sdk_api_stats_table(com.cv.sdk.repositories.database.entity.ApiStats).\n"
                  + " Expected:\n" + _infoSdkApiStatsTable + "\n"
                  + " Found:\n" + _existingSdkApiStatsTable);
        }
        // 23 columns. The three key columns get positions 1 to 3 in the order of the PRIMARY KEY
        // clause: data_category, data_type, data_sub_type.
        final HashMap<String, TableInfo.Column> _columnsDataPointsTable = new HashMap<String, TableInfo.Column>(23);
        _columnsDataPointsTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("data_sub_type", new TableInfo.Column("data_sub_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("syncEndPoint", new TableInfo.Column("syncEndPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isMetaDataEnabled", new TableInfo.Column("isMetaDataEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("startsAfter", new TableInfo.Column("startsAfter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("endsAfter", new TableInfo.Column("endsAfter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("collectionType", new TableInfo.Column("collectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isApiStatsEnabled", new TableInfo.Column("isApiStatsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isDataConsumptionEnabled", new TableInfo.Column("isDataConsumptionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fileName is the only column in this table with notNull false, matching its declaration
        // without NOT NULL.
        _columnsDataPointsTable.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("apiType", new TableInfo.Column("apiType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isChunk", new TableInfo.Column("isChunk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("retryStrategy", new TableInfo.Column("retryStrategy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("retryInterval", new TableInfo.Column("retryInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("maxRetryCount", new TableInfo.Column("maxRetryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isSdkAnonymityEnabled", new TableInfo.Column("isSdkAnonymityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isClientAnonymityEnabled", new TableInfo.Column("isClientAnonymityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isExcludeAnonymityEnabled", new TableInfo.Column("isExcludeAnonymityEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isCompressionDisabled", new TableInfo.Column("isCompressionDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataPointsTable.put("isEncryptionDisabled", new TableInfo.Column("isEncryptionDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataPointsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataPointsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataPointsTable = new TableInfo("data_points_table", _columnsDataPointsTable, _foreignKeysDataPointsTable, _indicesDataPointsTable);
        final TableInfo _existingDataPointsTable = TableInfo.read(_db, "data_points_table");
        if (! _infoDataPointsTable.equals(_existingDataPointsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "data_points_table(com.cv.sdk.repositories.database.entity.DataPoint).\n"
                  + " Expected:\n" + _infoDataPointsTable + "\n"
                  + " Found:\n" + _existingDataPointsTable);
        }
        // Five columns. id has position 1 as the single key, and every column is required.
        final HashMap<String, TableInfo.Column> _columnsSdkConfigurationTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSdkConfigurationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("isSilentMode", new TableInfo.Column("isSilentMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("isDataConsumptionEnabled", new TableInfo.Column("isDataConsumptionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkConfigurationTable.put("isDataTransferDisable", new TableInfo.Column("isDataTransferDisable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkConfigurationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkConfigurationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkConfigurationTable = new TableInfo("sdk_configuration_table", _columnsSdkConfigurationTable, _foreignKeysSdkConfigurationTable, _indicesSdkConfigurationTable);
        final TableInfo _existingSdkConfigurationTable = TableInfo.read(_db, "sdk_configuration_table");
        if (! _infoSdkConfigurationTable.equals(_existingSdkConfigurationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_configuration_table(com.cv.sdk.repositories.database.entity.SdkConfiguration).\n"
                  + " Expected:\n" + _infoSdkConfigurationTable + "\n"
                  + " Found:\n" + _existingSdkConfigurationTable);
        }
        // Five columns. id is the AUTOINCREMENT key at position 1, and exception, timeStamp,
        // synced and read must all be present.
        final HashMap<String, TableInfo.Column> _columnsSdkExceptionsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSdkExceptionsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("exception", new TableInfo.Column("exception", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExceptionsTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkExceptionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkExceptionsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkExceptionsTable = new TableInfo("sdk_exceptions_table", _columnsSdkExceptionsTable, _foreignKeysSdkExceptionsTable, _indicesSdkExceptionsTable);
        final TableInfo _existingSdkExceptionsTable = TableInfo.read(_db, "sdk_exceptions_table");
        if (! _infoSdkExceptionsTable.equals(_existingSdkExceptionsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_exceptions_table(com.cv.sdk.repositories.database.entity.SdkExceptions).\n"
                  + " Expected:\n" + _infoSdkExceptionsTable + "\n"
                  + " Found:\n" + _existingSdkExceptionsTable);
        }
        // 23 columns. Positions 1 to 4 follow this table's PRIMARY KEY clause, from data_category
        // up to data_sync_end_point.
        final HashMap<String, TableInfo.Column> _columnsDataSyncLogTable = new HashMap<String, TableInfo.Column>(23);
        _columnsDataSyncLogTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("data_sub_type", new TableInfo.Column("data_sub_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("data_sync_end_point", new TableInfo.Column("data_sync_end_point", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        // filePath, syncResponse and extras are this table's only nullable columns, so just these
        // three have notNull false.
        _columnsDataSyncLogTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataCollected", new TableInfo.Column("isDataCollected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("lastDataCollectedTime", new TableInfo.Column("lastDataCollectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("collectionRetryCount", new TableInfo.Column("collectionRetryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataCompressed", new TableInfo.Column("isDataCompressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataEncrypted", new TableInfo.Column("isDataEncrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataSynced", new TableInfo.Column("isDataSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("lastSyncTime", new TableInfo.Column("lastSyncTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncRetryCount", new TableInfo.Column("syncRetryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("dataFailureReason", new TableInfo.Column("dataFailureReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncResponse", new TableInfo.Column("syncResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("requestLength", new TableInfo.Column("requestLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncStartTime", new TableInfo.Column("syncStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("syncEndTime", new TableInfo.Column("syncEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isDataProcessed", new TableInfo.Column("isDataProcessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("canRetry", new TableInfo.Column("canRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataSyncLogTable.put("isEncryptionUpdated", new TableInfo.Column("isEncryptionUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataSyncLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataSyncLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataSyncLogTable = new TableInfo("data_sync_log_table", _columnsDataSyncLogTable, _foreignKeysDataSyncLogTable, _indicesDataSyncLogTable);
        final TableInfo _existingDataSyncLogTable = TableInfo.read(_db, "data_sync_log_table");
        if (! _infoDataSyncLogTable.equals(_existingDataSyncLogTable)) {
          // The entity named here is SyncLog, not a class named after the table, so a column
          // change for data_sync_log_table must be made in that class.
          return new RoomOpenHelper.ValidationResult(false, "data_sync_log_table(com.cv.sdk.repositories.database.entity.SyncLog).\n"
                  + " Expected:\n" + _infoDataSyncLogTable + "\n"
                  + " Found:\n" + _existingDataSyncLogTable);
        }
        // Eight columns. Only id has a non-zero key position; the four data columns carry position
        // 0 here even though they form the key in the sync log table.
        final HashMap<String, TableInfo.Column> _columnsSdkExtrasTable = new HashMap<String, TableInfo.Column>(8);
        _columnsSdkExtrasTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_sub_type", new TableInfo.Column("data_sub_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("data_sync_end_point", new TableInfo.Column("data_sync_end_point", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkExtrasTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkExtrasTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkExtrasTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkExtrasTable = new TableInfo("sdk_extras_table", _columnsSdkExtrasTable, _foreignKeysSdkExtrasTable, _indicesSdkExtrasTable);
        final TableInfo _existingSdkExtrasTable = TableInfo.read(_db, "sdk_extras_table");
        if (! _infoSdkExtrasTable.equals(_existingSdkExtrasTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_extras_table(com.cv.sdk.repositories.database.entity.SdkExtras).\n"
                  + " Expected:\n" + _infoSdkExtrasTable + "\n"
                  + " Found:\n" + _existingSdkExtrasTable);
        }
        // Key positions stop at 2. data_sync_end_point has position 0 because it is outside this
        // table's PRIMARY KEY, and content and linkId are the nullable columns.
        final HashMap<String, TableInfo.Column> _columnsSdkMetaInfoTable = new HashMap<String, TableInfo.Column>(11);
        _columnsSdkMetaInfoTable.put("data_category", new TableInfo.Column("data_category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("data_sync_end_point", new TableInfo.Column("data_sync_end_point", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("linkId", new TableInfo.Column("linkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("lastCollectedTime", new TableInfo.Column("lastCollectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("lastSyncedTime", new TableInfo.Column("lastSyncedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkMetaInfoTable.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkMetaInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkMetaInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkMetaInfoTable = new TableInfo("sdk_meta_info_table", _columnsSdkMetaInfoTable, _foreignKeysSdkMetaInfoTable, _indicesSdkMetaInfoTable);
        final TableInfo _existingSdkMetaInfoTable = TableInfo.read(_db, "sdk_meta_info_table");
        if (! _infoSdkMetaInfoTable.equals(_existingSdkMetaInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_meta_info_table(com.cv.sdk.repositories.database.entity.MetaData).\n"
                  + " Expected:\n" + _infoSdkMetaInfoTable + "\n"
                  + " Found:\n" + _existingSdkMetaInfoTable);
        }
        // Three required text columns, with name alone at key position 1.
        final HashMap<String, TableInfo.Column> _columnsClientAnonymityConfigTable = new HashMap<String, TableInfo.Column>(3);
        _columnsClientAnonymityConfigTable.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientAnonymityConfigTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClientAnonymityConfigTable.put("replacement", new TableInfo.Column("replacement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientAnonymityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientAnonymityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientAnonymityConfigTable = new TableInfo("client_anonymity_config_table", _columnsClientAnonymityConfigTable, _foreignKeysClientAnonymityConfigTable, _indicesClientAnonymityConfigTable);
        final TableInfo _existingClientAnonymityConfigTable = TableInfo.read(_db, "client_anonymity_config_table");
        if (! _infoClientAnonymityConfigTable.equals(_existingClientAnonymityConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "client_anonymity_config_table(com.cv.sdk.repositories.database.entity.ClientAnonymityConfig).\n"
                  + " Expected:\n" + _infoClientAnonymityConfigTable + "\n"
                  + " Found:\n" + _existingClientAnonymityConfigTable);
        }
        // id is the key at position 1, and value and type are both required. The message below
        // names Keyword as the entity class behind this table.
        final HashMap<String, TableInfo.Column> _columnsExcludedAnonymityConfigTable = new HashMap<String, TableInfo.Column>(3);
        _columnsExcludedAnonymityConfigTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAnonymityConfigTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExcludedAnonymityConfigTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExcludedAnonymityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExcludedAnonymityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExcludedAnonymityConfigTable = new TableInfo("excluded_anonymity_config_table", _columnsExcludedAnonymityConfigTable, _foreignKeysExcludedAnonymityConfigTable, _indicesExcludedAnonymityConfigTable);
        final TableInfo _existingExcludedAnonymityConfigTable = TableInfo.read(_db, "excluded_anonymity_config_table");
        if (! _infoExcludedAnonymityConfigTable.equals(_existingExcludedAnonymityConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "excluded_anonymity_config_table(com.cv.sdk.repositories.database.entity.Keyword).\n"
                  + " Expected:\n" + _infoExcludedAnonymityConfigTable + "\n"
                  + " Found:\n" + _existingExcludedAnonymityConfigTable);
        }
        // Six columns. type is the only nullable one, while hash and addToSet are required INTEGER
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSdkAnonymityConfigTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSdkAnonymityConfigTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("regex", new TableInfo.Column("regex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("addToSet", new TableInfo.Column("addToSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSdkAnonymityConfigTable.put("replacement", new TableInfo.Column("replacement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSdkAnonymityConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSdkAnonymityConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSdkAnonymityConfigTable = new TableInfo("sdk_anonymity_config_table", _columnsSdkAnonymityConfigTable, _foreignKeysSdkAnonymityConfigTable, _indicesSdkAnonymityConfigTable);
        final TableInfo _existingSdkAnonymityConfigTable = TableInfo.read(_db, "sdk_anonymity_config_table");
        if (! _infoSdkAnonymityConfigTable.equals(_existingSdkAnonymityConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sdk_anonymity_config_table(com.cv.sdk.repositories.database.entity.SdkAnonymityConfig).\n"
                  + " Expected:\n" + _infoSdkAnonymityConfigTable + "\n"
                  + " Found:\n" + _existingSdkAnonymityConfigTable);
        }
        // Four required columns with id as the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsSchedulerLogsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSchedulerLogsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerLogsTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerLogsTable.put("scheduler", new TableInfo.Column("scheduler", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerLogsTable.put("task", new TableInfo.Column("task", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulerLogsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulerLogsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulerLogsTable = new TableInfo("scheduler_logs_table", _columnsSchedulerLogsTable, _foreignKeysSchedulerLogsTable, _indicesSchedulerLogsTable);
        final TableInfo _existingSchedulerLogsTable = TableInfo.read(_db, "scheduler_logs_table");
        if (! _infoSchedulerLogsTable.equals(_existingSchedulerLogsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduler_logs_table(com.cv.sdk.repositories.database.entity.SchedulerLogs).\n"
                  + " Expected:\n" + _infoSchedulerLogsTable + "\n"
                  + " Found:\n" + _existingSchedulerLogsTable);
        }
        // Reached only when all eleven comparisons matched, so a passing result carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a782b14bd678f69a711736a3e94d548", "87405794697574490a28da0ebb46fde6");
    // configuration.name is passed to the SQLite helper unchanged, and a null name gives an
    // in-memory database. The callback built above links the helper's create, open and upgrade
    // events to the delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration and chooses the helper implementation;
    // this method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers can only watch the table names passed here, so this list must match the tables
   * created above. Both maps are empty because the schema has no full-text-search shadow tables
   * and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sdk_api_stats_table","data_points_table","sdk_configuration_table","sdk_exceptions_table","data_sync_log_table","sdk_extras_table","sdk_meta_info_table","client_anonymity_config_table","excluded_anonymity_config_table","sdk_anonymity_config_table","scheduler_logs_table");
  }

  /**
   * Deletes every row of all eleven tables in one transaction, leaving their definitions and
   * room_master_table in place. assertNotMainThread throws when this is called on the main thread,
   * unless the builder allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs the create and open
    // callbacks above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the base class rather than straight through _db, so
      // RoomDatabase's transaction bookkeeping, including invalidation tracking, applies to these
      // deletes.
      super.beginTransaction();
      // DELETE without WHERE does not reset the AUTOINCREMENT counters SQLite keeps in
      // sqlite_sequence. If rows 1 to 5 existed before clearing, the next insert still gets id 6.
      _db.execSQL("DELETE FROM `sdk_api_stats_table`");
      _db.execSQL("DELETE FROM `data_points_table`");
      _db.execSQL("DELETE FROM `sdk_configuration_table`");
      _db.execSQL("DELETE FROM `sdk_exceptions_table`");
      _db.execSQL("DELETE FROM `data_sync_log_table`");
      _db.execSQL("DELETE FROM `sdk_extras_table`");
      _db.execSQL("DELETE FROM `sdk_meta_info_table`");
      _db.execSQL("DELETE FROM `client_anonymity_config_table`");
      _db.execSQL("DELETE FROM `excluded_anonymity_config_table`");
      _db.execSQL("DELETE FROM `sdk_anonymity_config_table`");
      _db.execSQL("DELETE FROM `scheduler_logs_table`");
      // Marked successful only after the last DELETE. If any delete throws, this line is skipped
      // and endTransaction rolls back every deletion, leaving the tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs on both success and failure, so the checkpoint and VACUUM below also
      // run after a rollback.
      super.endTransaction();
      // Flush the WAL and reclaim space once no transaction is active
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method was called within a caller's
      // open transaction, endTransaction above only closed the inner level, and this check skips
      // VACUUM.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read returns an existing DAO without locking.
   * Otherwise the check is repeated under the lock, so two racing threads build only one
   * ApiStatsDaoImpl. The DAO is given this database and runs its queries through it.
   */
  @Override
  public ApiStatsDao getApiStatsDao() {
    if (_apiStatsDao != null) {
      return _apiStatsDao;
    } else {
      // Locks on the database object itself. All eight getters therefore share one monitor while
      // creating DAOs, as does any other code synchronizing on this instance.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have set the field between the
        // unlocked read and getting the lock.
        if(_apiStatsDao == null) {
          _apiStatsDao = new ApiStatsDaoImpl(this);
        }
        // Returns while still holding the lock, so the caller gets either the instance just built
        // or the one another thread stored first.
        return _apiStatsDao;
      }
    }
  }

  /**
   * Same at-most-once pattern as getApiStatsDao, producing one DataPointDaoImpl per database. Once
   * the field is set, callers never take the lock again.
   */
  @Override
  public DataPointDao getDataPointDao() {
    if (_dataPointDao != null) {
      return _dataPointDao;
    } else {
      synchronized(this) {
        if(_dataPointDao == null) {
          _dataPointDao = new DataPointDaoImpl(this);
        }
        return _dataPointDao;
      }
    }
  }

  /**
   * Builds the SdkConfigurationDaoImpl on first use under the shared lock; every later call
   * returns that same instance.
   */
  @Override
  public SdkConfigurationDao getSdkConfigurationDao() {
    if (_sdkConfigurationDao != null) {
      return _sdkConfigurationDao;
    } else {
      synchronized(this) {
        if(_sdkConfigurationDao == null) {
          _sdkConfigurationDao = new SdkConfigurationDaoImpl(this);
        }
        return _sdkConfigurationDao;
      }
    }
  }

  /**
   * Lazily builds and caches one SdkExceptionsDaoImpl. A thread that loses the race inside the
   * lock finds the field already set and reuses it.
   */
  @Override
  public SdkExceptionsDao getSdkExceptionsDao() {
    if (_sdkExceptionsDao != null) {
      return _sdkExceptionsDao;
    } else {
      synchronized(this) {
        if(_sdkExceptionsDao == null) {
          _sdkExceptionsDao = new SdkExceptionsDaoImpl(this);
        }
        return _sdkExceptionsDao;
      }
    }
  }

  /**
   * Returns the single DataSyncLogDaoImpl for this database, built on the first call only.
   */
  @Override
  public DataSyncLogDao getDataSyncLogDao() {
    if (_dataSyncLogDao != null) {
      return _dataSyncLogDao;
    } else {
      synchronized(this) {
        if(_dataSyncLogDao == null) {
          _dataSyncLogDao = new DataSyncLogDaoImpl(this);
        }
        return _dataSyncLogDao;
      }
    }
  }

  /**
   * Same lazy caching for SdkExtrasDaoImpl. Only the first caller, or the threads racing with it,
   * reach the synchronized block.
   */
  @Override
  public SdkExtrasDao getSdkExtrasDao() {
    if (_sdkExtrasDao != null) {
      return _sdkExtrasDao;
    } else {
      synchronized(this) {
        if(_sdkExtrasDao == null) {
          _sdkExtrasDao = new SdkExtrasDaoImpl(this);
        }
        return _sdkExtrasDao;
      }
    }
  }

  /**
   * Caches one MetaDataDaoImpl per database instance, built under the lock the first time it is
   * requested.
   */
  @Override
  public MetaDataDao getMetaDataDao() {
    if (_metaDataDao != null) {
      return _metaDataDao;
    } else {
      synchronized(this) {
        if(_metaDataDao == null) {
          _metaDataDao = new MetaDataDaoImpl(this);
        }
        return _metaDataDao;
      }
    }
  }

  /**
   * Lazily creates the ClientAnonymityConfigDaoImpl once. The three anonymity and scheduler-log
   * tables have no getter of their own in this class.
   */
  @Override
  public ClientAnonymityConfigDao getClientAnonymityConfigDao() {
    if (_clientAnonymityConfigDao != null) {
      return _clientAnonymityConfigDao;
    } else {
      synchronized(this) {
        if(_clientAnonymityConfigDao == null) {
          _clientAnonymityConfigDao = new ClientAnonymityConfigDaoImpl(this);
        }
        return _clientAnonymityConfigDao;
      }
    }
  }
}
