package app.account.service;

import android.os.IInterface;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * The Play services broker: asked for a service, it answers through the callbacks.
 */
public interface ActionCallback extends IInterface {
    void getService(IGmsCallbacks callbacks, @Nullable GetServiceRequest request);
}
