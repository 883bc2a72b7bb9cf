/*
 * Builds a ScanGeometry by writing into the instance held by MessageLiteBuilderBase, which starts
 * from ScanGeometry's default instance. Each method runs copyOnWrite first if isBuilt is set and
 * clears the flag, so later calls skip the copy until the next build. It then forwards to the
 * matching static ScanGeometry mutator and returns this for chaining.
 */
package app.barcode.schema;

import app.barcode.result.MessageLiteBuilderBase;
import app.barcode.result.MessageLiteOrBuilder;

public final class ScanGeometryBuilder extends MessageLiteBuilderBase implements MessageLiteOrBuilder {
    public ScanGeometryBuilder() {
        super(ScanGeometry.defaultInstance());
    }

    /**
     * The ValueSwitchMap argument is ignored, and ScanGeometry.dynamicMethod passes null here.
     */
    public ScanGeometryBuilder(ValueSwitchMap valueSwitchMap) {
        this();
    }

    public final ScanGeometryBuilder addXCoords(float f) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ScanGeometry.addXCoords((ScanGeometry) this.instance, f);
        return this;
    }

    public final ScanGeometryBuilder addYCoords(float f) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ScanGeometry.addYCoords((ScanGeometry) this.instance, f);
        return this;
    }

    public final ScanGeometryBuilder setWidth(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ScanGeometry.setWidth((ScanGeometry) this.instance, i);
        return this;
    }

    public final ScanGeometryBuilder setHeight(int i) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ScanGeometry.setHeight((ScanGeometry) this.instance, i);
        return this;
    }
}
