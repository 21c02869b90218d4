package xxxxx

import androidx.room.Dao

/** DAO of sdk_extras_table; no job of this SDK reads or writes that table yet. */
@Dao
interface SdkExtrasDao
