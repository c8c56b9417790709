package app.experiment

import experiment.model.Exposure

/** Dedup forwarder that ensures each distinct Exposure is forwarded at most once. */
internal class OnceForwarder(
  private val parent: OnceForwarder
) {
  
  private val lock = Any()
  private val seen: MutableSet<Exposure> = LinkedHashSet()
  
  fun once(once: Exposure) {
    var add = false
    // Check and add share one lock, so concurrent equal exposures forward once; entries are never
    // removed, and the parent is called outside the lock.
    synchronized(lock) {
      if (! seen.contains(once)) {
        seen.add(once)
        add = true
      }
    }
    if (add) {
      parent.once(once)
    }
  }
}
