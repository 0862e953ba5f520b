/*
 * Moshi-parsed answer whose video and share link are required and whose thumbnail may be null.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Answer(
    val id: Long,
    val video: String,
    val transcribedText: String,
    val thumbnail: String?,
    val shareLink: String
)
