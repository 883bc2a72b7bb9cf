/*
 * Declares an empty RegistryMarker implementation with no fields or methods.
 */
package app.barcode.proto;

import app.barcode.result.RegistryMarker;

public final class DefaultRegistry implements RegistryMarker {}
