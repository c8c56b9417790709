// Stand-in for the Amplitude Experiment SDK (feature flags), which no registry here serves, and
// for its flag server: the members the app calls. fetch reads the flag values from the file
// beside this folder (stubs/experiment/flags.json, or the path in the system property
// experiment.flags) and keeps them in the variant storage, as the SDK keeps what it fetched.
package com.amplitude.experiment

import android.app.Application
import experiment.storage.PrefsVariantStorage

object Experiment {
    private val instances = mutableMapOf<Triple<Application, String, String>, ExperimentClient>()

    /** One client per application, instance name and API key, made on the first call. */
    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        synchronized(instances) {
            instances.getOrPut(Triple(application, config.instanceName, apiKey)) {
                DefaultExperimentClient(config, PrefsVariantStorage(application, apiKey, config.instanceName))
            }
        }
}
