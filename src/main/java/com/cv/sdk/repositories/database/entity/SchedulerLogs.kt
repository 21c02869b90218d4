package com.cv.sdk.repositories.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One task run by a scheduler (e.g. WorkManager), as Storage.track records it. */
@Entity(tableName = "scheduler_logs_table")
data class SchedulerLogs(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timeStamp: Long,
    val scheduler: String,
    val task: String
)
