/*
 * Converts between a CreateQuestionsRequest and a JSON object whose only recognised key is
 * "questions", which holds a list of QuestionBody. The list adapter is obtained from Moshi for the
 * parameterized type List<QuestionBody>, so each element is converted by whatever adapter Moshi
 * resolves for QuestionBody. A missing or null "questions" throws JsonDataException, and other
 * keys are skipped.
 */
package com.ab42.ama.data.network.model.request

import com.ab42.ama.data.network.model.QuestionBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreateQuestionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateQuestionsRequest>() { // GENERATED (moshi-kotlin-codegen)

    private val options: JsonReader.Options = JsonReader.Options.of("questions")

    /**
     * Types.newParameterizedType is needed because List::class.java alone carries no element type,
     * and Moshi needs that type to choose the element adapter.
     */
    private val listOfQuestionBodyAdapter: JsonAdapter<List<QuestionBody>> =
        moshi.adapter<List<QuestionBody>>(
            Types.newParameterizedType(
                List::class.java,
                QuestionBody::class.java
            )
        ).nonNull()

    override fun fromJson(reader: JsonReader): CreateQuestionsRequest {

        var questionsList: List<QuestionBody>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> questionsList = listOfQuestionBodyAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'questions' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted here; only an absent or null value throws.
        return CreateQuestionsRequest(
            questions = questionsList
                ?: throw JsonDataException("Required property 'questions' missing at ${reader.path}")
        )
    }

    /**
     * A null request throws instead of being written; wrap this adapter with nullSafe to allow
     * writing null.
     */
    override fun toJson(writer: JsonWriter, value: CreateQuestionsRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("questions")
        listOfQuestionBodyAdapter.toJson(writer, value.questions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateQuestionsRequest)"
}
