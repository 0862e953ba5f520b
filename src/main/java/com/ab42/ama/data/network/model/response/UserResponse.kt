/*
 * Moshi envelope holding one user under the "user" key.
 */
package com.ab42.ama.data.network.model.response

import com.ab42.ama.data.network.model.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResponse(val user: User)
