/*
 * Reads and writes an InterviewsResponse as a JSON object with one field, "interviews", which
 * holds an array of Interview objects. The array is handed to a Moshi list adapter, which reads
 * each element through the Interview adapter. fromJson walks the object's names and keeps only
 * that field. It checks that the field was present only after the object is closed. toJson emits
 * the same single field.
 */
package com.ab42.ama.data.network.model.response

import com.ab42.ama.data.network.model.Interview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types

class InterviewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InterviewsResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("interviews")
    // Adapter for the parameterized type List<Interview>
    val listOfInterviewAdapter: JsonAdapter<List<Interview>> =
            moshi.adapter<List<Interview>>(Types.newParameterizedType(List::class.java, Interview::class.java)).nonNull()

    override fun fromJson(reader: JsonReader): InterviewsResponse {
        var interviews: List<Interview>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "interviews" and -1 is any other name. Unknown names are skipped together
            // with their values, so extra fields do no harm.
            when (reader.selectName(options)) {
                0 ->
                {
                    interviews = listOfInterviewAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'interviews' was null at ${reader.getPath()}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array [] is accepted and gives an empty list. Only an absent field throws here.
        return InterviewsResponse(
                interviews ?: throw JsonDataException(
                        "Required property 'interviews' missing at ${reader.getPath()}")
        )
    }

    override fun toJson(writer: JsonWriter, value: InterviewsResponse?) {
        // Null input throws, so writing null needs nullSafe().
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interviews")
        listOfInterviewAdapter.toJson(writer, value.interviews)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InterviewsResponse)"
}
