/*
 * Moshi model of a tag, with a numeric id and a name.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tag(val id: Long, val name: String)
