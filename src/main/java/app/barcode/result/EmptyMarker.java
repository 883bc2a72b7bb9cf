/*
 * Declares an empty class that has no members or behaviour.
 */
package app.barcode.result;

public class EmptyMarker {}
