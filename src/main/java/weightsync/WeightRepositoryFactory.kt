package weightsync

import android.content.Context
import app.health.Weight
import kotlinx.coroutines.CoroutineDispatcher
import logging.ExceptionLogger
import mapping.WeightMapper
import room.RoomContentHandler
import room.RoomHandlerFactory

/** Handlers on the weight table of a provider, sharing this factory's mapper, logger and dispatcher. */
class WeightRepositoryFactory(
    private val context: Context,
    private val mapper: WeightMapper,
    private val exceptionLogger: ExceptionLogger,
    private val dispatcher: CoroutineDispatcher
) : RoomHandlerFactory<Weight> {
    override fun createHandler(authority: String): RoomContentHandler<Weight> =
        RoomContentHandler(context, authority, "weight", mapper, exceptionLogger, dispatcher)
}
