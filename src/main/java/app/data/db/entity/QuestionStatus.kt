package app.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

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
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,
    @ColumnInfo(name = "question_id", index = true) @JvmField val questionId: Long,
    @ColumnInfo(name = "interview_id", index = true) @JvmField val interviewId: Long,
    @ColumnInfo(name = "upload_status", index = true) @JvmField val uploadStatus: UploadStatus,
    @ColumnInfo(name = "upload_progress") @JvmField val uploadProgress: Float,
    @ColumnInfo(name = "video_path") @JvmField val videoPath: String,
)
