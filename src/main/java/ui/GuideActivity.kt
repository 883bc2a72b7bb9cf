package ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.di.ServiceLocator
import app.core.feature.main.MainModule

/**
 * The first-start guide. The app ships no guide pages, so it goes straight on to the main screen.
 */
class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, ServiceLocator.INSTANCE.get(MainModule::class.java).getMainActivity()))
        finish()
    }
}
