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
    @PrimaryKey val id: Long,
    val title: String,
    @ColumnInfo(name = "tags") val tagsText: String,
    @ColumnInfo(name = "interview_id", index = true) val interviewId: Long,
    val answered: Boolean,
)
