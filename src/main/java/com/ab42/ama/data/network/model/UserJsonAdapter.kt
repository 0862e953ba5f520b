/*
 * Converts between a User and a JSON object in which each of the nine known keys is optional and
 * may hold JSON null. fromJson reads members in any order and stores each value next to a flag
 * that records whether the key appeared at all. It then starts from a User built with no arguments
 * and replaces only the flagged properties, so an absent key keeps the default while an explicit
 * null overrides it. toJson writes every property in a fixed key order and rejects a null User.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {                                     // GENERATED (moshi-kotlin-codegen)

    /**
     * Each position in this list is the index matched in fromJson's when, so reordering or
     * inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "full_name",
            "first_name",
            "last_name",
            "email",
            "about",
            "full_title",
            "avatar",
            "max_video_duration"
        )

    /**
     * nullSafe lets these adapters read and write JSON null as Kotlin null instead of failing on
     * it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.java).nullSafe()

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        // Each value has a Set flag because a null value alone cannot tell "key absent" from "key
        // present with null".
        var id: Long? = null
        var idSet = false
        var fullName: String? = null
        var fullNameSet = false
        var firstName: String? = null
        var firstNameSet = false
        var lastName: String? = null
        var lastNameSet = false
        var email: String? = null
        var emailSet = false
        var about: String? = null
        var aboutSet = false
        var fullTitle: String? = null
        var fullTitleSet = false
        var avatar: String? = null
        var avatarSet = false
        var maxVideoDuration: Long? = null
        var maxVideoDurationSet = false

        // Keys not in options give -1 and are skipped along with their values; if a key repeats,
        // the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableLongAdapter.fromJson(reader)
                    idSet = true
                }

                1 -> {
                    // full_name
                    fullName = nullableStringAdapter.fromJson(reader)
                    fullNameSet = true
                }

                2 -> {
                    // first_name
                    firstName = nullableStringAdapter.fromJson(reader)
                    firstNameSet = true
                }

                3 -> {
                    // last_name
                    lastName = nullableStringAdapter.fromJson(reader)
                    lastNameSet = true
                }

                4 -> {
                    // email
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }

                5 -> {
                    // about
                    about = nullableStringAdapter.fromJson(reader)
                    aboutSet = true
                }

                6 -> {
                    // full_title
                    fullTitle = nullableStringAdapter.fromJson(reader)
                    fullTitleSet = true
                }

                7 -> {
                    // avatar
                    avatar = nullableStringAdapter.fromJson(reader)
                    avatarSet = true
                }

                8 -> {
                    // max_video_duration
                    maxVideoDuration = nullableLongAdapter.fromJson(reader)
                    maxVideoDurationSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Start from the defaults and only override properties present in the JSON.
        val result = User()

        return result.copy(
            id = if (idSet) id else result.id,
            fullName = if (fullNameSet) fullName else result.fullName,
            firstName = if (firstNameSet) firstName else result.firstName,
            lastName = if (lastNameSet) lastName else result.lastName,
            email = if (emailSet) email else result.email,
            about = if (aboutSet) about else result.about,
            fullTitle = if (fullTitleSet) fullTitle else result.fullTitle,
            avatar = if (avatarSet) avatar else result.avatar,
            maxVideoDuration = if (maxVideoDurationSet) maxVideoDuration else result.maxVideoDuration
        )
    }

    /**
     * A null User throws instead of being written; callers that need null support must wrap this
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // Null properties go to the nullSafe adapters as JSON null, so whether the key shows in
        // the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value.fullName)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("about")
        nullableStringAdapter.toJson(writer, value.about)
        writer.name("full_title")
        nullableStringAdapter.toJson(writer, value.fullTitle)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("max_video_duration")
        nullableLongAdapter.toJson(writer, value.maxVideoDuration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
