/*
 * Its constructor ignores the given sorter and registers the name "common" with DownloadEntry.
 */
package app.task;

import app.collect.internal.DownloadEntry;
import app.sdk.ml.common.internal.AbstractSorter;

public final class AbstractConverter {
    public AbstractConverter(AbstractSorter sorter) {
        DownloadEntry.register("common");
    }
}
