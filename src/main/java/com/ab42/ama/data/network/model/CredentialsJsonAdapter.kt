/*
 * Reads and writes Credentials JSON under the token and refresh_token keys, both optional. Unknown
 * keys are skipped, and a missing or null key leaves its property null. As a result, even {}
 * yields a Credentials with both values null.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** GENERATED  */
class CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials>() {
  /**
   * The order here matches the when branches: 0 is token and 1 is refresh_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token"
      , "refresh_token")

  /**
   * One null-safe adapter serves both fields, so neither field ever triggers a data exception.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java).nullSafe()

  override fun fromJson(reader: JsonReader): Credentials {
    var token: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Credentials(
        token = token,
        refreshToken = refreshToken
        )
  }

  /**
   * Each property goes through the null-safe adapter, so a null token or refresh token is accepted
   * instead of throwing.
   */
  override fun toJson(writer: JsonWriter, value: Credentials?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Credentials)"
}
