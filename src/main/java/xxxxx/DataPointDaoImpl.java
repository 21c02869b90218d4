/*
 * Maps DataPoint objects to and from data_points_table rows. insertAll hands the list to one
 * insertion adapter, built in the constructor, whose INSERT OR REPLACE statement binds 23 columns
 * in the order its column list names them. get and getAll each build a pooled RoomSQLiteQuery and
 * pass it to the private query helper. That helper finds each column by name, turns every row into
 * a DataPoint, and then closes the cursor and releases the statement. Booleans go in as 1 or 0 and
 * come back as != 0, and fileName is the only field bound as NULL when it is absent.
 */
package xxxxx;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cv.sdk.repositories.database.entity.DataPoint;
import java.util.ArrayList;
import java.util.List;

/** DataPointDao as Room would generate it from the interface's annotations. */
public final class DataPointDaoImpl implements DataPointDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertAll call; it compiles createQuery's SQL and calls bind
   * for each entity.
   */
  private final EntityInsertionAdapter<DataPoint> __insertionAdapterOfDataPoint;

  public DataPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataPoint = new EntityInsertionAdapter<DataPoint>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE matches the DAO's REPLACE strategy, so a row that conflicts with a stored one
        // overwrites it. The 23 placeholders line up with bind's indexes, so adding a column means
        // changing the column list, the placeholder count, bind and query together.
        return "INSERT OR REPLACE INTO `data_points_table` (`data_category`,`data_type`,`data_sub_type`,`priority`,`syncEndPoint`,`isMetaDataEnabled`,`frequency`,`startsAfter`,`endsAfter`,`collectionType`,`isApiStatsEnabled`,`isDataConsumptionEnabled`,`fileName`,`apiType`,`isChunk`,`retryStrategy`,`retryInterval`,`maxRetryCount`,`isSdkAnonymityEnabled`,`isClientAnonymityEnabled`,`isExcludeAnonymityEnabled`,`isCompressionDisabled`,`isEncryptionDisabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataPoint value) {
        // Indexes are 1-based and follow createQuery's column list. bindString rejects null, so
        // every field bound this way must be non-null.
        stmt.bindString(1, value.getCategory());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getSubType());
        stmt.bindLong(4, value.getPriority());
        stmt.bindString(5, value.getSyncEndPoint());
        // Flags are stored as 1 for true and 0 for false; query turns them back with != 0.
        stmt.bindLong(6, value.isMetaDataEnabled() ? 1 : 0);
        stmt.bindLong(7, value.getFrequency());
        stmt.bindLong(8, value.getStartsAfter());
        stmt.bindLong(9, value.getEndsAfter());
        stmt.bindLong(10, value.getCollectionType());
        stmt.bindLong(11, value.isApiStatsEnabled() ? 1 : 0);
        stmt.bindLong(12, value.isDataConsumptionEnabled() ? 1 : 0);
        // A null fileName becomes SQL NULL, and getString in query reads it back as null.
        if (value.getFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileName());
        }
        stmt.bindString(14, value.getApiType());
        stmt.bindLong(15, value.isChunk() ? 1 : 0);
        stmt.bindString(16, value.getRetryStrategy());
        stmt.bindLong(17, value.getRetryInterval());
        stmt.bindLong(18, value.getMaxRetryCount());
        stmt.bindLong(19, value.isSdkAnonymityEnabled() ? 1 : 0);
        stmt.bindLong(20, value.isClientAnonymityEnabled() ? 1 : 0);
        stmt.bindLong(21, value.isExcludeAnonymityEnabled() ? 1 : 0);
        stmt.bindLong(22, value.isCompressionDisabled() ? 1 : 0);
        stmt.bindLong(23, value.isEncryptionDisabled() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAll(final List<DataPoint> dataPoints) {
    // Room throws if this blocking call runs inside a suspending transaction on the same database.
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row, so the list is stored wholly or not at all.
    __db.beginTransaction();
    try {
      // An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfDataPoint.insert(dataPoints);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on failure too; without it the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public DataPoint get(final String category, final String type, final String subType) {
    final String _sql = "SELECT * FROM data_points_table WHERE data_category = ? AND data_type = ? AND data_sub_type = ?";
    // The second argument is the placeholder count. The statement comes from Room's pool, and
    // query returns it there when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, category);
    _statement.bindString(2, type);
    _statement.bindString(3, subType);
    final List<DataPoint> _result = query(_statement);
    // No match gives null. If several rows match, the first one the cursor returned is kept.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<DataPoint> getAll() {
    // Lowest priority number comes first; the order among rows with equal priority is not defined.
    final String _sql = "SELECT * FROM data_points_table ORDER BY priority";
    // Zero arguments, because this SQL has no placeholders.
    return query(RoomSQLiteQuery.acquire(_sql, 0));
  }

  /**
   * Shared by get and getAll. It takes ownership of the statement and releases it in finally, so
   * callers must not reuse the statement afterwards.
   */
  private List<DataPoint> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "data_category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_sub_type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfSyncEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEndPoint");
      final int _cursorIndexOfIsMetaDataEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMetaDataEnabled");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfStartsAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAfter");
      final int _cursorIndexOfEndsAfter = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAfter");
      final int _cursorIndexOfCollectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionType");
      final int _cursorIndexOfIsApiStatsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isApiStatsEnabled");
      final int _cursorIndexOfIsDataConsumptionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataConsumptionEnabled");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfApiType = CursorUtil.getColumnIndexOrThrow(_cursor, "apiType");
      final int _cursorIndexOfIsChunk = CursorUtil.getColumnIndexOrThrow(_cursor, "isChunk");
      final int _cursorIndexOfRetryStrategy = CursorUtil.getColumnIndexOrThrow(_cursor, "retryStrategy");
      final int _cursorIndexOfRetryInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "retryInterval");
      final int _cursorIndexOfMaxRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRetryCount");
      final int _cursorIndexOfIsSdkAnonymityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSdkAnonymityEnabled");
      final int _cursorIndexOfIsClientAnonymityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientAnonymityEnabled");
      final int _cursorIndexOfIsExcludeAnonymityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isExcludeAnonymityEnabled");
      final int _cursorIndexOfIsCompressionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressionDisabled");
      final int _cursorIndexOfIsEncryptionDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncryptionDisabled");
      // getCount only presizes the list; an empty result gives an empty list, not null.
      final List<DataPoint> _result = new ArrayList<DataPoint>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and ends at once
      // on an empty cursor.
      while (_cursor.moveToNext()) {
        // Arguments follow bind's order from 1 to 23. priority, collectionType and maxRetryCount
        // are read as int, and frequency, startsAfter, endsAfter and retryInterval as long.
        // Swapping two arguments of the same type would still compile but would fill the wrong
        // fields.
        _result.add(new DataPoint(_cursor.getString(_cursorIndexOfCategory),
            _cursor.getString(_cursorIndexOfType),
            _cursor.getString(_cursorIndexOfSubType),
            _cursor.getInt(_cursorIndexOfPriority),
            _cursor.getString(_cursorIndexOfSyncEndPoint),
            _cursor.getInt(_cursorIndexOfIsMetaDataEnabled) != 0,
            _cursor.getLong(_cursorIndexOfFrequency),
            _cursor.getLong(_cursorIndexOfStartsAfter),
            _cursor.getLong(_cursorIndexOfEndsAfter),
            _cursor.getInt(_cursorIndexOfCollectionType),
            _cursor.getInt(_cursorIndexOfIsApiStatsEnabled) != 0,
            _cursor.getInt(_cursorIndexOfIsDataConsumptionEnabled) != 0,
            _cursor.getString(_cursorIndexOfFileName),
            _cursor.getString(_cursorIndexOfApiType),
            _cursor.getInt(_cursorIndexOfIsChunk) != 0,
            _cursor.getString(_cursorIndexOfRetryStrategy),
            _cursor.getLong(_cursorIndexOfRetryInterval),
            _cursor.getInt(_cursorIndexOfMaxRetryCount),
            _cursor.getInt(_cursorIndexOfIsSdkAnonymityEnabled) != 0,
            _cursor.getInt(_cursorIndexOfIsClientAnonymityEnabled) != 0,
            _cursor.getInt(_cursorIndexOfIsExcludeAnonymityEnabled) != 0,
            _cursor.getInt(_cursorIndexOfIsCompressionDisabled) != 0,
            _cursor.getInt(_cursorIndexOfIsEncryptionDisabled) != 0));
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled statement even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
