/*
 * Implements ApiService over HTTP with OkHttp. Each endpoint method builds a URL from baseUrl and
 * sends it through get or post, or through a request it builds itself in createTelop. All of them
 * end in call, which runs the request on the IO dispatcher and wraps the body or the error in
 * ApiResult. Response bodies are decoded by the shared lenient Json into DTOs through serializerOf
 * and copied field by field into app.broadcast.model types. Decoding errors become failures with
 * code -1017, and transport failures are passed on unchanged. The client's cookie jar is shared
 * session state: it stores cookies from every response, sends them on later calls, is read by
 * getMyProfile and is cleared by logout.
 */
package app.remote.api

import android.graphics.Color
import app.support.TimeConstants
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.braterio.showroomg.model.api.ApiAppVersionInfo
import com.braterio.showroomg.model.api.ApiAudienceCount
import com.braterio.showroomg.model.api.ApiBroadcastInfo
import com.braterio.showroomg.model.api.ApiBroadcastSetting
import com.braterio.showroomg.model.api.ApiCheckBroadcasting
import com.braterio.showroomg.model.api.ApiMyProfile
import com.braterio.showroomg.model.api.ApiTelops
import com.braterio.showroomg.model.api.ApiUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stream.api.ApiResult
import stream.api.ApiService
import stream.api.ApiException as ShowroomApiException
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Locale

/**
 * Every endpoint except finishLogin is baseUrl followed by a path that starts with a slash, so a
 * baseUrl ending in a slash produces a double slash in every URL.
 */
class RemoteApi(val baseUrl: String) : ApiService {

    /**
     * Declared as var so the client, and its cookie jar, can be replaced; each request reads the
     * field when it is sent. The default jar keeps cookies in the in-memory store of a
     * CookieManager that accepts every cookie.
     */
    var client = OkHttpClient.Builder()
        .cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))
        .build()

    /**
     * The blocking execute runs on Dispatchers.IO, so callers can suspend from any thread. Any
     * status from 200 to 299 yields the body text. Any other status keeps the HTTP code and reason
     * phrase, so a 404 becomes Failure(404, message).
     */
    suspend fun call(request: Request): ApiResult<String> = withContext(Dispatchers.IO) {
        try {
            // use closes the response after the body has been read, which releases the connection.
            client.newCall(request).execute().use {
                if (it.code in 200 until 300) {
                    ApiResult.Success(it.body!!.string())
                } else {
                    ApiResult.Failure(ShowroomApiException(it.code, it.message))
                }
            }
        } catch (e: Exception) {
            // Every exception thrown while sending or reading is reported as -1009 with this same
            // message, whatever its actual cause.
            ApiResult.Failure(ShowroomApiException(-1009, "no internet connection"))
        }
    }

    /**
     * Returns -1000 without sending anything when the URL does not parse. Parameters are appended
     * to any query already in the URL. A null value is added as a bare name, so mapOf("a" to null)
     * produces ?a.
     */
    suspend fun get(url: String, params: Map<String, Any?>?): ApiResult<String> {
        val urlHttp = url.toHttpUrlOrNull()
            ?: return ApiResult.Failure(ShowroomApiException(-1000, "invalid url"))
        val urlBuilder = urlHttp.newBuilder()
        params?.forEach { urlBuilder.addQueryParameter(it.key, it.value?.toString()) }

        val req = Request.Builder().url(urlBuilder.build())
        if (urlHttp.username.isNotEmpty()) {
            req.header(
                "Authorization",
                Credentials.basic(urlHttp.username, urlHttp.password)
            )
        }
        return call(req.build())
    }

    /**
     * Unlike get, entries with null values are dropped and the rest go into a form-encoded body.
     * With null or empty params the request still posts an empty form.
     */
    suspend fun post(url: String, params: Map<String, Any?>?): ApiResult<String> {
        val urlHttp = url.toHttpUrlOrNull()
            ?: return ApiResult.Failure(ShowroomApiException(-1000, "invalid url"))
        val body = FormBody.Builder()
        params?.forEach { (k, v) -> if (v != null) body.add(k, v.toString()) }

        // Any query string in the URL stays on the URL, which is how startBroadcast and
        // stopBroadcast pass is_gaming.
        val req = Request.Builder().url(urlHttp).post(body.build())
        if (urlHttp.username.isNotEmpty()) {
            req.header(
                "Authorization",
                Credentials.basic(urlHttp.username, urlHttp.password)
            )
        }
        return call(req.build())
    }

    override suspend fun getBroadcastSettings(timestamp: String?): ApiResult<app.broadcast.model.BroadcastSetting> {
        // Without a timestamp, t is the current time in milliseconds past
        // TimeConstants.windowsEpochMillis, multiplied by 10000 into 100-nanosecond units; one
        // millisecond later gives a t larger by 10000.
        val t = timestamp ?: ((System.currentTimeMillis() - TimeConstants.windowsEpochMillis) * 10000).toString()
        // Only "ja" and "jp" map to Japanese; every other language falls back to English
        val locale = Locale.getDefault().language
        val lang = if (locale == "ja" || locale == "jp") "ja" else "en"

        return when (val result = get("$baseUrl/api/1/broadcasts/settings", mapOf(
            "t" to t,
            "lang" to lang
        ))) {
            is ApiResult.Success -> {
                try {
                    // A missing required field or malformed JSON throws here and is turned into
                    // -1017 below.
                    val dto = json.decodeFromString(serializerOf<ApiBroadcastSetting>(), result.response)
                    ApiResult.Success(app.broadcast.model.BroadcastSetting(
                        dto.rtmpUrl,
                        dto.rtmpKey,
                        dto.bcSvrHost,
                        dto.bcSvrKey,
                        dto.bcSvrPort,
                        dto.roomName,
                        dto.roomId,
                        app.broadcast.model.AvatarSetting(
                            dto.avatarSetting.cacheVersion, dto.avatarSetting.path, dto.avatarSetting.ext),
                        app.broadcast.model.GiftSettings(linkedMapOf<Int, app.broadcast.model.GiftSetting>().apply {
                            // Gifts are keyed by giftId in a linked map, so response order is
                            // kept. A repeated giftId keeps the first entry's position but holds
                            // the later entry's data.
                            for (i in dto.giftSetting) {
                                put(i.giftId, app.broadcast.model.GiftSetting(
                                    i.giftId, i.giftName, i.imageUrl))
                            }
                        })
                    ))
                } catch (e: Throwable) {
                    // Any Throwable raised while decoding or mapping becomes -1017 carrying the
                    // exception's message. The same pattern repeats in every decoding method
                    // below.
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun checkBroadcasting(roomId: Int): ApiResult<Boolean> {
        // Only the isLive flag of the response is returned. The trailing slash is part of the path
        // as sent.
        return when (val result = get("$baseUrl/api/1/rooms/$roomId/live_status/", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiCheckBroadcasting>(), result.response)
                    ApiResult.Success(dto.isLive)
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun createTelop(text: String): ApiResult<Unit> {
        // Builds its own request instead of using post because the body is the JSON text {"text":
        // ...} and not a form. encodeToString escapes quotes and control characters in the text.
        val urlHttp = "$baseUrl/api/1/users/telop/create".toHttpUrlOrNull()
            ?: return ApiResult.Failure(ShowroomApiException(-1000, "invalid url"))
        val encoded = json.encodeToString(mapOf("text" to text))
            .toRequestBody()
        val req = Request.Builder().url(urlHttp).post(encoded)
        if (urlHttp.username.isNotEmpty()) {
            req.header(
                "Authorization",
                Credentials.basic(urlHttp.username, urlHttp.password)
            )
        }
        // The response body is ignored; only a 2xx status counts as success.
        return when (val result = call(req.build())) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun getLoginInfo(): ApiResult<String> {
        // redirect=no is written into the URL string and stays in the query. The raw body is
        // returned undecoded for the caller to interpret.
        return when (val result = get("$baseUrl/auth/showroom?redirect=no", null)) {
            is ApiResult.Success -> ApiResult.Success(result.response)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun getTelops(roomId: Int): ApiResult<app.broadcast.model.Telops> {
        return when (val result = get("$baseUrl/api/1/rooms/$roomId/telop", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiTelops>(), result.response)
                    // A null or blank telop string becomes null, so callers never receive an empty
                    // telop.
                    ApiResult.Success(app.broadcast.model.Telops(
                        dto.telopItems.map {
                            // The type "user" maps to USER and every other value maps to SYSTEM.
                            // Color.rgb packs the components into an opaque ARGB int with alpha
                            // 255.
                            app.broadcast.model.TelopItem(
                                if (it.type == "user") app.broadcast.model.TelopType.USER else app.broadcast.model.TelopType.SYSTEM,
                                it.text,
                                Color.rgb(it.color.red, it.color.green, it.color.blue)
                            )
                        }.toTypedArray(),
                        if (dto.telop.isNullOrBlank()) null else dto.telop,
                        dto.interval,
                    ))
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun getAudienceCount(roomId: Int): ApiResult<Int> {
        // Same timestamp rule as getBroadcastSettings, but it is always computed here. It is
        // written into the URL string, so get receives no parameter map.
        val t = (System.currentTimeMillis() - TimeConstants.windowsEpochMillis) * 10000
        return when (val result = get("$baseUrl/api/1/rooms/$roomId/online_user_num?t=$t", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiAudienceCount>(), result.response)
                    ApiResult.Success(dto.onlineUserNum)
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun getAppVersionInfo(): ApiResult<app.broadcast.model.AppVersionInfo> {
        // Only the two version fields are copied. Comparing them with the installed build is left
        // to the caller.
        return when (val result = get("$baseUrl/api/1/version/gaming/android", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiAppVersionInfo>(), result.response)
                    ApiResult.Success(app.broadcast.model.AppVersionInfo(
                        dto.minimumBuildNumber,
                        dto.latestVersion
                    ))
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun getUserProfile(userId: Int): ApiResult<app.broadcast.model.UserProfile> {
        return when (val result = get("$baseUrl/api/1/users/profile/$userId", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiUserProfile>(), result.response)
                    // A null snsList gives an empty array. A null element inside the list throws
                    // at it!!, and the whole call then returns -1017.
                    ApiResult.Success(app.broadcast.model.UserProfile(
                        dto.name,
                        dto.avatarId,
                        dto.description,
                        dto.snsList?.map { app.broadcast.model.SnsListItem(it!!.icon, it.url) }?.toTypedArray() ?: arrayOf()
                    ))
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun getMyProfile(): ApiResult<app.broadcast.model.MyProfile> {
        return when (val result = get("$baseUrl/api/1/users/profile", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiMyProfile>(), result.response)
                    // All room fields below are null when the profile has no roomProfile.
                    val room = dto.roomProfile
                    // The cookie string joins name=value pairs with "; ", for example a=1; b=2,
                    // and is null when the jar holds no cookies for that URL.
                    ApiResult.Success(app.broadcast.model.MyProfile(
                        dto.name,
                        dto.image,
                        room?.roomId,
                        room?.shareUrl,
                        room?.roomName,
                        room?.shareTextLive,
                        room?.shareUrlLive,
                        room?.roomUrlKey,
                        // The session token is the session's cookies, as this call just sent them.
                        client.cookieJar.loadForRequest("$baseUrl/api/1/users/profile".toHttpUrlOrNull()!!)
                            .joinToString("; ") { "${it.name}=${it.value}" }.ifEmpty { null }
                    ))
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun commentBlockUser(liveId: String, userId: Int): ApiResult<Unit> {
        // The path alone identifies the live and the user, so the request posts an empty form.
        // Success carries no data.
        return when (val result = post("$baseUrl/api/1/live/$liveId/block_user/$userId", null)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun reportBadUser(liveId: String, userId: Int): ApiResult<Unit> {
        // Same shape as commentBlockUser, with the report path instead.
        return when (val result = post("$baseUrl/api/1/live/$liveId/report/bad_user/$userId", null)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun startBroadcast(): ApiResult<app.broadcast.model.BroadcastInfo> {
        // Posts with no form fields. The decoded liveId is the only value kept from the response.
        return when (val result = post("$baseUrl/api/1/broadcasts/start?is_gaming=1", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiBroadcastInfo>(), result.response)
                    ApiResult.Success(app.broadcast.model.BroadcastInfo(dto.liveId))
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun logout(): ApiResult<Unit> {
        // The cookies are cleared after the request returns, whether it succeeded or failed, so
        // the local session ends even when the server call fails. Both casts need the client's
        // cookie jar to be a ClearableCookieJar.
        val result = post("$baseUrl/api/1/logout/showroom", null)
        (client.cookieJar as ClearableCookieJar).clear()
        (client.cookieJar as ClearableCookieJar).clearSession()
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun stopBroadcast(): ApiResult<app.broadcast.model.BroadcastInfo> {
        // Same request and decoding as startBroadcast, but on the stop path. The liveId comes from
        // the stop response.
        return when (val result = post("$baseUrl/api/1/broadcasts/stop?is_gaming=1", null)) {
            is ApiResult.Success -> {
                try {
                    val dto = json.decodeFromString(serializerOf<ApiBroadcastInfo>(), result.response)
                    ApiResult.Success(app.broadcast.model.BroadcastInfo(dto.liveId))
                } catch (e: Throwable) {
                    ApiResult.Failure(ShowroomApiException(-1017, e.message))
                }
            }
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun finishLogin(url: String): ApiResult<Unit> {
        // Takes a full URL rather than a path under baseUrl. The body is discarded, but any
        // cookies set by the response stay in the jar for later calls.
        return when (val result = get(url, null)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    override suspend fun deleteTelop(): ApiResult<Unit> {
        // Posts an empty form; the telop to delete is not named in the request.
        return when (val result = post("$baseUrl/api/1/users/telop/delete", null)) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
    }

    companion object {
        /**
         * Shared by every decoder and by createTelop's encoder. ignoreUnknownKeys lets responses
         * carry fields the DTOs lack. isLenient accepts unquoted keys and strings.
         */
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        /**
         * The DTOs are Java classes, which the plugin's reified lookup cannot see, so their
         * serializers are looked up at run time through their Companion.
         */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> serializerOf(): KSerializer<T> = serializer(T::class.java) as KSerializer<T>
    }
}
