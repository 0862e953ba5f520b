/*
 * Moshi envelope holding one interview under the "interview" key.
 */
package com.ab42.ama.data.network.model.response

import com.ab42.ama.data.network.model.Interview
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInterviewResponse(val interview: Interview)
