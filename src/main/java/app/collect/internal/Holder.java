/*
 * Declares an empty class with no fields or methods.
 */
package app.collect.internal;

public class Holder {}
