/*
 * Moshi model of an interview whose questions, user, description and cover may be null.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interview(
    val id: Long,
    val title: String,
    val shareLink: String,
    val description: String?,
    val cover: String?,
    val questions: List<Question>?,
    val user: User?
)
