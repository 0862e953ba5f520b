/*
 * Reads and writes a GetInterviewResponse as a JSON object with one field, "interview", and hands
 * the nested value to Moshi's adapter for Interview. fromJson walks the object's names, keeps the
 * matching value and skips every other one. It builds the response only after endObject has run.
 * toJson writes that single field back.
 */
package com.ab42.ama.data.network.model.response

import com.ab42.ama.data.network.model.Interview
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetInterviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetInterviewResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("interview")
    /**
     * nonNull() makes the delegate throw on a JSON null rather than return null.
     */
    val interviewAdapter: JsonAdapter<Interview> = moshi.adapter(Interview::class.java).nonNull()

    override fun fromJson(reader: JsonReader): GetInterviewResponse {
        var interview: Interview? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "interview" and -1 for any other name. For example,
            // {"interview":{...},"extra":[1]} skips "extra" with its whole value. If the key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                0 ->
                {
                    interview = interviewAdapter.fromJson(reader) ?: throw JsonDataException(
                            "Non-null value 'interview' was null at ${reader.getPath()}")
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent field is only found here, after the object is fully read, so {} throws with
        // the reader's path.
        return GetInterviewResponse(
                interview ?: throw JsonDataException("Required property 'interview' missing at ${reader.getPath()}")
        )
    }

    override fun toJson(writer: JsonWriter, value: GetInterviewResponse?) {
        // Null input fails at once, so callers must wrap the adapter in nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interview")
        interviewAdapter.toJson(writer, value.interview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetInterviewResponse)"
}
