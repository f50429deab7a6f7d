/*
 * Fetches image bytes for a URL through three layers: an in-memory list, a file under the app's
 * files directory named by CacheUtils.toFileName, and an OkHttp GET. Avatars and thumbnails check
 * memory first, then disk, then fall back to requestImageAsync, which hands every caller asking
 * for the same URL one shared Deferred while that download is running. Each download runs
 * downloadImage on the IO dispatcher, which passes the bytes to a callback that fills the matching
 * memory list and then writes them to disk. Pages use only a one-entry memory slot and call
 * downloadImage directly. Disk caching works only after context is set.
 */
package app.image

import android.content.Context
import app.network.fetch.RemoteFetcher
import common.util.CacheUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.Collections

/**
 * 自带cache, 重复下载也不会异常.
 */
class CachedImageDownloader : RemoteFetcher {
    /**
     * Supplies filesDir for the disk cache; while it is null, disk reads return null, writes are
     * skipped and cancel does nothing.
     */
    var context: Context? = null

    private val httpClient = OkHttpClient.Builder().build()

    /**
     * Maps a URL string to its in-flight download so concurrent fetches await the same result; it
     * is synchronized because entries are added by callers and removed on IO threads.
     */
    private val pendingRequests = Collections.synchronizedMap(mutableMapOf<String, Deferred<ByteArray?>>())
    /**
     * Together with lastBytes this is a one-entry cache used only by fetchPage; a hit needs the
     * same URL and non-null bytes.
     */
    private var lastUrl = ""
    private var lastBytes: ByteArray? = null
    /**
     * Avatars and thumbnails keep separate lists of at most 10 entries each but share one disk
     * directory. Downloads add to them from IO threads, so each list is used under its own lock.
     */
    private val avatarCache = mutableListOf<DownloadedImage>()
    private val thumbnailCache = mutableListOf<DownloadedImage>()

    /**
     * 接口描述: 缩略图
     */
    override suspend fun fetchThumbnail(url: String): ByteArray? {
        // 快速返回内存缓存的小图标
        synchronized(thumbnailCache) { thumbnailCache.firstOrNull { it.url == url }?.let {
            // 尝试提到列表前面
            if (thumbnailCache[0] != it) {
                // A hit moves to the front, so with entries at indices 0 to 3 a hit at 3 goes to 0
                // and the others shift down one; the end of the list is the least recently used.
                thumbnailCache.remove(it)
                thumbnailCache.add(0, it)
            }
            return (it.bytes)
        } }

        // 访问磁盘缓存, 有需要时再请求网络
        val diskImage = readFromDisk(CacheUtils.toFileName(url))
        if (diskImage != null) {
            // 找到磁盘cache
            synchronized(thumbnailCache) { thumbnailCache.add(0, DownloadedImage(url, diskImage))
            // Adding at index 0 to a full list gives 11 entries, and removeAt(10) drops the last,
            // least recently used one.
            while (thumbnailCache.size > 10) {
                thumbnailCache.removeAt(10)
            } }
            return diskImage
        } else {
            // 不存在磁盘cache, 请求网络
            // 合并请求相同的地址
            return requestImageAsync(url) { synchronized(thumbnailCache) {
                // This callback runs on an IO thread after the download; the check keeps a URL
                // from being listed twice if it was added meanwhile.
                if (thumbnailCache.none { it.url == url }) {
                    thumbnailCache.add(0, DownloadedImage(url, it))
                }
                // 控制内存中缓存的item总数
                while (thumbnailCache.size > 10) {
                    thumbnailCache.removeAt(10)
                }
            } }.await()
        }
    }

    /**
     * 按地址获得avatar, 有缓存时返回缓存
     */
    override suspend fun fetchAvatar(url: String): ByteArray? {
        // 快速返回内存缓存的小图标
        synchronized(avatarCache) { avatarCache.firstOrNull { it.url == url }?.let {
            // 尝试提到列表前面
            if (avatarCache[0] != it) {
                avatarCache.remove(it)
                avatarCache.add(0, it)
            }
            return (it.bytes)
        } }

        // 访问磁盘缓存, 有需要时再请求网络
        val diskImage = readFromDisk(CacheUtils.toFileName(url))
        // Same flow as thumbnails but on avatarCache, so the two lists are trimmed independently
        // while sharing the disk files.
        if (diskImage != null) {
            // 找到磁盘cache
            synchronized(avatarCache) { avatarCache.add(0, DownloadedImage(url, diskImage))
            while(avatarCache.size > 10){
                avatarCache.removeAt(10)
            } }
            return diskImage
        } else {
            // 不存在磁盘cache, 请求网络
            // 合并请求相同的地址
            return requestImageAsync(url) { synchronized(avatarCache) {
                if (avatarCache.none { it.url == url }) {
                    avatarCache.add(0, DownloadedImage(url, it))
                }
                // 控制内存中缓存的item总数
                while (avatarCache.size > 10) {
                    avatarCache.removeAt(10)
                }
            } }.await()
        }
    }

    /**
     * 有缓存
     */
    override suspend fun fetchPage(url: String): ByteArray? {
        if (url == lastUrl && lastBytes != null) {
            return lastBytes
        }
        // 确认是网址, 并创建请求
        val httpUrl = url.toHttpUrlOrNull() ?: return null
        // Unlike the other fetches, this skips request merging, and an IOException from the call
        // is not caught here.
        return downloadImage(url, httpUrl) {
            lastUrl = url
            lastBytes = it
        }
    }
    private suspend fun downloadImage(
        url: String,
        httpUrl: HttpUrl,
        onSuccess: (bytes: ByteArray) -> Unit,
    ): ByteArray? {
        val request = Request.Builder()
            .url(httpUrl)
            .method("GET", null)
            .build()
        // The blocking execute call runs on the IO dispatcher so the caller's thread is not held.
        return withContext(Dispatchers.IO) {
            httpClient.newCall(request).execute().use {
                // The marker is dropped as soon as a response arrives, before any status check, so
                // every response outcome clears it.
                pendingRequests.remove(url) // 移除标记
                if (it.code !in (200..299)) return@withContext null
                val stream = it.body?.byteStream() ?: return@withContext null
                val bytes = stream.readBytes()
                // The memory callback runs before the disk write, so memory already holds the
                // bytes if saving then throws.
                onSuccess.invoke(bytes)
                saveToDisk(bytes, CacheUtils.toFileName(url))
                return@withContext bytes
            }
        }
    }

    private fun readFromDisk(filename: String): ByteArray? {
        context?.let {
            val dir = File(it.filesDir, "image_cache")
            if (!dir.exists()) {
                return null
            }
            val file = File(dir, filename)
            if (!file.exists()) {
                return null
            } else {
                // Reads the whole file at once; the name comes from the same CacheUtils.toFileName
                // call that saveToDisk uses.
                return file.readBytes()
            }
        }
        return null
    }


    private fun saveToDisk(bytes: ByteArray, filename: String) {
        context?.let {
            val dir = File(it.filesDir, "image_cache")
            // mkdirs recreates the directory after cancel has deleted it, and writeBytes replaces
            // any existing file.
            dir.mkdirs()
            val file = File(dir, filename)
            file.writeBytes(bytes)
        }
    }

    private fun requestImageAsync(
        imageUrl: String,
        onSuccess: (bytes: ByteArray) -> Unit,
    ): Deferred<ByteArray?> {
        // 合并请求
        pendingRequests[imageUrl]?.let {
            // A caller arriving during a download gets the existing Deferred, so its own onSuccess
            // callback is never run.
            return it
        }
        // An invalid URL yields an already completed null Deferred that is never stored in
        // pendingRequests.
        val url = imageUrl.toHttpUrlOrNull()
        if (url != null) {
            // The scope is not tied to the caller, so the download keeps running if the awaiting
            // coroutine is cancelled.
            val request = CoroutineScope(Dispatchers.IO).async {
                try { downloadImage(imageUrl, url, onSuccess) } catch (e: IOException) { null }
            }
            pendingRequests[imageUrl] = request
            // A failed download gives null and leaves no marker behind, so a later call tries again.
            request.invokeOnCompletion { pendingRequests.remove(imageUrl, request) }
            return request
        } else {
            // 非法的url
            return CompletableDeferred<ByteArray?>().also { it.complete(null) }
        }
    }

    /**
     * Only the disk directory is cleared; the memory lists, lastBytes and in-flight downloads stay
     * as they are.
     */
    override fun cancel() {
        context?.let {
            val dir = File(it.filesDir, "image_cache")
            if (dir.exists()) {
                dir.deleteRecursively()
            }
        }
    }

    companion object
}
