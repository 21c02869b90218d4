package xxxxx

import androidx.room.Dao

/** DAO of sdk_meta_info_table; no job of this SDK reads or writes that table yet. */
@Dao
interface MetaDataDao
