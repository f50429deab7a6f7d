/*
 * Bitmaps keyed by string plus one optional Job, held in a single object so every caller sees the
 * same ones.
 */
package com.braterio.showroomg.ui.main

import android.graphics.Bitmap
import kotlinx.coroutines.Job

/**
 * Process-wide thumbnail cache; the Application empties it and cancels its job on terminate.
 */
object ThumbnailCache {
    val cache = mutableMapOf<String, Bitmap>()
    var job: Job? = null
}
