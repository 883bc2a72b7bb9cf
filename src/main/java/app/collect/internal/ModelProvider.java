package app.collect.internal;

import app.inject.Provider;
import app.transport.Encoding;
import app.transport.TransportFactory;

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
    // Requests a transport from the factory on every call; payloads are byte arrays with proto
    // encoding.
    return transportFactory.getTransport(
        "FIREBASE_ML_SDK",
        byte[].class,
        Encoding.of("proto"),
        ListIteratorWrapper.INSTANCE);
  }
}
