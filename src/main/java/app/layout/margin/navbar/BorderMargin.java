/*
 * Mutable holder for four float margins (top, left, bottom, right), with public fields and
 * accessors, equality that compares all four, and a hash built from their bit patterns.
 */
package app.layout.margin.navbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BorderMargin {
    public float top;
    public float left;
    public float bottom;
    public float right;

    /**
     * Mask 15 sets all four bits, so every margin starts at 0.
     */
    public BorderMargin() {
        this(0, 0, 0, 0, 15, null);
    }

    public BorderMargin(float top, float left, float bottom, float right) {

        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    // Each set bit in mask replaces the matching argument with 0.
    public BorderMargin(float top, float left, float bottom, float right, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) zeroes top and bottom and keeps the given left and
        // right; the marker argument is not read.
        this(((mask & 1) != 0) ? 0 : top, ((mask & 2) != 0) ? 0 : left, ((mask & 4) != 0) ? 0 : bottom, ((mask & 8) != 0) ? 0 : right);
    }

    public final float getBottom() {
        return bottom;
    }

    public final void setBottom(float value) {
        bottom = value;
    }

    public final float getRight() {
        return right;
    }

    public final void setRight(float value) {
        right = value;
    }

    public final float getTop() {
        return top;
    }

    public final void setTop(float value) {
        top = value;
    }

    public final float getLeft() {
        return left;
    }

    public final void setLeft(float value) {
        left = value;
    }

    /**
     * Boxing to Float makes Intrinsics.areEqual use Float.equals, so NaN equals NaN while 0.0f and
     * -0.0f differ, which matches the bit-based hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BorderMargin)) {
            return false;
        } else {
            BorderMargin that = (BorderMargin) other;
            if (!Intrinsics.areEqual((Object) top, (Object) that.top)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) left, (Object) that.left)) {
                return false;
            } else if (!Intrinsics.areEqual((Object) bottom, (Object) that.bottom)) {
                return false;
            } else {
                return Intrinsics.areEqual((Object) right, (Object) that.right);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the raw bits as ((top*31 + left)*31 + bottom)*31 + right; because the setters
        // change these fields, an instance changed while it sits in a hash set or serves as a map
        // key is no longer found.
        int result = Float.floatToIntBits(top);

        int next = Float.floatToIntBits(left);

        result = (result * 31 + next) * 31;
        next = Float.floatToIntBits(bottom);

        return (result + next) * 31 + Float.floatToIntBits(right);
    }

    @Override
    public String toString() {
        // For margins 1, 2, 3, 4 this gives BorderMargin(t=1.0, l=2.0, b=3.0, r=4.0).
        return "BorderMargin(t=" + top + ", l=" + left + ", b=" + bottom + ", r=" + right + ')';
    }
}
