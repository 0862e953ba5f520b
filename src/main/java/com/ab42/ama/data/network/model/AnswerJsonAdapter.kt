/*
 * Converts Answer objects to and from JSON with Moshi, mapping keys such as transcribed_text and
 * share_link onto the model's properties. Reading gathers each field into a nullable local, skips
 * unknown keys and builds the Answer only after the object closes. A required key that never
 * appeared therefore fails at the end. Writing emits all five keys in a fixed order.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** GENERATED  */
class AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Answer>() {
  /**
   * selectName returns the index into this list, so the when branches 0 to 4 depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id"
      , "video"
      , "transcribed_text"
      , "thumbnail"
      , "share_link")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  /**
   * Only thumbnail uses this adapter, so it alone may be JSON null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java).nullSafe()

  override fun fromJson(reader: JsonReader): Answer {
    var id: Long? = null
    var video: String? = null
    var transcribedText: String? = null
    var thumbnail: String? = null
    var shareLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field rejects an explicit JSON null as soon as its value is read, before
        // the rest of the object is parsed.
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
        1 -> video = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'video' was null at ${reader.path}")
        2 -> transcribedText = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'transcribedText' was null at ${reader.path}")
        // A null or missing thumbnail leaves the local null, and that null is passed straight into
        // Answer.
        3 -> thumbnail = nullableStringAdapter.fromJson(reader)
        4 -> shareLink = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'shareLink' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are caught here, after endObject. For example,
    // {"id":1,"video":"v","transcribed_text":"t"} gets through id, video and transcribedText and
    // then fails on shareLink.
    return Answer(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        video = video ?: throw JsonDataException("Required property 'video' missing at ${reader.path}"),
        transcribedText = transcribedText ?: throw JsonDataException("Required property 'transcribedText' missing at ${reader.path}"),
        thumbnail = thumbnail,
        shareLink = shareLink ?: throw JsonDataException("Required property 'shareLink' missing at ${reader.path}")
        )
  }

  /**
   * A null Answer is refused outright, while a null thumbnail inside a valid Answer is accepted by
   * the null-safe adapter.
   */
  override fun toJson(writer: JsonWriter, value: Answer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("video")
    stringAdapter.toJson(writer, value.video)
    writer.name("transcribed_text")
    stringAdapter.toJson(writer, value.transcribedText)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("share_link")
    stringAdapter.toJson(writer, value.shareLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Answer)"
}
