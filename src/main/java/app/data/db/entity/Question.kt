package app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "question",
    foreignKeys = [
        ForeignKey(
            entity = Interview::class,
            parentColumns = ["id"],
            childColumns = ["interview_id"]
        )
    ]
)
data class Question(
    @PrimaryKey @JvmField val id: Long,
    @JvmField val title: String,
    @ColumnInfo(name = "tags") @JvmField val tagsText: String,
    @ColumnInfo(name = "interview_id", index = true) @JvmField val interviewId: Long,
    @get:JvmName("isAnswered") val answered: Boolean,
)
