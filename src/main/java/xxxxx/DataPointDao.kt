/*
 * Room DAO for data points: a batch upsert, a lookup by the three-part key, and a listing ordered
 * by priority.
 */
package xxxxx

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cv.sdk.repositories.database.entity.DataPoint

@Dao
interface DataPointDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(dataPoints: List<DataPoint>)

    /**
     * Returns null when no row matches all three parts.
     */
    @Query("SELECT * FROM data_points_table WHERE data_category = :category AND data_type = :type AND data_sub_type = :subType")
    fun get(category: String, type: String, subType: String): DataPoint?

    @Query("SELECT * FROM data_points_table ORDER BY priority")
    fun getAll(): List<DataPoint>
}
