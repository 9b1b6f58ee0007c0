/*
 * Keeps one row per search keyword; usage starts at 1, and both timestamps default to creation
 * time.
 */
package com.android.ienjoy.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistory(
    @PrimaryKey val keyword: String = "",
    var usage: Int = 1,
    val createTime: Long = System.currentTimeMillis(),
    var lastUseTime: Long = System.currentTimeMillis(),
)
