/*
 * Service contract for opening links and supplying agreement strings and an endpoint class; as a
 * NetBase it takes a context through init.
 */
package app.ads.analytics;

import android.content.Context;

import app.ads.di.NetBase;

public interface LinkOpener extends NetBase {
    String getUserAgreement();

    void open(Context context, String first, String second);

    Class<?> getEndpointClass();

    String getPrivacyAgreement();
}
