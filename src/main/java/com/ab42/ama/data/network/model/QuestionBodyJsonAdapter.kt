/*
 * Converts QuestionBody objects to and from a JSON object with a required string "text" and a
 * required int "position". fromJson collects both keys in any order, skips unknown ones, and
 * throws JsonDataException if either key is null or absent. toJson rejects a null value and writes
 * both keys in a fixed order.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuestionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionBody>() {

    /**
     * Index 0 is text and index 1 is position, matching the when branches below.
     */
    val options = JsonReader.Options.of("text", "position")
    val stringAdapter = moshi.adapter(String::class.java)
        .nonNull()
    /**
     * Because of nonNull, a JSON null for position throws instead of yielding null.
     */
    val intAdapter = moshi.adapter(Int::class.java)
        .nonNull()

    override fun fromJson(reader: JsonReader): QuestionBody {
        var text: String? = null
        var position: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'text' was null at ${reader.path}"
                    )
                }
                1 -> {
                    position = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'position' was null at ${reader.path}"
                    )
                }
            }
        }
        reader.endObject()
        // For example, {"text":"Hi"} sets text but leaves position null, so construction throws
        // "Required property 'position' missing".
        return QuestionBody(
            text = text ?: throw JsonDataException("Required property 'text' missing at ${reader.path}"),
            position = position ?: throw JsonDataException("Required property 'position' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionBody?) {
        // Nulls are refused here, so nullable fields of this type need this adapter wrapped in
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionBody)"
}
