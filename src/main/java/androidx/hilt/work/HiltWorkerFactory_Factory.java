/*
 * Builds a HiltWorkerFactory from a map of worker factories through one static method, because
 * that factory's constructor is only reachable from this package.
 */
package androidx.hilt.work;

import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger-generated style factory of HiltWorkerFactory, whose constructor is package-private.
 */
public final class HiltWorkerFactory_Factory {
    /**
     * Never instantiated; the class only holds newInstance.
     */
    private HiltWorkerFactory_Factory() {
    }

    public static HiltWorkerFactory newInstance(
            Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
