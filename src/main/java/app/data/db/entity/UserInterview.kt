/*
 * Pairs an Interview with its pending questions through a Room relation matching interview_id to
 * the interview id.
 */
package app.data.db.entity

import androidx.lifecycle.LiveData
import androidx.room.Embedded
import androidx.room.Relation

data class UserInterview(
    @Embedded val interview: Interview,
    @Relation(
        parentColumn = "id",
        entityColumn = "interview_id"
    )
    val pendingQuestions: LiveData<List<PendingQuestion>>,
)
