package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * nonNull(): Produces a JSON adapter equivalent to this, except that it never returns
 * null. If null is encountered when reading, a JsonDataException will be thrown.
 * nullSafe(): Returns a new JSON adapter equivalent to this one but configured to handle
 * nulls. When this adapter encounters a {@code null} value when writing JSON, it writes {@code null}
 * rather than delegating to this adapter. When it encounters a {@code null} when reading
 * JSON, it returns {@code null} rather than delegating to this adapter.
 */
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * The when branches below depend on this order: id is 0, title 1, answers 2, tags 3.
     */
    val options =
        JsonReader.Options.of("id", "title", "answers", "tags")
    val longAdapter =
        moshi.adapter(Long::class.java).nonNull()
    /**
     * The JSON key answers maps to the single answer property, and toJson writes it under the same
     * key so reading and writing stay symmetric.
     */
    val nullableAnswerAdapter = moshi.adapter(Answer::class.java).nullSafe()
    val nullableListOfTagAdapter =
        moshi.adapter<List<Tag>>(Types.newParameterizedType(List::class.java, Tag::class.java))
            .nullSafe()
    val stringAdapter = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Question {
        var id: Long? = null
        var title: String? = null
        var answer: Answer? = null
        var tags: List<Tag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped, so added server fields do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    // Only id and title are required; a JSON null for either throws with the
                    // reader path.
                    id = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}"
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}"
                    )
                }
                // Answer and tags accept both a missing key and JSON null, leaving the property
                // null.
                2 -> answer = nullableAnswerAdapter.fromJson(reader)
                3 -> tags = nullableListOfTagAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required checks run after endObject, so a missing id or title is reported at the
        // object's end path.
        return Question(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
            title = title ?: throw JsonDataException("Required property 'title' missing at ${reader.path}"),
            answer = answer, tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value: Question?) {
        // A null Question is never written as JSON null here.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("answers")
        // A null answer or tags list is written as explicit null, so the keys answers and tags are
        // always present.
        nullableAnswerAdapter.toJson(writer, value.answer)
        writer.name("tags")
        nullableListOfTagAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Question)"
}
