package com.cv.sdk.repositories.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** The sync state of one data point at one end point: last upload, its answer and the retries so far. */
@Entity(tableName = "data_sync_log_table", primaryKeys = ["data_category", "data_type", "data_sub_type", "data_sync_end_point"])
data class SyncLog(
    @ColumnInfo(name = "data_category") val category: String,
    @ColumnInfo(name = "data_type") val type: String,
    @ColumnInfo(name = "data_sub_type") val subType: String,
    @ColumnInfo(name = "data_sync_end_point") val syncEndPoint: String,
    val filePath: String? = null,
    val isDataCollected: Boolean = false,
    val lastDataCollectedTime: Long = 0,
    val collectionRetryCount: Int = 0,
    val isDataCompressed: Boolean = false,
    val isDataEncrypted: Boolean = false,
    val isDataSynced: Boolean = false,
    val lastSyncTime: Long = 0,
    val syncRetryCount: Int = 0,
    val dataFailureReason: String = "",
    val syncResponse: String? = null,
    val statusCode: Int = 0,
    val requestLength: Long = 0,
    val syncStartTime: Long = 0,
    val syncEndTime: Long = 0,
    val isDataProcessed: Boolean = false,
    val canRetry: Boolean = false,
    val extras: String? = null,
    val isEncryptionUpdated: Boolean = false
)
