/*
 * Checks how Moshi, built with no extra adapters, decodes the network models. A missing or null id
 * is rejected, absent optional fields become null, nested questions, answers, tags and users are
 * decoded, and unknown keys on a user are ignored.
 */
package app.network

import com.ab42.ama.data.network.model.Answer
import com.ab42.ama.data.network.model.Interview
import com.ab42.ama.data.network.model.Question
import com.ab42.ama.data.network.model.Tag
import com.ab42.ama.data.network.model.User
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JsonAdaptersTest {

    // Built as provideRetrofit builds it: the models' own adapters are found by name.
    private val moshi = Moshi.Builder().build()

    @Test
    fun requiredAndOptionalFields() {
        val interviews = moshi.adapter(Interview::class.java)
        // The id must be present and must not be null. Either case throws JsonDataException.
        assertThrows(JsonDataException::class.java) { interviews.fromJson("""{"title":"T","share_link":"s"}""") }
        assertThrows(JsonDataException::class.java) { interviews.fromJson("""{"id":null,"title":"T","share_link":"s"}""") }

        // In this JSON, "answers" is a single object, and it decodes into one Answer on the
        // question.
        val interview = interviews.fromJson(
            """{"id":1,"title":"T","share_link":"s","questions":[{"id":2,"title":"Q","tags":[{"id":3,"name":"kotlin"}],
            "answers":{"id":4,"video":"v","transcribed_text":"","thumbnail":null,"share_link":"a"}}],"user":{"id":5,"full_name":"Ada"}}"""
        )!!
        // Fields absent from the JSON come out as the two nulls after the share link.
        assertEquals(
            Interview(
                1, "T", "s", null, null,
                listOf(Question(2, "Q", Answer(4, "v", "", null, "a"), listOf(Tag(3, "kotlin")))),
                User(id = 5, fullName = "Ada")
            ),
            interview
        )
        // An unknown key is skipped, leaving a User with every default.
        assertEquals(User(), moshi.adapter(User::class.java).fromJson("""{"unknown":1}"""))
    }
}
