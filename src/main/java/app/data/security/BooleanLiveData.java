/*
 * Shared Boolean LiveData, reached through the single INSTANCE created at class load.
 */
package app.data.security;

import androidx.lifecycle.MutableLiveData;

public final class BooleanLiveData extends MutableLiveData<Boolean> {
    public static final BooleanLiveData INSTANCE = new BooleanLiveData();

}
