package app.core.feature.business

import android.content.Context
import app.R
import app.ads.di.ServiceRegistry

/** Whether this build runs the business (cloud switch) start: the setting uni_business of the app's resources. */
class BusinessModuleImpl : BusinessModule {
    private var enabled = false

    override fun init(context: Context) {
        enabled = context.resources.getBoolean(R.bool.uni_business)
        ServiceRegistry.INSTANCE.put(BusinessModule::class.java.name, this)
    }

    override fun isUniBusiness(): Boolean = enabled
}
