/*
 * Converts Interview objects to and from a JSON object with Moshi, mapping the JSON key
 * "share_link" to the shareLink property. fromJson reads keys in any order into nullable locals,
 * matches each key to its index in options, and skips unknown keys. It then builds the Interview,
 * throwing JsonDataException when id, title or share_link is absent or null. toJson writes all
 * seven keys in a fixed order and writes JSON null for the optional ones. The delegate adapters
 * are created once from the given Moshi and reused on every call.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InterviewJsonAdapter(moshi: Moshi) : JsonAdapter<Interview>() {

    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches; for example, "share_link" is index 3.
     */
    val options = JsonReader.Options.of("id", "title", "description", "share_link", "cover", "questions", "user")
    val longAdapter = moshi.adapter(Long::class.java)
        .nonNull()
    val stringAdapter = moshi.adapter(String::class.java)
        .nonNull()
    /**
     * With nullSafe, description and cover read and write JSON null as Kotlin null, while the
     * nonNull adapters above throw on null.
     */
    val nullableStringAdapter = moshi.adapter(String::class.java)
        .nullSafe()
    val nullableListOfQuestionAdapter = moshi
        .adapter<List<Question>>(
            Types.newParameterizedType(
                List::class.java,
                Question::class.java
            )
        )
        .nullSafe()
    val nullableUserAdapter = moshi
        .adapter(User::class.java)
        .nullSafe()

    override fun fromJson(reader: JsonReader): Interview {
        var id: Long? = null
        var title: String? = null
        var description: String? = null
        var shareLink: String? = null
        var cover: String? = null
        var questions: List<Question>? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options, so both the name and its value are
            // skipped to leave the reader at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null value fails here, while an absent key
                    // fails only at construction below; if a key appears twice, the later value
                    // wins.
                    id = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}"
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}"
                    )
                }
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> {
                    shareLink = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'shareLink' was null at ${reader.path}"
                    )
                }
                4 -> cover = nullableStringAdapter.fromJson(reader)
                5 -> questions = nullableListOfQuestionAdapter.fromJson(reader)
                6 -> user = nullableUserAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required checks run only after the whole object has been consumed, and description,
        // cover, questions and user stay null when their keys are absent.
        return Interview(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            shareLink = shareLink ?: throw JsonDataException("Required property 'shareLink' missing at ${reader.path}"),
            description = description, cover = cover,
            questions = questions, user = user
        )
    }

    override fun toJson(writer: JsonWriter, value: Interview?) {
        if (value == null) {
            // A top-level null is rejected, so a caller that needs to write null must wrap this
            // adapter in nullSafe.
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("share_link")
        stringAdapter.toJson(writer, value.shareLink)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("questions")
        // A null list is written as JSON null; otherwise each element is written by the Question
        // adapter that Moshi supplies.
        nullableListOfQuestionAdapter.toJson(writer, value.questions)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Interview)"
}
