package app.collect.internal;

/**
 * The builder of BuildOptions that BuildOptions.create hands back.
 */
public abstract class ItemTableV2 {}
