/*
 * Room DAO over two tables. The first holds one sync-log row per data point and endpoint, which is
 * read and upserted whole. The second holds scheduler logs, which are only inserted and listed
 * here, in time order.
 */
package xxxxx

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cv.sdk.repositories.database.entity.SchedulerLogs
import com.cv.sdk.repositories.database.entity.SyncLog

/** Sync logs of the data points, and the scheduler logs that the SDK uploads. */
@Dao
interface DataSyncLogDao {

    /**
     * Four-part match; returns null when no log exists for that point and endpoint.
     */
    @Query("SELECT * FROM data_sync_log_table WHERE data_category = :category AND data_type = :type AND data_sub_type = :subType AND data_sync_end_point = :syncEndPoint")
    fun get(category: String, type: String, subType: String, syncEndPoint: String): SyncLog?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(syncLog: SyncLog)

    /**
     * Default ABORT strategy: a conflicting row fails the insert instead of replacing the stored
     * one.
     */
    @Insert
    fun insertSchedulerLog(log: SchedulerLogs)

    /**
     * Strictly later than after; equal timestamps are ordered by id.
     */
    @Query("SELECT * FROM scheduler_logs_table WHERE timeStamp > :after ORDER BY timeStamp, id")
    fun getSchedulerLogsAfter(after: Long): List<SchedulerLogs>
}
