// Part of the Amplitude Experiment stand-in (see Experiment.kt).
package com.amplitude.experiment

import experiment.model.Variant
import experiment.storage.VariantStorage
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import org.json.JSONObject

interface ExperimentClient {
    fun fetch(user: ExperimentUser?): Future<ExperimentClient>
    fun variant(key: String): Variant
}

internal class DefaultExperimentClient(
    private val config: ExperimentConfig,
    private val storage: VariantStorage,
) : ExperimentClient {

    override fun fetch(user: ExperimentUser?): Future<ExperimentClient> = CompletableFuture.supplyAsync {
        val flags = JSONObject(File(System.getProperty("experiment.flags", "stubs/experiment/flags.json")).readText())
        storage.clear()
        flags.keys().forEach { key -> flags.getJSONObject(key).toVariant()?.let { storage.put(key, it) } }
        this
    }

    override fun variant(key: String): Variant = storage.getAll()[key] ?: Variant()
}

/** A variant from its JSON form: value, and payload when present; null without a value. */
fun JSONObject.toVariant(): Variant? =
    if (has("value")) Variant(getString("value"), opt("payload")) else null
