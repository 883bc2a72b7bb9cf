/*
 * On each call to get, asks the TransportFactory for a transport named FIREBASE_ML_SDK. That
 * transport carries byte arrays in proto encoding, with ListIteratorWrapper.INSTANCE as its
 * transformer, and none is cached here.
 */
package app.collect.internal;

import com.google.firebase.inject.Provider;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;

/**
 * Provides the ML transport.
 */
public final class ModelProvider implements Provider {

  public final TransportFactory transportFactory;

  public ModelProvider(TransportFactory transportFactory) {
    this.transportFactory = transportFactory;
  }

  @Override
  public final Object get() {
    return transportFactory.getTransport(
        "FIREBASE_ML_SDK",
        byte[].class,
        Encoding.of("proto"),
        ListIteratorWrapper.INSTANCE);
  }
}
