/*
 * Declares an empty type that implements RegistryMarker and has no state or behavior.
 */
package app.barcode.proto;

import app.barcode.result.RegistryMarker;

public final class AbstractIterator implements RegistryMarker {}
