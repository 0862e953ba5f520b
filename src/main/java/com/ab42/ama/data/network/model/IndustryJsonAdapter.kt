/*
 * Reads and writes Industry JSON, where the tags and selected_industries arrays both decode to
 * List<Tag> through one shared adapter obtained from Moshi. Both keys are required and must not be
 * null. Unknown keys are skipped, and the Industry is built only after the object ends. The JSON
 * name selected_industries maps to the selectedTags property.
 */
package com.ab42.ama.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** GENERATED  */
class IndustryJsonAdapter(moshi: Moshi) : JsonAdapter<Industry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags"
      , "selected_industries")

  /**
   * newParameterizedType builds the List<Tag> type at runtime so Moshi can supply a list adapter
   * for Tag elements, and nonNull rejects a JSON null list.
   */
  private val listOfTagAdapter: JsonAdapter<List<Tag>> =
      moshi.adapter<List<Tag>>(Types.newParameterizedType(List::class.java, Tag::class.java)).nonNull()

  override fun fromJson(reader: JsonReader): Industry {
    var tags: List<Tag>? = null
    var selectedTags: List<Tag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only null or a missing key is an
        // error.
        0 -> tags = listOfTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tags' was null at ${reader.path}")
        1 -> selectedTags = listOfTagAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'selectedTags' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"tags":[]} decodes tags and then fails here because selectedTags is missing.
    return Industry(
        tags = tags ?: throw JsonDataException("Required property 'tags' missing at ${reader.path}"),
        selectedTags = selectedTags ?: throw JsonDataException("Required property 'selectedTags' missing at ${reader.path}")
        )
  }

  override fun toJson(writer: JsonWriter, value: Industry?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    listOfTagAdapter.toJson(writer, value.tags)
    // The key differs from the property name, so reading and writing both rely on this same
    // selected_industries spelling to round-trip.
    writer.name("selected_industries")
    listOfTagAdapter.toJson(writer, value.selectedTags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Industry)"
}
