/*
 * STAND-IN: the backend of the app's REST API (the services in network/services and chat/ChatService), for the
 * tests and the start. The real server is gone. This one runs on okhttp's MockWebServer with a
 * Dispatcher, on 127.0.0.1 and a free port, and does the real work: its state is held in memory,
 * seeded from stubs/server/seed.json; login checks the stored phone and password and opens a session
 * (an earlier one stops working: 401); status changes and saved settings are what the next request
 * returns. Dates in the seed are day offsets from today, at local times.
 */
package com.gallerix.tasker_new.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn(
    seed: File = File(System.getProperty(SEED_PROPERTY) ?: "stubs/server/seed.json")
) : Closeable {

    private val state: JsonObject = JsonParser.parseString(seed.readText()).asJsonObject.also { resolveDates(it) }
    private val account get() = state["account"].asJsonObject
    private val profile get() = account["profile"].asJsonObject
    private var session: String? = null
    private val server = MockWebServer()

    /** A request: its path parameters, query, body and the route's answer. */
    private class Call(val request: RecordedRequest, val params: List<String>) {
        val body: String by lazy { request.body.readUtf8() }
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
        fun queries(name: String): List<String> = request.requestUrl?.queryParameterValues(name)?.filterNotNull() ?: emptyList()
        fun json(): JsonObject = JsonParser.parseString(body).asJsonObject
        fun form(name: String): String? = body.split("&").map { it.split("=", limit = 2) }
            .firstOrNull { it[0] == name }?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }
    }

    private class Route(val method: String, pattern: String, val auth: Boolean, val handle: (Call) -> MockResponse) {
        val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    /** (verb, path under /api/) → handler; {x} matches one path segment. */
    private val routes = listOf(
        Route("POST", "auth/login", false, ::login),
        Route("POST", "profile/logout", false) { call ->
            if (call.form("token") == session || bearer(call.request) == session) session = null
            ok(success())
        },
        Route("GET", "profile", true) { ok(obj("profile" to profile)) },
        Route("GET", "profile/status", true) { ok(obj("status" to profile["status"])) },
        Route("POST", "profile/devices", true) { call ->
            val device = call.json()
            if (!account.has("devices")) account.add("devices", JsonArray())
            account["devices"].asJsonArray.apply { removeAll { it.asJsonObject["token"] == device["token"] }; add(device) }
            ok(success())
        },
        Route("GET", "profile/free-time", true) { call -> ok(obj("tasker_free_time" to freeTime(call.query("date") ?: today()))) },
        Route("GET", "profile/services", true) { ok(JsonArray().apply { state["user_services"].asJsonArray.forEach { add(userService(it.asJsonObject)) } }) },
        Route("GET", "profile/work-tools", true) {
            val ids = account["work_tool_ids"].asJsonArray.map { it.asInt }
            ok(JsonArray().apply { state["work_tools"].asJsonArray.filter { it.asJsonObject["id"].asInt in ids }.forEach(::add) })
        },
        Route("GET", "profile/notification-settings", true) { ok(state["notification_settings"]) },
        Route("PUT", "profile/notification-settings", true) { call -> saveNotificationSettings(call.json()) },
        Route("POST", "profile/receiving-orders/start", true) { profile.addProperty("receiving_orders", true); ok(success()) },
        Route("POST", "profile/receiving-orders/stop", true) { profile.addProperty("receiving_orders", false); ok(success()) },
        Route("GET", "misc/timestamp", true) { ok(obj("timestamp" to System.currentTimeMillis() / 1000)) },
        Route("GET", "misc/skill-categories/{categoryId}/skills", true) { call ->
            ok(collection(state["skills"].asJsonArray.map { it.asJsonObject }.filter {
                it["category_id"].asString == call.params[0] && it["subcategory"].asString == call.query("subcategory")
            }))
        },
        Route("GET", "remote-config/app-version", false) { ok(obj("latest_app_version" to state["latest_app_version"])) },
        Route("GET", "timetable/working-days/{date}", true) { call -> ok(obj("model" to workingDayOn(call.params[0]))) },
        Route("POST", "timetable/working-days", true) { call -> saveWorkingDay(call.json()) },
        Route("DELETE", "timetable/working-days/{date}", true) { call -> deleteWorkingDays(call.params[0], call.query("mode")) },
        Route("GET", "orders", true) { call ->
            val statuses = call.queries("status")
            val offset = call.query("offset")?.toInt() ?: 0
            val limit = call.query("limit")?.toInt() ?: Int.MAX_VALUE
            ok(collection(orders().filter { statuses.isEmpty() || it["status"].asString in statuses }
                .sortedByDescending { it["datetime"].asLong }.drop(offset).take(limit).map(::order)))
        },
        Route("GET", "orders/date/{date}", true) { call ->
            ok(collection(orders().filter { day(it["datetime"].asLong) == call.params[0] }.sortedBy { it["datetime"].asLong }.map(::order)))
        },
        Route("GET", "orders/{orderId}", true) { call -> findOrder(call)?.let { ok(obj("model" to order(it))) } ?: notFound("Order") },
        Route("POST", "orders/{orderId}/viewed", true) { call -> changeStatus(call, "VIEWED", "PAID", "PENDING") },
        Route("POST", "orders/{orderId}/transportation", true) { call -> changeStatus(call, "TRANSPORTATION", "PAID", "VIEWED") },
        Route("POST", "orders/{orderId}/start", true) { call -> changeStatus(call, "IN_PROGRESS", "VIEWED", "TRANSPORTATION") },
        Route("GET", "chats/{chatId}", true) { call ->
            findChat(call.params[0])?.let { ok(obj("model" to chat(it))) } ?: notFound("Chat")
        },
        Route("GET", "support/chat", true) { ok(obj("chat" to (state["support_chat"] as? JsonObject)?.let(::chat))) },
        // schedule area
        Route("DELETE", "timetable/working-days/{date}/repeats", true) { call ->
            stopRepeats(call.params[0], call.queries("days").mapNotNull(String::toIntOrNull).toSet())
        },
        // orders area: job completion, added tasks (awaiting the customer's approval), the tasker's location
        Route("POST", "orders/{orderId}/complete", true, ::completeOrder),
        Route("POST", "orders/{orderId}/tasks", true, ::addTasks),
        Route("DELETE", "orders/{orderId}/tasks/{taskId}", true, ::deleteTask),
        Route("POST", "orders/{orderId}/location", true, ::saveLocation),
        // skills area: catalogue, the tasker's services, experience, minimal price, tools, working areas, portfolio
        Route("GET", "misc/skill-categories", true) {
            ok(collection(list("skill_categories").map { c -> c.deepCopy().apply { addProperty("tasker_does_services_count", userServiceCount { it["category_id"] == c["id"] }) } }))
        },
        Route("GET", "misc/skill-categories/{categoryId}/subcategories", true) { call ->
            ok(collection(list("skill_subcategories").filter { it["category_id"].asString == call.params[0] }.map { s ->
                obj("name" to s["name"], "image" to s["image"], "tasker_does_services_count" to userServiceCount { it["category_id"] == s["category_id"] && it["subcategory"] == s["name"] })
            }))
        },
        Route("GET", "misc/experiences", true) { ok(collection(list("experiences"))) },
        Route("GET", "misc/work-tools", true) { ok(obj("list" to state["work_tools"])) },
        Route("GET", "misc/working-areas", true) { ok(collection(list("working_areas"))) },
        Route("PUT", "profile/services", true) { call ->
            val category = call.query("category_id"); val subcategory = call.query("subcategory")
            val inSubcategory = { id: Int -> skill(id).let { it["category_id"].asString == category && it["subcategory"].asString == subcategory } }
            val services = JsonParser.parseString(call.body).asJsonArray.map { it.asJsonObject }
            services.firstOrNull { !inSubcategory(it["service_id"].asInt) }?.let { return@Route json(400, obj("error" to "Service ${it["service_id"]} is not in $subcategory")) }
            state["user_services"].asJsonArray.run { removeAll { inSubcategory(it.asJsonObject["service_id"].asInt) }; services.forEach(::add) }
            ok(success())
        },
        Route("GET", "profile/skill-categories/{categoryId}/experience", true) { call ->
            ok(obj("experience" to (account["category_experience"]?.asJsonObject?.get(call.params[0])?.asString ?: "")))
        },
        Route("PUT", "profile/skill-categories/{categoryId}/experience", true) { call ->
            val experience = call.json()["experience"]?.asString
            if (list("experiences").none { it["id"].asString == experience }) return@Route json(400, obj("error" to "Unknown experience $experience"))
            if (!account.has("category_experience")) account.add("category_experience", JsonObject())
            account["category_experience"].asJsonObject.addProperty(call.params[0], experience)
            ok(success())
        },
        Route("GET", "profile/min-order-price", true) { ok(obj("min_price" to account["min_order_price"])) },
        Route("PUT", "profile/min-order-price", true) { call ->
            val price = call.json()["min_price"]
            if (price != null && !price.isJsonNull && price.asInt < 0) return@Route json(400, obj("error" to "The minimal price can't be negative"))
            account.add("min_order_price", price ?: JsonNull.INSTANCE)
            ok(success())
        },
        Route("PUT", "profile/work-tools", true) { call -> saveIds(call, "work_tool_ids", "work_tools") },
        Route("GET", "profile/working-areas", true) {
            val ids = account["working_area_ids"].asJsonArray.map { it.asInt }
            ok(JsonArray().apply { list("working_areas").filter { it["id"].asInt in ids }.forEach(::add) })
        },
        Route("PUT", "profile/working-areas", true) { call -> saveIds(call, "working_area_ids", "working_areas") },
        Route("GET", "portfolio", true) { ok(collection(list("portfolio"))) },
        Route("GET", "portfolio/albums/{albumId}", true) { call ->
            list("portfolio").firstOrNull { it["id"].asString == call.params[0] && it["is_album"].asBoolean }?.let { ok(obj("model" to it)) } ?: notFound("Album")
        },
        Route("POST", "portfolio/images/upload", true) { call ->
            if (call.request.bodySize <= 0) return@Route json(400, obj("error" to "No image"))
            val id = nextPortfolioId()
            state["uploaded_images"].asJsonArray.add(obj("id" to id, "url" to "https://media.service.example/portfolio/$id.jpg"))
            ok(obj("image" to state["uploaded_images"].asJsonArray.last()))
        },
        Route("POST", "portfolio/images", true) { call ->
            val request = call.json()
            val images = request["image_ids"].asJsonArray.map { id -> list("uploaded_images").firstOrNull { it["id"] == id } ?: return@Route notFound("Image $id") }
            val albumId = request["album_id"]?.takeIf { !it.isJsonNull }
            if (albumId == null) {
                images.forEach { state["portfolio"].asJsonArray.add(obj("id" to it["id"], "name" to null, "is_album" to false, "url" to it["url"], "images" to JsonArray())) }
            } else {
                val album = list("portfolio").firstOrNull { it["id"] == albumId && it["is_album"].asBoolean } ?: return@Route notFound("Album")
                images.forEach { album["images"].asJsonArray.add(it) }
                album.add("url", album["images"].asJsonArray.first().asJsonObject["url"])
            }
            ok(success())
        },
        Route("POST", "portfolio/albums", true) { call ->
            val name = call.form("name")?.takeIf { it.isNotBlank() } ?: return@Route json(400, obj("error" to "The album has no name"))
            val album = obj("id" to nextPortfolioId(), "name" to name, "is_album" to true, "url" to null, "images" to JsonArray())
            state["portfolio"].asJsonArray.add(album)
            ok(obj("model" to album))
        },
        Route("DELETE", "portfolio/items", true) { call ->
            val ids = call.queries("id")
            state["portfolio"].asJsonArray.removeAll { it.asJsonObject["id"].asString in ids }
            ok(success())
        },
        Route("DELETE", "portfolio/albums/{albumId}/images", true) { call ->
            val album = list("portfolio").firstOrNull { it["id"].asString == call.params[0] && it["is_album"].asBoolean } ?: return@Route notFound("Album")
            val ids = call.queries("id")
            album["images"].asJsonArray.removeAll { it.asJsonObject["id"].asString in ids }
            album.add("url", album["images"].asJsonArray.firstOrNull()?.asJsonObject?.get("url") ?: JsonNull.INSTANCE)
            ok(success())
        },
        // main area: earnings, achievements, reviews, deactivation, complaints, chat messages
        Route("GET", "profile/earnings", true) {
            val week = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
            val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
            ok(obj("week" to earnedSince(week), "month" to earnedSince(month)))
        },
        Route("GET", "profile/transactions", true) { call ->
            val from = call.query("from")?.toLong() ?: 0
            ok(collection(list("transactions").filter { it["datetime"].asLong >= from }.sortedByDescending { it["datetime"].asLong }
                .drop(call.query("offset")?.toInt() ?: 0).take(call.query("limit")?.toInt() ?: 20)))
        },
        Route("GET", "profile/achievements", true) { ok(collection(list("achievements"))) },
        Route("POST", "profile/deactivate", true) { profile.addProperty("status", "DEACTIVATED"); ok(success()) },
        Route("GET", "taskers/{taskerId}", true) { call ->
            if (call.params[0] != profile["id"].asString) return@Route notFound("Tasker")
            val marks = list("reviews").map { it["rating"].asInt }
            ok(obj("model" to profile, "review_stats" to obj("count" to marks.size, "rating" to (if (marks.isEmpty()) 0.0 else marks.average()),
                "count_by_mark" to (1..5).map { mark -> marks.count { it == mark } })))
        },
        Route("GET", "taskers/{taskerId}/reviews", true) { call ->
            ok(collection(list("reviews").sortedByDescending { it["created_at"].asLong }
                .drop(call.query("offset")?.toInt() ?: 0).take(call.query("limit")?.toInt() ?: 20)))
        },
        Route("POST", "orders/{orderId}/review", true) { call ->
            val order = findOrder(call) ?: return@Route notFound("Order")
            val body = call.json()
            val rating = body["rating"]?.asInt ?: 0
            if (rating !in 1..5) return@Route error(400, "Rating must be 1 to 5")
            order.add("tasker_feedback", obj("id" to UUID.randomUUID().hashCode(), "rating" to rating, "text" to body["text"], "secret" to body["secret"],
                "created_at" to System.currentTimeMillis() / 1000))
            ok(obj("model" to order(order)))
        },
        Route("GET", "support/complaints", true) { call ->
            ok(collection(list("complaint_reasons").filter { r -> r["types"].asJsonArray.any { it.asString == call.query("type") } }
                .map { it.deepCopy().apply { remove("types") } }))
        },
        Route("POST", "support/complaints", true) { call ->
            val body = call.json()
            if (list("complaint_reasons").none { it["id"] == body["reason_id"] }) return@Route notFound("Complaint reason")
            if (!state.has("complaints")) state.add("complaints", JsonArray())
            state["complaints"].asJsonArray.add(body)
            ok(success())
        },
        Route("GET", "chats/{chatId}/messages", true) { call ->
            val stored = findChat(call.params[0]) ?: return@Route notFound("Chat")
            val before = call.query("before")?.toLong() ?: Long.MAX_VALUE
            ok(collection(stored["messages"].asJsonArray.map { it.asJsonObject }.filter { it["created_at"].asLong < before }
                .sortedByDescending { it["created_at"].asLong }.take(call.query("limit")?.toInt() ?: 30)))
        },
        Route("POST", "chats/{chatId}/messages", true) { call ->
            val stored = findChat(call.params[0]) ?: return@Route notFound("Chat")
            val body = call.json()
            val content = body["content"]?.asString.orEmpty()
            if (content.isBlank()) return@Route error(400, "Empty message")
            val message = obj("id" to UUID.randomUUID().toString(), "chat_id" to call.params[0],
                "user" to obj("id" to profile["id"], "avatar" to profile["avatar"].asJsonObject["url"], "gender" to profile["gender"]),
                "type" to (body["type"]?.asString ?: "TEXT"), "content" to content, "status" to 1, "created_at" to System.currentTimeMillis())
            stored["messages"].asJsonArray.add(message)
            ok(obj("model" to message))
        },
        Route("POST", "chats/{chatId}/read", true) { call ->
            val stored = findChat(call.params[0]) ?: return@Route notFound("Chat")
            stored["messages"].asJsonArray.map { it.asJsonObject }.filter { it["user"].asJsonObject["id"] != profile["id"] }
                .forEach { it.addProperty("status", MESSAGE_READ) }
            ok(success())
        },
        // Account area: social login, sign-up, SMS codes, password restore, status, IBAN, bio, photos, legal texts
        Route("POST", "auth/social", false) { call -> socialAuth(call.json()) },
        Route("POST", "auth/signup", false) { call -> signUp(call.json()) },
        Route("POST", "auth/signup/verify", false) { call -> checkCode(call.json()) },
        Route("POST", "auth/signup/finish", false) { call -> finishSignUp(call.form("session")) },
        Route("POST", "phone-verification/check", false) { call -> checkCode(call.json()) },
        Route("POST", "phone-verification/resend", false) { call ->
            verifications[call.json()["session"]?.asString]?.let { sendCode(it); ok(success()) } ?: error(400, "The session has expired")
        },
        Route("POST", "auth/restore-password/start", false) { call -> restoreStart(call.json()) },
        Route("POST", "auth/restore-password/finish", false) { call -> restoreFinish(call.json()) },
        Route("POST", "profile/activate", true) {
            if (profile["status"].asString != "DEACTIVATED") error(400, "The account is not deactivated")
            else { profile.addProperty("status", "ACTIVE"); ok(obj("profile" to profile)) }
        },
        Route("POST", "profile/interview-request", true) {
            if (profile["status"].asString !in setOf("NEW", "MODERATING")) error(400, "The account needs no interview")
            else { profile.addProperty("status", "MODERATING"); ok(obj("status" to "MODERATING")) }
        },
        Route("PUT", "profile/iban", true) { call ->
            val iban = call.form("iban").orEmpty().trim()
            if (!iban.matches(Regex("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}"))) error(400, "Invalid IBAN")
            else { profile.addProperty("iban", iban); ok(obj("profile" to profile)) }
        },
        Route("PUT", "profile/about", true) { call -> profile.addProperty("about", call.form("about").orEmpty()); ok(obj("profile" to profile)) },
        Route("POST", "profile/images", true) {
            val id = 10_000 + images.size()
            val image = obj("id" to id, "url" to "https://media.service.example/uploads/$id.jpg").also { images.add(it) }
            ok(obj("image" to image))
        },
        Route("PUT", "profile/meta-photos", true) { call -> setMetaPhotos(call.json()) },
        // Firebase Remote Config's fetch (the stand-in in stubs/android posts here): the seed's values, as strings
        Route("POST", "/v1/projects/{project}/namespaces/firebase:fetch", false) {
            // The request body is ignored, so every fetch gets each seed value as a string with
            // state UPDATE, where Firebase's server reads the app instance and SDK details the
            // client posts.
            ok(obj("entries" to JsonObject().apply { state["remote_config"].asJsonObject.entrySet().forEach { (k, v) -> addProperty(k, v.asString) } }, "state" to "UPDATE"))
        },
        Route("GET", "misc/terms-and-conditions", false) { ok(obj("text" to state["terms_and_conditions"])) },
        Route("GET", "misc/cancellation-policy", false) { ok(obj("text" to state["cancellation_policy"])) }
    )

    // Skills area: catalogue helpers

    private fun list(key: String) = (state[key] as? JsonArray)?.map { it.asJsonObject } ?: emptyList()

    /** How many of the tasker's services have a skill matching. */
    private fun userServiceCount(matches: (JsonObject) -> Boolean) = list("user_services").count { matches(skill(it["service_id"].asInt)) }

    /** Replaces the account's ids under key with the request's (a JSON array), each of which must be in the catalogue. */
    private fun saveIds(call: Call, key: String, catalogue: String): MockResponse {
        val ids = JsonParser.parseString(call.body).asJsonArray
        ids.firstOrNull { id -> list(catalogue).none { it["id"] == id } }?.let { return notFound("Item $it") }
        account.add(key, ids)
        return ok(success())
    }

    /** Portfolio items and images share one id sequence, past every id in the seed; ids are never reused. */
    private var lastPortfolioId = 0

    private fun nextPortfolioId(): Int {
        if (lastPortfolioId == 0) lastPortfolioId = (list("portfolio").flatMap { item -> listOf(item["id"].asInt) + item["images"].asJsonArray.map { it.asJsonObject["id"].asInt } } + 700).maxOrNull()!!
        return ++lastPortfolioId
    }

    // main area helpers
    private fun findChat(id: String) = (list("chats") + listOfNotNull(state["support_chat"] as? JsonObject)).firstOrNull { it["id"].asString == id }
        ?: orders().firstOrNull { it["chat_id"]?.asString == id }?.let { order -> // an order's chat exists, empty, from the start
            obj("id" to id, "order_id" to order["id"], "messages" to JsonArray()).also { state["chats"].asJsonArray.add(it) }
        }
    private fun earnedSince(day: Calendar): Double {
        day.set(Calendar.HOUR_OF_DAY, 0); day.set(Calendar.MINUTE, 0); day.set(Calendar.SECOND, 0); day.set(Calendar.MILLISECOND, 0)
        if (day.after(Calendar.getInstance())) day.add(Calendar.WEEK_OF_YEAR, -1)
        return list("transactions").filter { it["datetime"].asLong >= day.timeInMillis / 1000 }.sumOf { it["amount"].asDouble }
    }

    /** Endpoints that a blocked or deactivated tasker may still call. */
    private val openToLockedAccounts = setOf("profile", "profile/status", "support/chat", "profile/activate")

    /** The tasker's own support chat (its messages and read marks) stays open to a locked account. */
    private fun isOwnSupportChat(path: String) = (state["support_chat"] as? JsonObject)?.get("id")?.asString
        ?.let { path == "chats/$it" || path.startsWith("chats/$it/") } == true

    /**
     * Starts on 127.0.0.1 and a free port, and points RestApi here (system property tasker.api.url),
     * and Firebase Remote Config (firebase.remoteconfig.url).
     * Returns the base URL.
     */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) { answer(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(REMOTE_CONFIG_URL_PROPERTY, server.url("/").toString())
        return server.url("/api/").toString().also { System.setProperty(API_URL_PROPERTY, it) }
    }

    /** Stops answering; the setting keeps pointing at this machine, so calls made afterwards fail here. */
    override fun close() {
        server.shutdown()
    }

    /** A copy of what the server holds under key (the signed-in account's, else the state's), such as "devices" or "complaints". */
    fun held(key: String): JsonElement? = synchronized(state) { (account[key] ?: state[key])?.deepCopy() }

    /** Sets the tasker's account status (ACTIVE, BLOCKED, DEACTIVATED...), as the back office would. */
    fun setAccountStatus(status: String) = synchronized(state) { profile.addProperty("status", status) }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix("/api/").trimEnd('/')
        for (route in routes) {
            val match = route.regex.matchEntire(path) ?: continue
            if (route.method != request.method) continue
            if (route.auth) {
                if (session == null || bearer(request) != session) return error(401, "Your session has ended")
                val reason = mapOf("BLOCKED" to "USER_BLOCKED", "DEACTIVATED" to "USER_DEACTIVATED")[profile["status"].asString]
                if (reason != null && path !in openToLockedAccounts && !isOwnSupportChat(path)) {
                    return json(403, obj("error" to "Your account is ${profile["status"].asString.lowercase()}", "data" to obj("reason" to reason)))
                }
            }
            return route.handle(Call(request, match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }))
        }
        return error(404, "No endpoint ${request.method} $path")
    }

    private fun bearer(request: RecordedRequest) = request.getHeader("Authorization")?.removePrefix("JWT ")

    private fun login(call: Call): MockResponse {
        val body = call.json()
        val found = allAccounts().firstOrNull {
            digits(body["login"]?.asString) == digits(it["phone"].asString) && body["password"]?.asString == it["password"].asString
        } ?: return json(400, obj("errors" to obj("login" to JsonArray().apply {
            add(obj("code" to "invalid_credentials", "message" to "Wrong phone number or password"))
        })))
        if (found["profile"].asJsonObject["status"].asString == SIGNING_UP) return error(400, "Finish the sign-up first")
        return openSession(found)
    }

    // Account area: several accounts; the signed-in one is state.account, the others wait in state.other_accounts

    private val otherAccounts get() = state.getAsJsonArray("other_accounts") ?: JsonArray().also { state.add("other_accounts", it) }
    private val images get() = state.getAsJsonArray("uploaded_images") ?: JsonArray().also { state.add("uploaded_images", it) }
    /** Phone-verification sessions: id → {phone, code, purpose (SIGN_UP or RESTORE), verified}. */
    private val verifications = mutableMapOf<String, JsonObject>()
    private val digits = { s: String? -> s.orEmpty().filter(Char::isDigit) }

    private fun allAccounts() = listOf(account) + otherAccounts.map { it.asJsonObject }
    private fun accountByPhone(phone: String?) = allAccounts().firstOrNull { digits(it["phone"].asString) == digits(phone) }

    /** Makes the account the signed-in one (state.account) and opens a new session for it. */
    private fun openSession(chosen: JsonObject): MockResponse {
        if (chosen !== account) {
            otherAccounts.remove(chosen); otherAccounts.add(account); state.add("account", chosen)
        }
        session = UUID.randomUUID().toString()
        return ok(obj("token" to session, "profile" to profile))
    }

    /** An order as the server holds it now (orders area tests read what the app's calls left there). */
    fun storedOrder(id: Int): JsonObject? = synchronized(state) { orders().firstOrNull { it["id"].asInt == id }?.deepCopy() }

    /** Changes an order's status, as the customer or the back office would. */
    fun setOrderStatus(id: Int, status: String) = synchronized(state) { orders().first { it["id"].asInt == id }.addProperty("status", status) }

    /** The order's customer writes in its chat (unread until the tasker reads it). */
    fun customerWrites(chatId: String, text: String) = synchronized(state) {
        val order = orders().first { it["chat_id"].asString == chatId }
        val customer = state["customers"].asJsonArray.map { it.asJsonObject }.first { it["id"] == order["customer_id"] }
        findChat(chatId)!!["messages"].asJsonArray.add(obj("id" to UUID.randomUUID().toString(), "chat_id" to chatId,
            "user" to obj("id" to customer["id"], "avatar" to null, "gender" to customer["gender"]),
            "type" to "TEXT", "content" to text, "status" to 1, "created_at" to System.currentTimeMillis()))
    }

    /** The SMS code of the last message sent to a phone (what the tasker reads on the phone). */
    fun smsCodeSentTo(phone: String): String? = synchronized(state) { sentSms[digits(phone)] }
    private val sentSms = mutableMapOf<String, String>()

    private fun sendCode(verification: JsonObject) {
        val code = "%04d".format((1000..9999).random())
        verification.addProperty("code", code); verification.addProperty("verified", false)
        sentSms[digits(verification["phone"].asString)] = code
    }

    private fun newVerification(phone: String, purpose: String): String =
        UUID.randomUUID().toString().also { verifications[it] = obj("phone" to phone, "purpose" to purpose).also { sendCode(it) } }

    private fun checkCode(body: JsonObject): MockResponse {
        val verification = verifications[body["session"]?.asString] ?: return error(400, "The session has expired")
        if (body["code"]?.asString != verification["code"].asString) return error(400, "Wrong code")
        verification.addProperty("verified", true)
        return ok(success())
    }

    private fun socialAuth(body: JsonObject): MockResponse {
        val key = "${body["social"]?.asString}:${body["token"]?.asString}"
        allAccounts().firstOrNull { it["social_tokens"]?.asJsonArray?.contains(prim(key)) == true }?.let { return openSession(it) }
        val person = state.getAsJsonObject("social_network_people")?.getAsJsonObject(key) ?: JsonObject()
        return ok(obj("token" to null, "profile" to null, "temp_profile" to person))
    }

    private fun signUp(body: JsonObject): MockResponse {
        val field = { name: String -> body[name]?.takeIf { !it.isJsonNull }?.asString.orEmpty().trim() }
        val missing = listOf("first_name", "last_name", "birth_date", "phone", "email", "gender").filter { field(it).isEmpty() } +
            listOfNotNull("password".takeIf { field("signup_mode") == "PASSWORD" && field(it).length < 6 })
        if (missing.isNotEmpty()) return error(400, "Fill in: ${missing.joinToString()}")
        if (accountByPhone(field("phone")) != null) return error(400, "An account with this phone number exists")
        // The app sends the birth date as "dd-MM-yyyy"; the server keeps and answers "yyyy-MM-dd".
        val birthDate = runCatching { SimpleDateFormat("dd-MM-yyyy").apply { isLenient = false }.parse(field("birth_date"))!! }
            .getOrNull()?.let { SimpleDateFormat("yyyy-MM-dd").format(it) } ?: return error(400, "Invalid birth date")
        val id = allAccounts().maxOf { it["profile"].asJsonObject["id"].asInt } + 1
        val newProfile = obj(
            "id" to id, "first_name" to field("first_name"), "last_name" to field("last_name"), "status" to SIGNING_UP,
            "gender" to field("gender"), "email" to field("email"), "phone" to digits(field("phone")), "birth_date" to birthDate,
            "avatar" to null, "receiving_orders" to false, "rating" to 0, "about" to "", "referral_code" to "TASKER$id", "iban" to null,
            "tasker_category" to obj("id" to (body["tasker_category_id"]?.asInt ?: 0), "name" to null)
        )
        val social = field("social_access_token").takeIf { it.isNotEmpty() }?.let { "${field("signup_mode")}:$it" }
        otherAccounts.add(obj("phone" to digits(field("phone")), "password" to field("password"), "profile" to newProfile,
            "work_tool_ids" to JsonArray(), "social_tokens" to JsonArray().apply { social?.let(::add) }))
        val verification = newVerification(field("phone"), "SIGN_UP")
        return ok(obj("session" to verification, "sms_code" to verifications[verification]!!["code"]))
    }

    private fun finishSignUp(sessionId: String?): MockResponse {
        val verification = verifications[sessionId]?.takeIf { it["purpose"].asString == "SIGN_UP" } ?: return error(400, "The session has expired")
        if (!verification["verified"].asBoolean) return error(400, "The phone number is not verified")
        val created = accountByPhone(verification["phone"].asString) ?: return notFound("Account")
        created["profile"].asJsonObject.addProperty("status", "NEW")
        verifications.remove(sessionId)
        return openSession(created)
    }

    private fun restoreStart(body: JsonObject): MockResponse {
        val phone = body["phone"]?.asString
        accountByPhone(phone) ?: return error(400, "No account has this phone number")
        return ok(obj("session" to newVerification(phone!!, "RESTORE")))
    }

    private fun restoreFinish(body: JsonObject): MockResponse {
        val sessionId = body["session"]?.asString
        val verification = verifications[sessionId]?.takeIf { it["purpose"].asString == "RESTORE" } ?: return error(400, "The session has expired")
        if (!verification["verified"].asBoolean) return error(400, "The code is not verified")
        val password = body["password"]?.asString.orEmpty()
        if (password.length < 6) return error(400, "The password must have at least 6 characters")
        accountByPhone(verification["phone"].asString)!!.addProperty("password", password)
        verifications.remove(sessionId)
        return ok(success())
    }

    private fun setMetaPhotos(body: JsonObject): MockResponse {
        for ((field, key) in listOf("avatar" to "avatar_id", "alcohol_photo" to "alcohol_photo_id", "criminal_photo" to "criminal_photo_id")) {
            val id = body[key]?.takeIf { !it.isJsonNull }?.asInt ?: continue
            profile.add(field, if (id == 0) JsonNull.INSTANCE else images.firstOrNull { it.asJsonObject["id"].asInt == id } ?: return notFound("Image $id"))
        }
        return ok(obj(*listOf("avatar", "alcohol_photo", "criminal_photo").map { it to (profile[it] ?: JsonNull.INSTANCE) }.toTypedArray()))
    }

    // Orders

    private fun orders() = state["orders"].asJsonArray.map { it.asJsonObject }

    private fun findOrder(call: Call) = orders().firstOrNull { it["id"].asString == call.params[0] }

    /** An order as the app reads it: the stored one with its customer, tasker and services filled in. */
    private fun order(stored: JsonObject): JsonObject = stored.deepCopy().apply {
        add("customer", state["customers"].asJsonArray.firstOrNull { it.asJsonObject["id"] == stored["customer_id"] } ?: JsonNull.INSTANCE)
        add("tasker", obj(*listOf("id", "email", "phone", "first_name", "last_name", "gender", "birth_date", "avatar", "rating")
            .map { it to profile[it] }.toTypedArray()))
        val tasks = JsonArray().also { add("tasks", it) }
        stored["tasks"].asJsonArray.forEach { task ->
            tasks.add(task.asJsonObject.deepCopy().apply { add("service", service(remove("service_id").asInt)); addProperty("order_id", stored["id"].asInt) })
        }
        add("services", JsonArray().apply { tasks.map { it.asJsonObject["service"] }.distinct().forEach(::add) })
    }

    private fun changeStatus(call: Call, to: String, vararg from: String): MockResponse {
        val order = findOrder(call) ?: return notFound("Order")
        val status = order["status"].asString
        if (status !in from) return json(400, obj("error" to "Order ${order["id"]} can't go from $status to $to"))
        order.addProperty("status", to)
        if (to == "IN_PROGRESS") order.addProperty("tasker_begin_at", System.currentTimeMillis() / 1000)
        return ok(obj("model" to order(order)))
    }

    /** IN_PROGRESS to WAITING_CONFIRMATION: each task's finished quantity and note, the working time. */
    private fun completeOrder(call: Call): MockResponse {
        val order = findOrder(call) ?: return notFound("Order")
        if (order["status"].asString != "IN_PROGRESS") return json(400, obj("error" to "Order ${order["id"]} is not in progress"))
        val done = call.json()["tasks"].asJsonArray.map { it.asJsonObject }.associateBy { it["id"].asInt }
        for (task in order["tasks"].asJsonArray.map { it.asJsonObject }) {
            val finished = done[task["id"].asInt] ?: continue
            val quantity = finished["finished_quantity"].asInt
            if (quantity < 0 || quantity > task["quantity"].asInt) return json(400, obj("error" to "Wrong finished quantity for task ${task["id"]}"))
            task.addProperty("quantity_finished", quantity)
            task.addProperty("completed", quantity > 0)
            finished["comment"]?.takeIf { !it.isJsonNull }?.let { order.add("completion_note", it) }
        }
        val now = System.currentTimeMillis() / 1000
        order.addProperty("status", "WAITING_CONFIRMATION")
        order.addProperty("completed_at", now)
        order["tasker_begin_at"]?.takeIf { !it.isJsonNull }?.let { order.addProperty("fact_working_time", now - it.asLong) }
        return ok(obj("model" to order(order)))
    }

    /** Drops a task the customer has not approved yet. */
    private fun deleteTask(call: Call): MockResponse {
        val order = findOrder(call) ?: return notFound("Order")
        val tasks = order["tasks"].asJsonArray
        val task = tasks.firstOrNull { it.asJsonObject["id"].asString == call.params[1] } ?: return notFound("Task")
        if (task.asJsonObject["confirmed"]?.asBoolean == true) return json(400, obj("error" to "An approved task can't be deleted"))
        tasks.remove(task)
        return ok(obj("model" to order(order)))
    }

    /** The tasker's last position, kept on the order while it is in transportation. */
    private fun saveLocation(call: Call): MockResponse {
        val order = findOrder(call) ?: return notFound("Order")
        if (order["status"].asString != "TRANSPORTATION") return json(400, obj("error" to "Order ${order["id"]} is not in transportation"))
        order.add("tasker_location", call.json()["location"].deepCopy())
        return ok(success())
    }

    /** New tasks of an order, not confirmed until the customer approves them. */
    private fun addTasks(call: Call): MockResponse {
        val order = findOrder(call) ?: return notFound("Order")
        if (order["status"].asString !in setOf("VIEWED", "TRANSPORTATION", "IN_PROGRESS")) {
            return json(400, obj("error" to "Tasks can't be added to order ${order["id"]} now"))
        }
        val tasks = order["tasks"].asJsonArray
        var nextId = orders().flatMap { it["tasks"].asJsonArray.map { t -> t.asJsonObject["id"].asInt } }.maxOrNull() ?: 1000
        for (request in call.json()["tasks"].asJsonArray.map { it.asJsonObject }) {
            val serviceId = request["service_id"].asInt
            val skill = state["skills"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asInt == serviceId }
                ?: return notFound("Service $serviceId")
            tasks.add(obj("id" to ++nextId, "service_id" to serviceId, "price" to skill["price_recommended"], "quantity" to request["quantity"].asInt,
                "comment" to request["comment"], "confirmed" to false, "rejected" to false))
        }
        return ok(obj("model" to order(order)))
    }

    // Skills and services

    private fun skill(id: Int) = state["skills"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun service(id: Int): JsonObject = skill(id).deepCopy().apply {
        remove("category_id"); remove("subcategory"); addProperty("unit", "piece"); addProperty("quantity_increment_step", 1)
    }

    private fun userService(stored: JsonObject) = stored.deepCopy().apply { add("service", skill(remove("service_id").asInt).deepCopy()) }

    private fun saveNotificationSettings(request: JsonObject): MockResponse {
        val settings = state["notification_settings"].asJsonArray.map { it.asJsonObject }
        for (item in request["settings"].asJsonArray.map { it.asJsonObject }) {
            val setting = settings.firstOrNull { it["id"] == item["id"] } ?: return notFound("Notification setting ${item["id"]}")
            val available = setting["available_types"].asJsonArray
            if (item["enabled_types"].asJsonArray.any { it !in available }) return json(400, obj("error" to "Type not available for ${item["id"]}"))
            setting.add("enabled_types", item["enabled_types"].deepCopy())
        }
        return ok(success())
    }

    /** A chat as the app reads it: its messages summed up as the unread count and the last one. */
    private fun chat(stored: JsonObject) = stored.deepCopy().apply {
        val messages = remove("messages").asJsonArray.map { it.asJsonObject }
        addProperty("unread", messages.count { it["user"].asJsonObject["id"] != profile["id"] && it["status"].asInt < MESSAGE_READ })
        add("last_message", messages.maxByOrNull { it["created_at"].asLong } ?: JsonNull.INSTANCE)
    }

    // Working days and free time: a day's own entry, or an earlier entry repeated on its weekday

    private fun workingDays() = state["working_days"].asJsonArray.map { it.asJsonObject }

    private fun workingDayOn(date: String): JsonElement {
        workingDays().firstOrNull { it["date"].asString == date && it["skip"]?.asJsonArray?.contains(prim(date)) != true }?.let { return plain(it) }
        val weekday = (calendar(date).get(Calendar.DAY_OF_WEEK) + 5) % 7 // Monday is position 0
        return workingDays().filter {
            it["date"].asString < date && it["repeat"].asJsonArray[weekday].asBoolean &&
                (it["until"]?.asString ?: date) >= date && it["skip"]?.asJsonArray?.contains(prim(date)) != true &&
                (it["stops"]?.asJsonObject?.get("$weekday")?.asString ?: "9999") > date
        }.maxByOrNull { it["date"].asString }?.let { plain(it).apply { addProperty("date", date) } } ?: JsonNull.INSTANCE
    }

    private fun plain(day: JsonObject) = day.deepCopy().apply { remove("until"); remove("skip"); remove("stops") }

    /** From date on, no working day on the weekdays (Monday = 0): later entries there go, earlier ones stop repeating. */
    private fun stopRepeats(date: String, weekdays: Set<Int>): MockResponse {
        if (weekdays.any { it !in 0..6 }) return json(400, obj("error" to "Unknown weekday in $weekdays"))
        val weekdayOf = { d: String -> (calendar(d).get(Calendar.DAY_OF_WEEK) + 5) % 7 }
        state["working_days"].asJsonArray.apply {
            removeAll { it.asJsonObject["date"].asString >= date && weekdayOf(it.asJsonObject["date"].asString) in weekdays }
            map { it.asJsonObject }.forEach { day ->
                if (day["date"].asString >= date) weekdays.forEach { day["repeat"].asJsonArray.set(it, prim(false)) }
                else {
                    if (!day.has("stops")) day.add("stops", JsonObject())
                    val stops = day["stops"].asJsonObject
                    weekdays.filter { stops["$it"]?.asString.orEmpty().ifEmpty { "9999" } > date }.forEach { stops.addProperty("$it", date) }
                }
            }
        }
        return ok(success())
    }

    private fun saveWorkingDay(day: JsonObject): MockResponse {
        val date = day["date"]?.takeIf { !it.isJsonNull }?.asString ?: return json(400, obj("error" to "The working day has no date"))
        state["working_days"].asJsonArray.apply { removeAll { it.asJsonObject["date"].asString == date }; add(day) }
        return ok(success())
    }

    private fun deleteWorkingDays(date: String, mode: String?): MockResponse {
        val days = state["working_days"].asJsonArray
        when (mode) {
            "ONE_DAY" -> {
                // The first day of a repeating series stays for its repeats; the skip below hides it on that date.
                days.removeAll { it.asJsonObject["date"].asString == date && it.asJsonObject["repeat"]?.asJsonArray?.any { r -> r.asBoolean } != true }
                days.forEach { day -> day.asJsonObject.run { if (!has("skip")) add("skip", JsonArray()); this["skip"].asJsonArray.add(date) } }
            }
            "SELECTED_AND_FUTURE" -> {
                days.removeAll { it.asJsonObject["date"].asString >= date }
                val dayBefore = calendar(date).apply { add(Calendar.DAY_OF_MONTH, -1) }
                days.forEach { it.asJsonObject.addProperty("until", format(dayBefore.time)) }
            }
            "ALL_DAYS" -> days.removeAll { true }
            else -> return json(400, obj("error" to "Unknown mode $mode"))
        }
        return ok(success())
    }

    /** The working intervals of a day less its orders (other than cancelled ones), "HH:mm". */
    private fun freeTime(date: String): JsonArray {
        val minutes = { hhmm: String -> hhmm.split(":").let { it[0].toInt() * 60 + it[1].toInt() } }
        var free = (workingDayOn(date) as? JsonObject)?.get("intervals")?.asJsonArray
            ?.map { minutes(it.asJsonObject["start"].asString) to minutes(it.asJsonObject["end"].asString) } ?: emptyList()
        orders().filter { day(it["datetime"].asLong) == date && it["status"].asString != "CANCELLED" }.forEach { order ->
            val start = (order["datetime"].asLong - calendar(date).timeInMillis / 1000).toInt() / 60
            val end = start + (order["oriented_working_time"]?.asInt ?: 0) / 60
            free = free.flatMap { (s, e) -> listOf(s to minOf(e, start), maxOf(s, end) to e).filter { it.first < it.second } }
        }
        return JsonArray().apply {
            free.forEach { (s, e) -> add(obj("start" to "%02d:%02d".format(s / 60, s % 60), "end" to "%02d:%02d".format(e / 60, e % 60))) }
        }
    }

    // Dates: "yyyy-MM-dd" in the local time zone, as the app formats them

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd").format(date)
    private fun today() = format(Date())
    private fun day(epochSeconds: Long) = format(Date(epochSeconds * 1000))
    private fun calendar(date: String) = Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd").parse(date)!! }

    /** Turns each X_day_offset (+ "time") of the seed into the field the app reads. */
    private fun resolveDates(element: JsonElement) {
        when {
            element.isJsonArray -> element.asJsonArray.forEach(::resolveDates)
            element.isJsonObject -> element.asJsonObject.run {
                entrySet().toList().forEach { resolveDates(it.value) }
                for ((offsetKey, target, unit) in DATE_FIELDS) {
                    val offset = remove(offsetKey)?.asInt ?: continue
                    val at = Calendar.getInstance().apply {
                        add(Calendar.DAY_OF_MONTH, offset)
                        val (h, m) = (get("time")?.asString ?: "00:00").split(":").map(String::toInt)
                        set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                    }
                    when (unit) {
                        "date" -> addProperty(target, format(at.time))
                        "ms" -> addProperty(target, at.timeInMillis)
                        else -> addProperty(target, at.timeInMillis / 1000)
                    }
                }
                remove("time")
            }
        }
    }

    // JSON answers

    private fun prim(value: Any?): JsonElement = Gson().toJsonTree(value)
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, v as? JsonElement ?: prim(v)) }
    }
    private fun collection(items: List<JsonElement>) = obj("collection" to JsonArray().apply { items.forEach(::add) })
    private fun success() = obj("success" to true)
    private fun ok(body: JsonElement) = json(200, body)
    private fun error(code: Int, message: String) = json(code, obj("error" to message))
    private fun notFound(what: String) = error(404, "$what not found")
    private fun json(code: Int, body: JsonElement) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    companion object {
        const val API_URL_PROPERTY = "tasker.api.url"
        const val SEED_PROPERTY = "tasker.stub.seed"
        const val REMOTE_CONFIG_URL_PROPERTY = "firebase.remoteconfig.url"
        private const val MESSAGE_READ = 2
        /** The status of an account whose sign-up is not finished: it can't log in yet. */
        private const val SIGNING_UP = "SIGNING_UP"
        /** Seed key → field the app reads, and its form: "yyyy-MM-dd", epoch seconds or milliseconds. */
        private val DATE_FIELDS = listOf(
            Triple("day_offset", "datetime", "s"),
            Triple("date_day_offset", "date", "date"),
            Triple("completed_day_offset", "completed_at", "s"),
            Triple("warranty_end_day_offset", "warranty_end_at", "s"),
            Triple("created_ms_day_offset", "created_at", "ms"),
            Triple("created_day_offset", "created_at", "s")
        )
    }
}
