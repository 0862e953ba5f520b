/*
 * Room entity for the question table; each row belongs to one interview through interview_id.
 */
package app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Inserting a question whose interview_id has no interview row fails the foreign key check.
 */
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
    @JvmField
    @PrimaryKey val id: Long,
    @JvmField
    val title: String,
    @JvmField
    @ColumnInfo(name = "tags") val tagsText: String,
    @JvmField
    @ColumnInfo(name = "interview_id", index = true) val interviewId: Long,
    @get:JvmName("isAnswered")
    val answered: Boolean,
) {
    /**
     * Returns the raw tags column text unparsed.
     */
    val tags get() = tagsText
}
