/*
 * Holds the composable lambdas that the session player screen reuses. Each one is wrapped once,
 * when the object is initialized, by passing it to a0.g_2.v with an integer key, and the result is
 * kept as a property. The preview lambda is wrapped the same way but not kept.
 */
package app.sessionplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.`j1_2$a`
import b0.k4_2
import b0.v5_2
import kotlin.jvm.internal.Lambda
import t.n1_2
import t.z1_2
import t0.t_2
import font.u_2

object SessionPlayerComposables {
    val emptyContent = a0.g_2.v(181922134, BlankContent, false)
    val emptyContentAlt = a0.g_2.v(624000046, BlankContentAlt, false)
    val fadeInContent = a0.g_2.v(-811655694, FadeInContent, false)
    val quitButtonContent = a0.g_2.v(1158873385, QuitButtonContent, false)

    init {
        // The preview wrapper gets its own key, but the result is stored in no property.
        a0.g_2.v(-1015805960, PlayerPreviewContent, false)
    }

    object BlankContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override operator fun invoke(composer: Composer?, changed: Int) {
            // When changed masked with 0xB equals 2 and the composer is skipping, the group is
            // skipped; composer must be non-null then because of the !!. In every case nothing is
            // drawn.
            if ((changed and 0xB) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object BlankContentAlt : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override operator fun invoke(composer: Composer?, changed: Int) {
            if ((changed and 0xB) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object FadeInContent : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
        override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
            // emptyContentAlt is read when this runs, not when the object is built. The scope and
            // changed arguments are unused, and 1573254 and 58 are passed unchanged.
            k4_2.b(
                n1_2.f(Modifier),
                null,
                t_2.b(t_2.b, 0.5f),
                0L,
                null,
                0.0f,
                SessionPlayerComposables.emptyContentAlt,
                composer,
                1573254,
                58
            )
        }
    }

    object QuitButtonContent : Lambda<Unit>(3), Function3<RowScope, Composer?, Int, Unit> {
        override operator fun invoke(button: RowScope, composer: Composer?, intValue: Int) {
            val flags = intValue
            // The flags are tested with mask 0x51 against 16, not 0xB against 2 as in the
            // two-argument lambdas. On a match while the composer is skipping, nothing below is
            // rebuilt.
            if ((flags and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                var modifier: Modifier = aj.g_2.f0(aj.g_2.e0(Modifier, 12, 0.0f, 2), 0.0f, 24, 0.0f, 40, 5)
                modifier = o0.g_2.a(modifier, `j1_2$a`.q, z1_2())
                // The label text comes from the Player_quit_button string resource, looked up
                // through the current composer.
                val label = ph.b_2.k(com.evrobex.android.yogacoach.R.string.Player_quit_button, composer)
                val style = aj.g_2.n0(aj.g_2.A0(qf.a_2.a, u_2.x), a0.g_2.L(16))
                v5_2.c(label, modifier, t_2.e, 0L, null, null, null, 0L, null, a2.e_2(3), 0L, 0, false, 0, null, style, composer, 384, 0, 32248)
            }
        }
    }

    object PlayerPreviewContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override operator fun invoke(composer: Composer?, changed: Int) {
            if ((changed and 0xB) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Passes null in place of the view model and EmptyCallback.INSTANCE as the quit
                // callback, with the fixed flags 48 and 1.
                GenerateSessionLambda.SessionPlayerScreen(null, EmptyCallback.INSTANCE, composer, 48, 1)
            }
        }
    }
}
