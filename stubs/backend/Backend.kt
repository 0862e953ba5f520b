// Backend replacement: the app's /api server, in memory, over real HTTP on 127.0.0.1 (okhttp's MockWebServer); tests and the start command run it in-process.
package backend

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID

class Backend : Dispatcher() {

    private class UserRecord(val id: Long, var email: String, var password: String?) {
        var firstName: String? = null
        var lastName: String? = null
        var about: String? = null
        var avatar: ByteArray? = null
        val selectedTags = mutableListOf<Long>()
    }

    private class QuestionRecord(val id: Long, val title: String, val tags: List<Long>) {
        var video: ByteArray? = null
    }

    private class InterviewRecord(
        val id: Long, val ownerId: Long, val title: String, val description: String?, val featured: Boolean
    ) {
        val questions = mutableListOf<QuestionRecord>()
    }

    private val server = MockWebServer()
    private val jsonAdapter = Moshi.Builder().build().adapter(Any::class.java)
    private var nextId = 1L
    private val users = mutableListOf<UserRecord>()
    private val tokens = mutableMapOf<String, Long>()
    private val facebookTokens = mutableMapOf<String, String>()
    private val magicTokens = mutableMapOf<String, String>()
    private val interviews = mutableListOf<InterviewRecord>()
    private val tags = mutableMapOf<Long, String>()

    /** What was reported, e.g. "interview 3" or "question 7". */
    val reports = mutableListOf<String>()

    val url: String get() = "http://127.0.0.1:${server.port}/"

    fun start(): Backend {
        server.setDispatcher(this)
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun stop() = server.shutdown()

    // Seeding calls
    @Synchronized
    fun addInterview(ownerEmail: String, title: String, questions: List<String> = emptyList(), featured: Boolean = false): Long {
        val interview = InterviewRecord(nextId++, userByEmail(ownerEmail)!!.id, title, null, featured)
        questions.forEach { interview.questions += QuestionRecord(nextId++, it, emptyList()) }
        interviews += interview
        return interview.id
    }

    @Synchronized
    fun addTag(name: String, selectedBy: String? = null): Long {
        val id = nextId++
        tags[id] = name
        selectedBy?.let { userByEmail(it)!!.selectedTags += id }
        return id
    }

    @Synchronized
    fun addFacebookToken(token: String, email: String) {
        facebookTokens[token] = email
    }

    /** The sign-in token last sent to this address (a password reset sends one). */
    @Synchronized
    fun magicTokenSentTo(email: String) = magicTokens.entries.lastOrNull { it.value == email }?.key

    @Synchronized
    fun video(questionId: Long) = interviews.flatMap { it.questions }.firstOrNull { it.id == questionId }?.video

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val path = url.encodedPath().trimEnd('/').split('/').drop(1)
        val header = request.getHeader("Authorization")
        val user = header?.let { users.firstOrNull { user -> user.id == tokens[it.removePrefix("Bearer ")] } }
        if (header != null && user == null) return error(401, "Unknown token")
        val route = request.method + " " + path.joinToString("/") { if (it.all(Char::isDigit)) "#" else it }
        val ids = path.filter { it.all(Char::isDigit) }.map { it.toLong() }
        val offset = url.queryParameter("offset")?.toInt() ?: 0
        val limit = url.queryParameter("limit")?.toInt() ?: Int.MAX_VALUE
        return when (route) {
            "POST api/users" -> signUp(form(request))
            "POST api/users/sign_in" -> signIn(form(request))
            "POST api/v1/users/reset_password" -> resetPassword(form(request))
            "GET avatars/#" -> users.firstOrNull { it.id == ids[0] }?.avatar
                ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(it)) }
                ?: error(404, "No avatar")
            "GET videos/#" -> question(ids[0])?.video
                ?.let { MockResponse().setHeader("Content-Type", "video/mp4").setBody(okio.Buffer().write(it)) }
                ?: error(404, "No video")
            "GET api/v1/interviews/featured" ->
                ok("interviews" to interviews.filter { it.featured }.drop(offset).take(limit).map { interviewJson(it) })
            "GET api/v1/interviews/#" -> interviews.firstOrNull { it.id == ids[0] }
                ?.let { ok("interview" to interviewJson(it)) } ?: error(404, "No interview ${ids[0]}")
            "PATCH api/v1/interviews/#/report" -> report("interview", ids[0], interviews.any { it.id == ids[0] })
            "PATCH api/v1/questions/#/report" -> report("question", ids[0], question(ids[0]) != null)
            else -> if (user == null) error(401, "Not signed in") else when (route) {
                "GET api/v1/user/current" -> ok("user" to userJson(user))
                "PATCH api/users" -> updateUser(user, multipart(request))
                "GET api/v1/user/interviews" ->
                    ok("interviews" to interviews.filter { it.ownerId == user.id }.drop(offset).take(limit).map { interviewJson(it) })
                "POST api/v1/user/interviews/#/custom_question" -> customQuestion(ids[0], request.body.readUtf8())
                "DELETE api/v1/user/interviews/#/questions/#" -> deleteQuestion(user, ids[0], ids[1])
                "PATCH api/v1/questions/#/accept" -> accept(user, ids[0], multipart(request))
                "GET api/v1/industries" -> ok(
                    "tags" to tags.map { tagJson(it.key) },
                    "selected_industries" to user.selectedTags.map { tagJson(it) }
                )
                else -> error(404, "No route $route")
            }
        }
    }

    private fun signUp(form: Map<String, String>): MockResponse {
        val email = form["user[email]"].orEmpty()
        val password = form["user[password]"].orEmpty()
        return when {
            email.isBlank() || password.isBlank() -> error(422, "E-mail and password are required")
            password != form["user[password_confirmation]"] -> error(422, "Passwords differ")
            userByEmail(email) != null -> error(422, "E-mail taken")
            else -> credentials(UserRecord(nextId++, email, password).also { users += it }).setResponseCode(201)
        }
    }

    private fun signIn(form: Map<String, String>): MockResponse {
        val user = when {
            form.containsKey("magic_token") -> magicTokens.remove(form["magic_token"])?.let { userByEmail(it) }
            form.containsKey("fb_token") -> facebookTokens[form["fb_token"]]
                ?.let { userByEmail(it) ?: UserRecord(nextId++, it, null).also { user -> users += user } }
            else -> userByEmail(form["email"].orEmpty())?.takeIf { it.password != null && it.password == form["password"] }
        }
        return user?.let { credentials(it) } ?: error(401, "Wrong credentials")
    }

    private fun resetPassword(form: Map<String, String>): MockResponse {
        val user = userByEmail(form["email"].orEmpty()) ?: return error(404, "Unknown e-mail")
        magicTokens[UUID.randomUUID().toString()] = user.email
        return ok()
    }

    private fun updateUser(user: UserRecord, parts: Map<String, ByteArray>): MockResponse {
        parts["user[first_name]"]?.let { user.firstName = String(it) }
        parts["user[last_name]"]?.let { user.lastName = String(it) }
        parts["user[about]"]?.let { user.about = String(it) }
        parts["user[avatar]"]?.let { user.avatar = it }
        return ok("user" to userJson(user))
    }

    private fun customQuestion(interviewId: Long, body: String): MockResponse {
        val interview = interviews.firstOrNull { it.id == interviewId } ?: return error(404, "No interview $interviewId")
        val questions = (jsonAdapter.fromJson(body) as? Map<*, *>)?.get("questions") as? List<*>
        val texts = questions?.mapNotNull { (it as? Map<*, *>)?.get("text") as? String }?.filter { it.isNotBlank() }
        if (texts.isNullOrEmpty()) return error(422, "No question text")
        texts.forEach { interview.questions += QuestionRecord(nextId++, it, emptyList()) }
        return ok()
    }

    private fun deleteQuestion(user: UserRecord, interviewId: Long, questionId: Long): MockResponse {
        val interview = interviews.firstOrNull { it.id == interviewId && it.ownerId == user.id }
        return if (interview != null && interview.questions.removeAll { it.id == questionId }) ok()
        else error(404, "No question $questionId in interview $interviewId")
    }

    private fun accept(user: UserRecord, questionId: Long, parts: Map<String, ByteArray>): MockResponse {
        val interviewId = parts["interview_id"]?.let { String(it).toLongOrNull() }
        val interview = interviews.firstOrNull { it.id == interviewId && it.ownerId == user.id }
        val question = interview?.questions?.firstOrNull { it.id == questionId } ?: return error(404, "No question $questionId")
        question.video = parts["video"] ?: return error(422, "No video")
        return ok()
    }

    private fun report(kind: String, id: Long, exists: Boolean): MockResponse {
        if (!exists) return error(404, "No $kind $id")
        reports += "$kind $id"
        return ok()
    }

    private fun userByEmail(email: String) = users.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun question(id: Long) = interviews.flatMap { it.questions }.firstOrNull { it.id == id }

    private fun credentials(user: UserRecord): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return ok("token" to token, "refresh_token" to UUID.randomUUID().toString())
    }

    private fun userJson(user: UserRecord) = mapOf(
        "id" to user.id,
        "full_name" to listOfNotNull(user.firstName, user.lastName).joinToString(" ").ifEmpty { null },
        "first_name" to user.firstName,
        "last_name" to user.lastName,
        "email" to user.email,
        "about" to user.about,
        "avatar" to user.avatar?.let { "${url}avatars/${user.id}" },
        "max_video_duration" to 120
    )

    private fun tagJson(id: Long) = mapOf("id" to id, "name" to tags[id])

    private fun interviewJson(interview: InterviewRecord) = mapOf(
        "id" to interview.id,
        "title" to interview.title,
        "description" to interview.description,
        "share_link" to "${url}interviews/${interview.id}",
        "user" to userJson(users.first { it.id == interview.ownerId }),
        "questions" to interview.questions.map { question ->
            mapOf(
                "id" to question.id,
                "title" to question.title,
                "tags" to question.tags.map { tagJson(it) },
                "answers" to question.video?.let {
                    mapOf(
                        "id" to question.id,
                        "video" to "${url}videos/${question.id}",
                        "transcribed_text" to "",
                        "share_link" to "${url}interviews/${interview.id}/questions/${question.id}"
                    )
                }
            )
        }
    )

    private fun ok(vararg fields: Pair<String, Any?>) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(jsonAdapter.toJson(mapOf(*fields)))

    private fun error(code: Int, message: String) = ok("error" to message).setResponseCode(code)

    private fun form(request: RecordedRequest) = request.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The parts of a multipart/form-data body by name; bytes kept as sent (ISO-8859-1 maps them 1:1). */
    private fun multipart(request: RecordedRequest): Map<String, ByteArray> {
        val boundary = request.getHeader("Content-Type").orEmpty().substringAfter("boundary=")
        val body = "\r\n" + request.body.readString(Charsets.ISO_8859_1)
        return body.split("\r\n--$boundary").drop(1).dropLast(1).associate { part ->
            val headers = part.substringBefore("\r\n\r\n")
            headers.substringAfter("name=\"").substringBefore('"') to
                part.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }
}
