/*
 * Implements ClientAnonymityConfigDao, which declares no queries, so this class only keeps its
 * database.
 */
package xxxxx;

import androidx.room.RoomDatabase;

public final class ClientAnonymityConfigDaoImpl implements ClientAnonymityConfigDao {
  private final RoomDatabase __db;

  public ClientAnonymityConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }
}
