/*
 * Room entity tracking the upload of a question's video, linking a question and an interview to an
 * UploadStatus, a progress value and a local file path.
 */
package app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A status row can only be inserted once both its question and its interview rows exist.
 */
@Entity(
    tableName = "question_status",
    foreignKeys = [
        ForeignKey(
            entity = Question::class,
            parentColumns = ["id"],
            childColumns = ["question_id"]
        ),
        ForeignKey(
            entity = Interview::class,
            parentColumns = ["id"],
            childColumns = ["interview_id"]
        )
    ]
)
data class QuestionStatus(
    @JvmField
    @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField
    @ColumnInfo(name = "question_id", index = true) val questionId: Long,
    @JvmField
    @ColumnInfo(name = "interview_id", index = true) val interviewId: Long,
    @JvmField
    @ColumnInfo(name = "upload_status", index = true) val uploadStatus: UploadStatus,
    @JvmField
    @ColumnInfo(name = "upload_progress") val uploadProgress: Float,
    @JvmField
    @ColumnInfo(name = "video_path") val videoPath: String,
)
