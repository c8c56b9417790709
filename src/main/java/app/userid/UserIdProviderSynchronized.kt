/*
 * Supplies one user id shared by all callers. The first getUserId call starts a global coroutine
 * that reads the multi-source cache, which is handed a generator for new ids, and later calls
 * await that same result. The lazy holder can refer to idCache declared below it because it only
 * runs after construction. A null result is logged and becomes an empty string.
 */
package app.userid

import app.cache.MultiSourceCache
import app.identity.UserIdProvider
import app.provider.ItemSource
import logging.Logger
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class UserIdProviderSynchronized(
    sources: List<ItemSource<String?>>,
) : UserIdProvider {
  val cachedId: (() -> String)? = null

  val idLazy: Lazy<Deferred<String>> = lazy {
    GlobalScope.async {
      idCache.get() ?: run {
        Logger.error(MissingUserIdException.instance)
        ""
      }
    }
  }

  val idCache: MultiSourceCache<String> = MultiSourceCache(sources, ::generateUserId)

  override suspend fun getUserId(): String = idLazy.value.await()

  // Falls back to a generated id made of the current time and a random number
  private fun generateUserId(): String {
    return cachedId?.invoke() ?: run {
      val currentTimeMillis = System.currentTimeMillis()
      val random = Random.nextInt(100000, 999999)
      Logger.debug("generateUserId : $currentTimeMillis$random")
      "$currentTimeMillis$random"
    }
  }

  class MissingUserIdException : Exception() {
    companion object {
      val instance = MissingUserIdException()
    }
  }
}
