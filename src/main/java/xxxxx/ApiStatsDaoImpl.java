/*
 * Implements ApiStatsDao, which declares no queries, so it only keeps its database.
 */
package xxxxx;

import androidx.room.RoomDatabase;

public final class ApiStatsDaoImpl implements ApiStatsDao {
  private final RoomDatabase __db;

  public ApiStatsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
