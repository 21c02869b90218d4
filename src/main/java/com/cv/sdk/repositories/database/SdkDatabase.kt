package com.cv.sdk.repositories.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import xxxxx.ApiStatsDao
import xxxxx.ClientAnonymityConfigDao
import xxxxx.DataPointDao
import xxxxx.DataSyncLogDao
import xxxxx.MetaDataDao
import xxxxx.SdkConfigurationDao
import xxxxx.SdkExceptionsDao
import xxxxx.SdkExtrasDao

/**
 * The SDK's Room database. Its schema, version 60000, is the one SdkDatabase_Impl creates and
 * validates; Room finds that class by name, as no annotation processor runs on this one.
 */
abstract class SdkDatabase : RoomDatabase() {

    abstract fun getApiStatsDao(): ApiStatsDao

    abstract fun getDataPointDao(): DataPointDao

    abstract fun getSdkConfigurationDao(): SdkConfigurationDao

    abstract fun getSdkExceptionsDao(): SdkExceptionsDao

    abstract fun getDataSyncLogDao(): DataSyncLogDao

    abstract fun getSdkExtrasDao(): SdkExtrasDao

    abstract fun getMetaDataDao(): MetaDataDao

    abstract fun getClientAnonymityConfigDao(): ClientAnonymityConfigDao

    companion object {
        fun create(context: Context): SdkDatabase =
            Room.databaseBuilder(context, SdkDatabase::class.java, "sdk_database").build()
    }
}
