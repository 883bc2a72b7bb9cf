/*
 * An empty final class that declares no fields, constructors or methods.
 */
package app.barcode.result;

public final class ScanStub {}
