/*
 * A shared instance reads a result type's scan type and AI flag.
 */
package app.result.model;

import com.weldeza.bridge.home.ResultType;

public final class ResultTypeMapper {
    public static final ResultTypeMapper instance = new ResultTypeMapper();

    public final int scanType(ResultType type) {
        // A null type gives scan type 1; isAi gives false.
        return type != null ? type.getScanType() : 1;
    }

    public final boolean isAi(ResultType type) {
        if (type != null) {
            return type.isAi();
        }
        return false;
    }
}
