/*
 * Empty final class with no fields or methods.
 */
package app.account.service;

public final class Constants {
}
