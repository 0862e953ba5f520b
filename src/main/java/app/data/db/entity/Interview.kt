package app.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied by the caller, not generated, so inserts must carry a unique server id.
 */
@Entity(tableName = "interview")
data class Interview(
    @JvmField
    @PrimaryKey val id: Long,
    @JvmField
    val title: String,
    val questionsCount: Int,
    val answersCount: Int,
    @JvmField
    val shareLink: String,
)
