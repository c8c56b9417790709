package font

import android.graphics.Typeface

/**
 * Loads fonts and resolves typefaces for font requests.
 */
interface TypefaceLoader {
    /**
     * Resolves a [Typeface] for the request.
     */
    fun resolveTypeface(request: FontRequest): Typeface

    /**
     * Loads the font for the request asynchronously.
     */
    suspend fun loadFont(request: FontRequest): Any?

    fun release()
}
