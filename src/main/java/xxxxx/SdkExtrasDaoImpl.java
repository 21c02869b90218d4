/*
 * Implements SdkExtrasDao, which declares no queries, so it only keeps its database.
 */
package xxxxx;

import androidx.room.RoomDatabase;

public final class SdkExtrasDaoImpl implements SdkExtrasDao {
  private final RoomDatabase __db;

  public SdkExtrasDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
