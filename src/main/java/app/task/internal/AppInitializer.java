/*
 * Declares an empty interface; StringDecryptor bounds its second type parameter by it.
 */
package app.task.internal;

public interface AppInitializer {
}
