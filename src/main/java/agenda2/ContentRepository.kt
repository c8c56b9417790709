/*
 * Supplies yoga content from three places in turn: the in-memory cache, then a private JSON file
 * named data.json, then the content API. A remote load turns the fetched DTOs into domain Content,
 * keeps the result in the cache and writes it to the file, so later loads skip the network. Each
 * session is built from its own DTO plus the shared pose, block and session lists of the same
 * response. Hatha, Vinyasa and Yin sessions also gather centering, warm-up and relaxation-end
 * companions into their steps.
 */
package agenda2

import android.content.Context
import app.dto.ContentDto
import app.dto.MeditationDto
import app.dto.QuoteDto
import app.dto.SessionDto
import app.dto.WorkoutStyle
import content.ContentApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mapper.findCompanion
import mapper.resolveSessionType
import mapper.sessionBlocks
import mapper.toVideoCompositions
import media.mediaKind
import serialization.ContentStorage
import timber.log.Timber
import yoga.domain.Content
import yoga.domain.MediationAudio
import yoga.domain.Meditation
import yoga.domain.Pose
import yoga.domain.Quote
import yoga.domain.Session
import yoga.domain.SessionType
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class ContentRepository(
    private val source: ContentApiClient,
    private val storage: ContentStorage,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * Shared by both load paths and never cleared here, so once it is set every later load returns
     * the same Content.
     */
    private var cache: Content? = null

    /**
     * Only the sessions part of the loaded Content is exposed.
     */
    suspend fun loadSessions(): List<Session> =
        withContext(dispatcher) { loadInternal() }.sessions

    private suspend fun loadInternal(): Content {
        // The order is memory, then file, then remote. A file hit is cached here, while
        // loadFromRemote sets the cache itself.
        return cache
            ?: loadFromFile()?.also { cache = it }
            ?: withContext(dispatcher) { loadFromRemote() }
    }

    /**
     * Any failure, such as a missing file or JSON that no longer decodes, is logged and turned
     * into null, so the caller falls through to the remote load.
     */
    private suspend fun loadFromFile(): Content? =
        withContext(Dispatchers.IO) {
            try {
                val reader =
                    BufferedReader(InputStreamReader(storage.context.openFileInput("data.json")))
                val json = reader.readText()
                reader.close()
                Json.decodeFromString<Content>(json)
            } catch (error: Exception) {
                Timber.e(error)
                null
            }
        }

    internal suspend fun loadFromRemote(): Content {
        // Uses the device language only when it is "fr" or "en". For example, "de" falls back to
        // "en".
        val language =
            listOf("fr", "en").firstOrNull { it == Locale.getDefault().language } ?: "en"
        val remote = source.fetchYogaContent(language)
        // Companion styles are dropped from the list of returned sessions only. They stay in
        // remote.sessions, where transformSession finds them as companions.
        val filteredSessions =
            remote.sessions.filter { dto ->
                dto.resolveSessionType().let { type ->
                    type != WorkoutStyle.Centering &&
                        type != WorkoutStyle.WarmUp &&
                        type != WorkoutStyle.RelaxationEnd
                }
            }
        val data =
            Content(
                sessions = filteredSessions.map { transformSession(it, remote) },
                meditations = remote.meditations.map(::transformMeditation),
                quotes = remote.quotes.map(::transformQuote),
            )
        // The cache is set before the file write, so the data is returned even if saving it fails.
        cache = data
        withContext(Dispatchers.IO) {
            var stream: FileOutputStream? = null
            var error = false
            try {
                stream = storage.context.openFileOutput("data.json", Context.MODE_PRIVATE)
                stream.write(Json.encodeToString(data).toByteArray())
            } catch (exception: FileNotFoundException) {
                Timber.e(exception)
            } catch (exception: IOException) {
                Timber.e(exception)
                // Any other I/O failure marks the file for deletion once the stream has been
                // closed in finally.
                error = true
            } finally {
                stream?.close()
            }
            // A failed write leaves no cache file behind
            if (error) {
                Timber.d("File deleted = %s", File(storage.context.filesDir, "data.json").delete())
            }
        }
        return data
    }

    private fun transformSession(dto: SessionDto, remote: ContentDto): Session {
        val posesDto = remote.poses
        val blocksDto = remote.blocks
        val sessionsDto = remote.sessions
        val blocks = dto.sessionBlocks(blocksDto)
        // This mapping is exhaustive over WorkoutStyle. Companion styles map to Hatha, but the
        // filter in loadFromRemote keeps them from reaching this method.
        val type =
            when (dto.resolveSessionType()) {
                WorkoutStyle.Centering,
                WorkoutStyle.WarmUp,
                WorkoutStyle.Hatha,
                WorkoutStyle.RelaxationEnd,
                -> SessionType.Hatha
                WorkoutStyle.Vinyasa -> SessionType.Vinyasa
                WorkoutStyle.Yin -> SessionType.Yin
                WorkoutStyle.Relaxation -> SessionType.Relaxation
                WorkoutStyle.Strength -> SessionType.Strength
                WorkoutStyle.Flexibility -> SessionType.Flexibility
            }
        // Falls back to the first block's image when the session has none
        val imageUrl =
            dto.images.firstOrNull()?.encodedUrl
                ?: blocks.firstOrNull()?.images?.firstOrNull()?.encodedUrl
        // Poses are unique by id, in first-appearance order across the blocks' pose markers; a marker
        // pose with no entry in remote.poses is dropped, and a pose without media gets duration 0.0.
        val poses =
            blocks
                .flatMap { it.markers }
                .mapNotNull { it.entity.poseId }
                .distinct()
                .mapNotNull { poseId ->
                    posesDto.firstOrNull { it.id == poseId }?.let { pose ->
                        Pose(
                            pose.id,
                            pose.name,
                            pose.videos.firstOrNull()?.duration ?: 0.0,
                            pose.images.firstOrNull()?.encodedUrl,
                            pose.videos.firstOrNull { it.mediaKind() == 1 }?.hlsUrl,
                            pose.videos.firstOrNull { it.mediaKind() == 2 }?.hlsUrl,
                        )
                    }
                }
                .distinctBy { it.id }
        val steps =
            when (dto.resolveSessionType()) {
                // Companion sessions have no steps of their own.
                WorkoutStyle.Centering,
                WorkoutStyle.WarmUp,
                WorkoutStyle.RelaxationEnd,
                -> emptyList()
                WorkoutStyle.Hatha,
                WorkoutStyle.Vinyasa,
                WorkoutStyle.Yin,
                -> {
                    // The split runs over the full, unfiltered session list, so companions are
                    // still present. The session's position among the Hatha, Vinyasa and Yin
                    // sessions is what findCompanion receives. For example, the third such session
                    // gives index 2.
                    val (mainSessions, otherSessions) =
                        sessionsDto.partition {
                            listOf(WorkoutStyle.Hatha, WorkoutStyle.Vinyasa, WorkoutStyle.Yin)
                                .contains(it.resolveSessionType())
                        }
                    val index = mainSessions.indexOf(dto)
                    val centering = otherSessions.findCompanion(index, WorkoutStyle.Centering)
                    // Yin sessions get no warm-up
                    val warmUp =
                        if (dto.resolveSessionType() != WorkoutStyle.Yin) {
                            otherSessions.findCompanion(index, WorkoutStyle.WarmUp)
                        } else {
                            null
                        }
                    val relaxationEnd =
                        otherSessions.findCompanion(index, WorkoutStyle.RelaxationEnd)
                    // Steps play in this order: centering, warm-up, the session's own blocks, then
                    // relaxation end. A missing companion is skipped by listOfNotNull before the
                    // per-part lists are flattened into one.
                    listOfNotNull(
                        centering?.let { it.sessionBlocks(blocksDto).toVideoCompositions(posesDto) },
                        warmUp?.let { it.sessionBlocks(blocksDto).toVideoCompositions(posesDto) },
                        dto.sessionBlocks(blocksDto).toVideoCompositions(posesDto),
                        relaxationEnd?.let { it.sessionBlocks(blocksDto).toVideoCompositions(posesDto) },
                    ).flatten()
                }
                // These styles use only their own blocks, with no companions.
                WorkoutStyle.Relaxation,
                WorkoutStyle.Strength,
                WorkoutStyle.Flexibility,
                -> blocks.toVideoCompositions(posesDto)
            }
        // The arguments are positional, so their order must match Session's constructor.
        return Session(
            dto.id,
            dto.name,
            dto.description,
            type,
            dto.level,
            dto.order,
            imageUrl,
            poses,
            steps,
        )
    }

    /**
     * Keeps only the first image URL, which may be null, and maps every audio to name, duration
     * and HLS URL.
     */
    private fun transformMeditation(dto: MeditationDto): Meditation =
        Meditation(
            dto.id,
            dto.name,
            dto.images.firstOrNull()?.encodedUrl,
            dto.audios.map { MediationAudio(it.name, it.duration, it.hlsUrl) },
        )

    /**
     * Copies the quote text and author as they are.
     */
    private fun transformQuote(dto: QuoteDto): Quote =
        Quote(dto.quote, dto.author)
}
