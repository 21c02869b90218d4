/*
 * Implements MetaDataDao, which declares no queries, so it only keeps its database.
 */
package xxxxx;

import androidx.room.RoomDatabase;

public final class MetaDataDaoImpl implements MetaDataDao {
  private final RoomDatabase __db;

  public MetaDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
