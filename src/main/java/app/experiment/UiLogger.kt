package app.experiment

import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.`j1_2$a`
import androidx.compose.ui.platform.d0_2
import androidx.compose.ui.platform.j1_2
import androidx.compose.ui.platform.w0_2
import b0.p_2
import b0.q_2
import o.c1_2
import o.d1_2
import p.t_2
import p.u_2
import app.notification.compat.f2_2
import app.notification.compat.g2_2
import app.notification.compat.h2_2
import app.notification.compat.k_2
import t0.l0_2
import t0.o0_2
import t0.o_2
import java.io.FileInputStream
import java.nio.channels.ClosedByInterruptException

/**
 * Forwards to the shared delegate; with no delegate set, messages are dropped.
 */
class UiLogger : Logger {

  override fun debug(msg: String) {
    delegate?.debug(msg)
  }

  override fun warn(msg: String) {
    delegate?.warn(msg)
  }

  companion object {
    @JvmField
    var delegate: Logger? = null

    @JvmField
    var namedEasings = arrayOf("standard", "accelerate", "decelerate", "linear")

    @JvmField
    val instance = UiLogger()

    @JvmField
    val sharedInstance = UiLogger()

    @JvmField
    val defaultInstance = UiLogger()

    /** Border drawn with a solid color. */
    @JvmStatic
    fun border(modifier: o0.h_2, width: Float, color: Long, shape: l0_2): o0.h_2 {
      // The color is wrapped and passed to the brush overload.
      return border(width, modifier, o0_2(color), shape)
    }

    /** Border drawn with the given brush. */
    @JvmStatic
    fun border(width: Float, modifier: o0.h_2, brush: o_2, shape: l0_2): o0.h_2 {
      // Value unused; only the read is kept.
      j1_2.a
      return o0.g_2.a(modifier, `j1_2$a`.q, k_2(width, brush, shape))
    }

    /**
     * Ratio of destination to source size: mode 1 takes the larger of the width and height ratios,
     * mode 2 the smaller one.
     */
    @JvmStatic
    fun scaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: Int): Double {
      // Division runs before the mode check, so a zero source size gives Infinity or NaN. Example:
      // source 100x50 to destination 200x200 gives 2.0 and 4.0; mode 1 returns 4.0, mode 2 returns
      // 2.0.
      val widthScale = dstWidth.toDouble() / srcWidth
      val heightScale = dstHeight.toDouble() / srcHeight
      // Mode 0 stands for a missing mode.
      if (mode == 0) {
        throw NullPointerException()
      }
      // Any mode other than 0, 1 or 2 throws.
      return when (mode - 1) {
        0 -> Math.max(widthScale, heightScale)
        1 -> Math.min(widthScale, heightScale)
        else -> throw q4.c_2()
      }
    }

    /** Remembers a behavior built from a spec that depends on the current density. */
    @JvmStatic
    fun rememberDensityBehavior(composer: d0.g_2): r.g_2 {
      // Every composer.e here is matched by a composer.G below; keep them paired and in this
      // order.
      composer.e(1107739818)
      // Value unused; only the read is kept.
      d1_2.a
      composer.e(904445851)
      val densityHolder = composer.w(w0_2.e_4) as b2.b_2
      val density: Float? = densityHolder.density
      composer.e(1157296644)
      val densityChanged = composer.I(density)
      var decaySpec = composer.f()
      // The spec is rebuilt only when density changed or the slot still holds d0.g_2.a_2.a.
      if (densityChanged || decaySpec === d0.g_2.a_2.a) {
        val calculation = c1_2(densityHolder)
        decaySpec = u_2<Float>(calculation)
        composer.B(decaySpec)
      }
      composer.G()
      val spec = decaySpec as t_2<Float>
      composer.G()
      composer.e(1157296644)
      val specChanged = composer.I(spec)
      var behavior = composer.f()
      // A new spec yields a new behavior; otherwise the stored one is reused.
      if (specChanged || behavior === d0.g_2.a_2.a) {
        behavior = r.g_2(spec)
        composer.B(behavior)
      }
      composer.G()
      val result = behavior as r.g_2
      composer.G()
      return result
    }

    /** Reads the DT_NEEDED entries, retrying a file channel a few times when it is interrupted. */
    @JvmStatic
    fun extractDtNeeded(channel: s6.f_2): Array<String> {
      if (channel is s6.g_2) {
        var attempts = 0
        while (true) {
          try {
            return s6.l_2.a(channel)
          } catch (e: ClosedByInterruptException) {
            // At most four retries; the fifth interrupted read rethrows.
            if (++attempts > 4) {
              throw e
            }
            // Clears the interrupt flag so the reopened channel is not closed again at once.
            Thread.interrupted()
            Log.e("MinElf", "retrying extract_DT_NEEDED due to ClosedByInterruptException", e)
            // The interrupt closed the channel, so the file is opened again.
            val stream = FileInputStream(channel.p)
            channel.q = stream
            channel.r = stream.channel
          }
        }
      }
      // Other channel types are read once, without retry.
      return s6.l_2.a(channel)
    }

    @JvmStatic
    fun emptyGroup(composer: d0.g_2) {
      composer.e(-291361122)
      composer.G()
    }

    @JvmStatic
    fun currentLocal(composer: d0.g_2): p_2 {
      composer.e(1172300481)
      val value = composer.w(q_2.a_5) as p_2
      composer.G()
      return value
    }

    @JvmStatic
    fun currentTextColors(composer: d0.g_2): qe.d_2 {
      composer.e(-1777079543)
      val colors = composer.w(qe.e_2.a_5) as qe.d_2
      composer.G()
      return colors
    }

    /** Remembers an effect for the current context, or the shared default one when no config is present. */
    @JvmStatic
    fun rememberContextEffect(composer: d0.g_2): h2_2 {
      composer.e(1809802212)
      // Value unused; only the read is kept.
      q.b_2.a
      composer.e(-81138291)
      val context = composer.w(d0_2.b_4) as Context
      val config = composer.w(g2_2.a_5) as f2_2?
      composer.e(511388516)
      // Non-short-circuit or, so composer.I runs for both context and config.
      val changed = composer.I(context) or composer.I(config)
      var effect = composer.f()
      if (changed || effect === d0.g_2.a_2.a) {
        effect = if (config != null) {
          q.a_2(context, config)
        } else {
          q.b_2.a
        }
        composer.B(effect)
      }
      composer.G()
      val result = effect as h2_2
      composer.G()
      composer.G()
      return result
    }

    /** Shrinks both dimensions of the size by the given amount, not below zero. */
    @JvmStatic
    fun shrinkSize(amount: Float, size: Long): Long {
      // Example: dimensions 100 and 40 shrunk by 50 give 50 and 0.
      return ak.i_2.g(Math.max(0.0f, s0.a_2.b(size) - amount), Math.max(0.0f, s0.a_2.c(size) - amount))
    }
  }
}
