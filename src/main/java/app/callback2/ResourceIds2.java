/*
 * Holds six int constants, each assigned exactly once in the static initializer.
 */
package app.callback2;

public final class ResourceIds2 {

    public static final int RES_7F110103, RES_7F110104, RES_7F110069, RES_7F11006B, RES_7F110102, RES_7F11006A;

    static {

        RES_7F110103 = 2131820803;
        RES_7F110104 = 2131820804;
        RES_7F110069 = 2131820649;
        RES_7F11006B = 2131820651;
        RES_7F110102 = 2131820802;
        RES_7F11006A = 2131820650;

    }

}
