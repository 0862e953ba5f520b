/*
 * Moshi body of one question, holding its text and position.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionBody(val text: String, val position: Int)
