/*
 * Moshi model of a token pair in which either token may be null.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Credentials(val token: String?, val refreshToken: String?)
