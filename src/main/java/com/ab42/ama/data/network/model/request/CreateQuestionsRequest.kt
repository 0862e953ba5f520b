/*
 * Moshi request body that wraps the list of questions to create.
 */
package com.ab42.ama.data.network.model.request

import com.ab42.ama.data.network.model.QuestionBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateQuestionsRequest(val questions: List<QuestionBody>)
