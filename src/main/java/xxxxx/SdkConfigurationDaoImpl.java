/*
 * Implements SdkConfigurationDao, which declares no queries, so this only keeps its database.
 */
package xxxxx;

import androidx.room.RoomDatabase;

public final class SdkConfigurationDaoImpl implements SdkConfigurationDao {
  private final RoomDatabase __db;

  public SdkConfigurationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
