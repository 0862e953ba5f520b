/*
 * Moshi model that pairs all tags with the selected ones.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Industry(val tags: List<Tag>, val selectedTags: List<Tag>)
