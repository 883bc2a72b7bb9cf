package app.core.feature.business

import android.content.Context
import app.R
import app.ads.di.ServiceRegistry
import sdk.cloud.config.CloudConfig

/**
 * Whether this build runs the business (cloud switch) start: the setting "app.uni_business" (a system property),
 * else the resource uni_business.
 */
class BusinessModuleImpl : BusinessModule {
    private var enabled = false

    override fun init(context: Context) {
        enabled = System.getProperty("app.uni_business")?.toBoolean() ?: context.resources.getBoolean(R.bool.uni_business)
        ServiceRegistry.INSTANCE.put(BusinessModule::class.java.name, this)
    }

    override fun isUniBusiness(): Boolean = enabled

    override fun isAvailable(): Boolean = enabled && CloudConfig.getStatus() == 1
}
