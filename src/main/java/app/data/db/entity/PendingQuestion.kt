/*
 * Room query result pairing a Question with the QuestionStatus whose question_id matches its id,
 * or null.
 */
package app.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation

data class PendingQuestion(
    @Embedded val question: Question,
    @Relation(parentColumn = "id", entityColumn = "question_id")
    val questionStatus: QuestionStatus?,
)
