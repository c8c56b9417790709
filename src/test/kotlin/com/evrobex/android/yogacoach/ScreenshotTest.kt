package com.evrobex.android.yogacoach

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.evrobex.android.yogacoach.features.b2b.B2BInitialOnboardingYogaActivity
import experiment2.fetch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), not part of the test suite: starts the stand-in servers, then the app
 * (MainApplication, then the launcher's activity, which goes on to MainActivity once onboarding is
 * completed) and saves the screen it shows to target/screenshots/main.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class ScreenshotTest {
    @Test
    fun startTheApp() {
        ContentStandIn.ensureRunning()
        ContentStandIn.ensureB2BRunning()
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        // as on any start after the first, the flag server's flags are known
        runBlocking { (app.generatedComponent() as AppComponent).featureFlipItem.get().manager.fetch() }
        val launcher = Robolectric.buildActivity(B2BInitialOnboardingYogaActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val next: Intent? = shadowOf(launcher).nextStartedActivity
        val activity = if (next == null) launcher else Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // lets the first screen load its plan from the catalogue
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/main.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} ${bitmap.width}x${bitmap.height}")
    }
}
