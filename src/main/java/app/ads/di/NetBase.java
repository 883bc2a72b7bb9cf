/*
 * Base type for all registrable services; init hands each one a Context.
 */
package app.ads.di;

import android.content.Context;

public interface NetBase {
    void init(Context context);
}
