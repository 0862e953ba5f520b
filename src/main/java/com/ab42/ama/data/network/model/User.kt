/*
 * Moshi user model in which every field defaults to null, so missing keys stay null. displayName
 * and maxVideoLength simply return fullName and maxVideoDuration.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: Long? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val about: String? = null,
    val fullTitle: String? = null,
    val avatar: String? = null,
    val maxVideoDuration: Long? = null
) {
    val displayName get() = fullName

    val maxVideoLength get() = maxVideoDuration
}
