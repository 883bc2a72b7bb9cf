package app.collect.internal;

/**
 * Marks ComponentList; nothing is called through it.
 */
public interface ModelBuilder {}
