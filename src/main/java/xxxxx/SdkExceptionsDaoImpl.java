/*
 * Implements SdkExceptionsDao, which declares no queries, so this only keeps its database.
 */
package xxxxx;

import androidx.room.RoomDatabase;

public final class SdkExceptionsDaoImpl implements SdkExceptionsDao {
  private final RoomDatabase __db;

  public SdkExceptionsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
