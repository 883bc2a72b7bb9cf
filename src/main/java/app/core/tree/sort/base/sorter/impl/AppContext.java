package app.core.tree.sort.base.sorter.impl;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.Detector;
import app.core.tree.item.model.Entry;
import app.core.tree.item.model.Header;
import app.core.tree.sort.base.source.Source;
import app.core.tree.sort.base.Table.Row;
import app.core.tree.sort.base.Table.Cell;

/**
 * Each item of this detector is actual configuration for counting and detection of {@link Entry} items.
 * <p/>
 * It contains the {@link #detectorOptions} as {@link Detector.Options} and the {@link #modelInfo} as {@link ColumnTable.Counter}.
 */
public class AppContext extends AbstractSorter<Entry> {

    public ColumnTable.Counter modelInfo = null;
    public Detector.Options detectorOptions = null;

    /**
     * When detector is null both fields stay null, so compute on such an instance throws
     * NullPointerException; the compute argument only reaches the superclass.
     */
    public AppContext(Source source, Detector compute, Detector detector, Row row) {
        super(source, compute, row);
        if (detector != null) {
            modelInfo = detector.info().counter;
            detectorOptions = detector.options(modelInfo);
        }
    }

    @Override
    public int compute(Entry entry) {
        // The counter is raised before check runs, so an entry counts even if check throws.
        modelInfo.count++;
        return detectorOptions.check(entry);
    }

    @Override
    public ColumnTable.Counter counterOf(Detector compute) {
        return compute.info().counter;
    }

    @Override
    public Entry rowOf(Header.Item entry) {
        return entry.build();
    }

    @Override
    public Entry resolve(Cell cell, Entry entry) {
        return cell.resolve(entry);
    }

    @Override
    public void shift(Row source, final int distance, final int indexDst) {
        // Only indexDst is used; distance is ignored here.
        source.setIndex(indexDst);
    }

    @Override
    public void reorder(Row source, int distance, int src, int dst, int dim) {
        // Swapping a position with itself is skipped; dst is not used.
        if (src != dim) source.swap(src, dim);
    }

}
