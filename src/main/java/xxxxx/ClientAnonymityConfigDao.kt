package xxxxx

import androidx.room.Dao

/** DAO of client_anonymity_config_table; no job of this SDK reads or writes that table yet. */
@Dao
interface ClientAnonymityConfigDao
