package app.gms.internal.api.common.telemetry.parcel;

/**
 * Base implementation of {@link AccountManager2} whose contents need no special handling.
 */
public abstract class AbstractConverter implements AccountManager2 {

  /**
   * Final and zero, so no subclass can report file descriptors in its contents.
   */
  @Override
  public final int describeContents() {
    return 0;
  }
}
