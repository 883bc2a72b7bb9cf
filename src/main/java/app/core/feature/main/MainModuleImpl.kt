package app.core.feature.main

import android.content.Context
import app.ads.di.ServiceRegistry
import com.weldeza.bridge.paster.PasteManager

/** The main module: the home activity the app's IPaste names; the app ships no guide, so it is always finished. */
class MainModuleImpl : MainModule {
    override fun init(context: Context) {
        ServiceRegistry.INSTANCE.put(MainModule::class.java.name, this)
    }

    override fun getMainActivity(): Class<*> = PasteManager.INSTANCE.getHomeActClass()

    override fun isGuideFinished(): Boolean = true
}
