/*
 * Moshi model of a question with its optional answer and tags.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Question(val id: Long, val title: String, val answer: Answer?, val tags: List<Tag>?)
