/*
 * Unchecked exception that keeps its own detail text. The no-arg constructor stores a fixed
 * encoded default, and getMessage puts a decoded prefix before the stored text.
 */
package com.weldeza.stepcount.common_ui.guideview;

import app.analytics.params.keys.StringDecoder;

public class BuildException extends RuntimeException {

    public static final long serialVersionUID = 6208777692136933357L;

    public final String mDetailMessage;

    public BuildException() {
        mDetailMessage = StringDecoder.decode("MlAsVgdULhMQRzBcBxs=");
    }

    public BuildException(String detailMessage) {
        super();
        mDetailMessage = detailMessage;
    }

    @Override
    public String getMessage() {
        // A null detail is appended as the text "null".
        return StringDecoder.decode("N0ArXxEVBUYcUSd1B1QlXhBbNhMTVCtfEFF4Ew==") + mDetailMessage;
    }
}
