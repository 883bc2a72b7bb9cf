/*
 * Holds two public int constants with fixed literal values that are one apart.
 */
package app.crash.config;

public final class StringResIds {
    public static final int RES_7F0900E3 = 2131296483;
    public static final int RES_7F0900E4 = 2131296484;
}
