/*
 * Models which part of a crop frame the user is dragging: a corner, an edge, or nothing.
 * DraggingCorner and DraggingEdge each carry the grabbed Corner or Edge. Their equality compares
 * that object by reference, so two states are equal only when they hold the same instance. Idle
 * carries no data, and its shared INSTANCE stands for the not-dragging state.
 */
package app.camera.crop.view.state;

import com.lyrebirdstudio.croppylib.util.model.Corner;
import com.weldeza.stepcount.home.camera.crop.model.Edge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CropState {
    
    public CropState() {
    }

    /**
     * The marker argument is ignored and only runs the no-argument constructor; every subclass
     * calls it with null.
     */
    public CropState(DefaultConstructorMarker marker) {
        this();
    }
    
    public static final class DraggingCorner extends CropState {
        public Corner corner;
        
        public DraggingCorner(Corner corner) {
            super(null);
            // A null corner throws here before it is stored, which lets hashCode call
            // corner.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(corner, "corner");
            this.corner = corner;
        }
        
        public final Corner getCorner() {
            return corner;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DraggingCorner)) {
                return false;
            }
            DraggingCorner that = (DraggingCorner) other;
            // Compares by reference, which matches hashCode: the same Corner instance always gives
            // the same hash.
            return corner == that.corner;
        }
        
        @Override
        public String toString() {
            return "DraggingCorner(corner=" + corner + ")";
        }
        
        @Override
        public int hashCode() {
            return corner.hashCode();
        }
    }
    
    public static final class DraggingEdge extends CropState {
        public Edge edge;
        
        public DraggingEdge(Edge edge) {
            super(null);
            // As with corners, a null edge is rejected here, so hashCode can dereference edge
            // directly.
            Intrinsics.checkNotNullParameter(edge, "edge");
            this.edge = edge;
        }
        
        public final Edge getEdge() {
            return edge;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DraggingEdge)) {
                return false;
            }
            DraggingEdge that = (DraggingEdge) other;
            return edge == that.edge;
        }
        
        @Override
        public String toString() {
            return "DraggingEdge(edge=" + edge + ")";
        }
        
        @Override
        public int hashCode() {
            return edge.hashCode();
        }
    }

    public static final class Idle extends CropState {
        /**
         * Idle does not override equals, so two Idle objects are equal only if they are the same
         * object; compare against INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();
        
        public Idle() {
            super(null);
        }
    }
}
