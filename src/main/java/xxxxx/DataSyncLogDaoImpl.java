/*
 * Maps SyncLog and SchedulerLogs between objects and their tables. Each insert method runs its
 * entity's insertion adapter inside a transaction of its own. get reads at most one sync-log row,
 * and getSchedulerLogsAfter reads a time-ordered list. Both reads find columns by name, turn the
 * 0/1 integers back into booleans, and close the cursor and release the pooled statement in
 * finally.
 */
package xxxxx;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cv.sdk.repositories.database.entity.SchedulerLogs;
import com.cv.sdk.repositories.database.entity.SyncLog;
import java.util.ArrayList;
import java.util.List;

/** DataSyncLogDao as Room would generate it from the interface's annotations. */
public final class DataSyncLogDaoImpl implements DataSyncLogDao {
  private final RoomDatabase __db;

  /**
   * Upserting adapter for data_sync_log_table, reused by every insert call.
   */
  private final EntityInsertionAdapter<SyncLog> __insertionAdapterOfSyncLog;

  /**
   * Adapter for scheduler_logs_table. Unlike the sync-log adapter, it aborts on conflict and can
   * leave the choice of id to the database.
   */
  private final EntityInsertionAdapter<SchedulerLogs> __insertionAdapterOfSchedulerLogs;

  public DataSyncLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncLog = new EntityInsertionAdapter<SyncLog>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE matches the DAO's REPLACE strategy. A SyncLog that conflicts with a stored
        // row overwrites the whole row, so callers must pass every field, not only the changed
        // ones.
        return "INSERT OR REPLACE INTO `data_sync_log_table` (`data_category`,`data_type`,`data_sub_type`,`data_sync_end_point`,`filePath`,`isDataCollected`,`lastDataCollectedTime`,`collectionRetryCount`,`isDataCompressed`,`isDataEncrypted`,`isDataSynced`,`lastSyncTime`,`syncRetryCount`,`dataFailureReason`,`syncResponse`,`statusCode`,`requestLength`,`syncStartTime`,`syncEndTime`,`isDataProcessed`,`canRetry`,`extras`,`isEncryptionUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncLog value) {
        // The 23 indexes follow createQuery's column list. bindString rejects null, so only
        // filePath, syncResponse and extras may be null, and each of those three has its own null
        // branch.
        stmt.bindString(1, value.getCategory());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getSubType());
        stmt.bindString(4, value.getSyncEndPoint());
        // A null filePath becomes SQL NULL and reads back as null through getString.
        if (value.getFilePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilePath());
        }
        stmt.bindLong(6, value.isDataCollected() ? 1 : 0);
        stmt.bindLong(7, value.getLastDataCollectedTime());
        stmt.bindLong(8, value.getCollectionRetryCount());
        stmt.bindLong(9, value.isDataCompressed() ? 1 : 0);
        stmt.bindLong(10, value.isDataEncrypted() ? 1 : 0);
        stmt.bindLong(11, value.isDataSynced() ? 1 : 0);
        stmt.bindLong(12, value.getLastSyncTime());
        stmt.bindLong(13, value.getSyncRetryCount());
        // dataFailureReason has no null branch, so it must be set, even to an empty string.
        stmt.bindString(14, value.getDataFailureReason());
        if (value.getSyncResponse() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSyncResponse());
        }
        stmt.bindLong(16, value.getStatusCode());
        stmt.bindLong(17, value.getRequestLength());
        stmt.bindLong(18, value.getSyncStartTime());
        stmt.bindLong(19, value.getSyncEndTime());
        stmt.bindLong(20, value.isDataProcessed() ? 1 : 0);
        // canRetry is stored as 0 or 1, like the other flags.
        stmt.bindLong(21, value.getCanRetry() ? 1 : 0);
        if (value.getExtras() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExtras());
        }
        stmt.bindLong(23, value.isEncryptionUpdated() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfSchedulerLogs = new EntityInsertionAdapter<SchedulerLogs>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and an integer primary key fills NULL with a
        // new rowid. For example, SchedulerLogs(0, t, s, k) gets the next free id, while a nonzero
        // id is stored as given and aborts if that id already exists.
        return "INSERT OR ABORT INTO `scheduler_logs_table` (`id`,`timeStamp`,`scheduler`,`task`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchedulerLogs value) {
        // Bound as given; the nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeStamp());
        // scheduler and task go through bindString and must be non-null.
        stmt.bindString(3, value.getScheduler());
        stmt.bindString(4, value.getTask());
      }
    };
  }

  @Override
  public SyncLog get(final String category, final String type, final String subType, final String syncEndPoint) {
    final String _sql = "SELECT * FROM data_sync_log_table WHERE data_category = ? AND data_type = ? AND data_sub_type = ? AND data_sync_end_point = ?";
    // Four placeholders, bound in the same order as the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindString(1, category);
    _statement.bindString(2, type);
    _statement.bindString(3, subType);
    _statement.bindString(4, syncEndPoint);
    // Blocking read; Room rejects it inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A renamed or missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "data_category");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "data_sub_type");
      final int _cursorIndexOfSyncEndPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "data_sync_end_point");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsDataCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataCollected");
      final int _cursorIndexOfLastDataCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDataCollectedTime");
      final int _cursorIndexOfCollectionRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionRetryCount");
      final int _cursorIndexOfIsDataCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataCompressed");
      final int _cursorIndexOfIsDataEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataEncrypted");
      final int _cursorIndexOfIsDataSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataSynced");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncTime");
      final int _cursorIndexOfSyncRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncRetryCount");
      final int _cursorIndexOfDataFailureReason = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFailureReason");
      final int _cursorIndexOfSyncResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "syncResponse");
      final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
      final int _cursorIndexOfRequestLength = CursorUtil.getColumnIndexOrThrow(_cursor, "requestLength");
      final int _cursorIndexOfSyncStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStartTime");
      final int _cursorIndexOfSyncEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncEndTime");
      final int _cursorIndexOfIsDataProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDataProcessed");
      final int _cursorIndexOfCanRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "canRetry");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfIsEncryptionUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncryptionUpdated");
      // Only the first row is mapped, and an empty cursor falls through to null.
      if (_cursor.moveToFirst()) {
        // Argument order must match the SyncLog constructor. The retry counts and statusCode are
        // read as int, and the times and requestLength as long.
        return new SyncLog(_cursor.getString(_cursorIndexOfCategory),
              _cursor.getString(_cursorIndexOfType),
              _cursor.getString(_cursorIndexOfSubType),
              _cursor.getString(_cursorIndexOfSyncEndPoint),
              _cursor.getString(_cursorIndexOfFilePath),
              _cursor.getInt(_cursorIndexOfIsDataCollected) != 0,
              _cursor.getLong(_cursorIndexOfLastDataCollectedTime),
              _cursor.getInt(_cursorIndexOfCollectionRetryCount),
              _cursor.getInt(_cursorIndexOfIsDataCompressed) != 0,
              _cursor.getInt(_cursorIndexOfIsDataEncrypted) != 0,
              _cursor.getInt(_cursorIndexOfIsDataSynced) != 0,
              _cursor.getLong(_cursorIndexOfLastSyncTime),
              _cursor.getInt(_cursorIndexOfSyncRetryCount),
              _cursor.getString(_cursorIndexOfDataFailureReason),
              _cursor.getString(_cursorIndexOfSyncResponse),
              _cursor.getInt(_cursorIndexOfStatusCode),
              _cursor.getLong(_cursorIndexOfRequestLength),
              _cursor.getLong(_cursorIndexOfSyncStartTime),
              _cursor.getLong(_cursorIndexOfSyncEndTime),
              _cursor.getInt(_cursorIndexOfIsDataProcessed) != 0,
              _cursor.getInt(_cursorIndexOfCanRetry) != 0,
              _cursor.getString(_cursorIndexOfExtras),
              _cursor.getInt(_cursorIndexOfIsEncryptionUpdated) != 0);
      }
      return null;
    } finally {
      // Runs on both the return paths and on exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final SyncLog syncLog) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // nothing is written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncLog.insert(syncLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSchedulerLog(final SchedulerLogs log) {
    __db.assertNotSuspendingTransaction();
    // A conflicting nonzero id makes insert throw SQLiteConstraintException. That exception
    // propagates once endTransaction has rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSchedulerLogs.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SchedulerLogs> getSchedulerLogsAfter(final long after) {
    // With after = 1000, only logs stamped 1001 or later come back, and equal timestamps come
    // lower id first.
    final String _sql = "SELECT * FROM scheduler_logs_table WHERE timeStamp > ? ORDER BY timeStamp, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, after);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfScheduler = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduler");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      // An empty result gives an empty list.
      final List<SchedulerLogs> _result = new ArrayList<SchedulerLogs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id and timeStamp are read as long, the same way bind wrote them.
        _result.add(new SchedulerLogs(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfTimeStamp),
            _cursor.getString(_cursorIndexOfScheduler),
            _cursor.getString(_cursorIndexOfTask)));
      }
      return _result;
    } finally {
      // Releases the statement to Room's pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
