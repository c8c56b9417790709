package repository

import android.content.Context
import experiment2.FlagFeatureFlipItem
import kotlinx.coroutines.CoroutineDispatcher

/** What the B2B onboarding rests on: its seen flag, kept in preferences, and the B2B feature flag. */
class RepositoryBundle(
    context: Context,
    val dispatcher: CoroutineDispatcher,
    val featureFlip: FlagFeatureFlipItem,
) {
    val preferences = context.getSharedPreferences("b2b.prefs", Context.MODE_PRIVATE)
}
