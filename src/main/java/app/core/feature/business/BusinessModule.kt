package app.core.feature.business

import app.ads.di.NetBase

/** Whether this build runs the business (cloud switch) start, looked up in the service registry. */
interface BusinessModule : NetBase {
    fun isUniBusiness(): Boolean

    /** The cloud switch's (WP) home is the app's home: a business build with the switch on. */
    fun isAvailable(): Boolean
}
