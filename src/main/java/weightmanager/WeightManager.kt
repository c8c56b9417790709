package weightmanager

import app.data.ContentHandler
import app.health.Weight

/** The user's weights, kept with the suite's shared health data. */
class WeightManager(private val weightContentHandler: ContentHandler<Weight>) {

    suspend fun addWeight(weight: Weight) = weightContentHandler.send(weight)

    /** The latest weight recorded at or before date, if any. */
    suspend fun findWeight(date: Long): Weight? =
        weightContentHandler.query(0, date).maxByOrNull { it.date.time }
}
