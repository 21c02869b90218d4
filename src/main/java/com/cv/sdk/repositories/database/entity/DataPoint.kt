package com.cv.sdk.repositories.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** One kind of data the SDK uploads, and where and how often; its rows come from the server's configuration. */
@Entity(tableName = "data_points_table", primaryKeys = ["data_category", "data_type", "data_sub_type"])
data class DataPoint(
    @ColumnInfo(name = "data_category") val category: String,
    @ColumnInfo(name = "data_type") val type: String,
    @ColumnInfo(name = "data_sub_type") val subType: String,
    val priority: Int = 0,
    val syncEndPoint: String,
    val isMetaDataEnabled: Boolean = false,
    val frequency: Long = 0,
    val startsAfter: Long = 0,
    val endsAfter: Long = 0,
    val collectionType: Int = 0,
    val isApiStatsEnabled: Boolean = false,
    val isDataConsumptionEnabled: Boolean = false,
    val fileName: String? = null,
    val apiType: String = "",
    val isChunk: Boolean = false,
    val retryStrategy: String = "",
    val retryInterval: Long = 0,
    val maxRetryCount: Int = 0,
    val isSdkAnonymityEnabled: Boolean = false,
    val isClientAnonymityEnabled: Boolean = false,
    val isExcludeAnonymityEnabled: Boolean = false,
    val isCompressionDisabled: Boolean = false,
    val isEncryptionDisabled: Boolean = false
)
