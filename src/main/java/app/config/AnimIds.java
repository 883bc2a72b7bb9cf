/*
 * Two int constants, each set in the static block ahead of its declaration.
 */
package app.config;

public final class AnimIds {
    static {
        animId7f060161 = 2131100001;
        animId7f060164 = 2131100004;
    }

    public static final int animId7f060161;
    public static final int animId7f060164;
}
