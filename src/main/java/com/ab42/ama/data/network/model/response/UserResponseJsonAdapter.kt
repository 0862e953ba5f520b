/*
 * Reads and writes a UserResponse as a JSON object with one field, "user", and hands the nested
 * value to Moshi's User adapter. fromJson walks the names, keeps the "user" value and skips the
 * rest. It builds the response after endObject. toJson writes the field back.
 */
package com.ab42.ama.data.network.model.response

import com.ab42.ama.data.network.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("user")
    /**
     * nonNull() turns a JSON null for "user" into an exception instead of a null.
     */
    val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java).nonNull()

    override fun fromJson(reader: JsonReader): UserResponse {
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means "user" and -1 means any other name, which is skipped with its value. If
            // "user" repeats, the last one is kept.
            when (reader.selectName(options)) {
                0 ->
                {
                    user = userAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'user' was null at ${reader.getPath()}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches this point with user still null and throws with the path.
        return UserResponse(
                user ?: throw JsonDataException("Required property 'user' missing at ${reader.getPath()}")
        )
    }

    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        // Null input throws, so writing null needs nullSafe().
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}
