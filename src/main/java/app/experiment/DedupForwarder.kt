package app.experiment

import experiment.Experiment

/**
 * Prevents duplicate upstream forwarding and tracks the last observed flag value per experiment.
 *
 * Notes:
 * - add() forwards only if there is a non-null variant value and it differs from the last observed one.
 * - update() forwards only a non-null variant value that differs from the last observed one, and records it.
 * - remove() forwards only once until a new update for the same experiment occurs.
 */
internal class DedupForwarder(private val upstream: DedupForwarder) {

  private val lock = Any()

  // Last observed flag value
  private val lastValue: MutableMap<String, String?> = LinkedHashMap()

  // Tracks removed experiments to avoid duplicate remove forwards
  private val removed: MutableSet<String> = LinkedHashSet()

  fun add(experiment: Experiment) {
    val value = experiment.variant.flagKey

    // add() never records the value, so repeated adds forward every time until update() stores it.
    if (value == null) {
      return
    }

    // The lock covers only the check; upstream is called outside it.
    synchronized(lock) {
      val prev = lastValue[experiment.key]
      if (prev == value) {
        // No change in value; don't forward duplicate
        return
      }
    }
    upstream.add(experiment)
  }

  fun update(experiment: Experiment) {
    // Forward only changed values and track the latest observed value
    synchronized(lock) {
      val value = experiment.variant.flagKey
      if (value == null) {
        return
      }
      val prev = lastValue[experiment.key]
      if (prev == value) {
        // Same value, ignore duplicates
        return
      }

      lastValue[experiment.key] = value
      // A new value means the experiment is live again
      removed.remove(experiment.key)
    }
    upstream.update(experiment)
  }

  fun remove(experiment: Experiment) {
    synchronized(lock) {
      if (removed.contains(experiment.key)) {
        // Already forwarded a remove for this experiment since the last update
        return
      }
      // Only update() clears this mark, so add() alone does not allow another remove to forward.
      removed.add(experiment.key)
      // Clearing the last value lets the next update with the same value forward again.
      lastValue.remove(experiment.key)
    }
    upstream.remove(experiment)
  }
}
