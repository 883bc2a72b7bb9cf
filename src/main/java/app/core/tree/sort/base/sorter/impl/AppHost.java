/*
 * Adapts the generic sorter to integer values. The constructor binds a detector's value counter
 * and the options built from that counter. Each compute call then swaps the new value into those
 * options and counts it. Rows are taken from a header item's value, shifted by setting their
 * level, and reordered by moving from distance to dst.
 */
package app.core.tree.sort.base.sorter.impl;

import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.Detector;
import app.core.tree.item.model.Header;
import app.core.tree.sort.base.source.Source;
import app.core.tree.sort.base.Table.Row;
import app.core.tree.sort.base.Table.Cell;

/**
 * Each item of this detector is actual configuration for counting and detection of {@link Integer} items.
 * <p/>
 * It contains the {@link #detectorOptions} as {@link Detector.Options} and the {@link #modelInfo} as {@link ColumnTable.Counter}.
 */
public class AppHost extends AbstractSorter<Integer> {

    public ColumnTable.Counter modelInfo = null;
    public Detector.Options detectorOptions = null;

    public AppHost(Source source, Detector compute, Detector detector, Row row) {
        super(source, compute, row);
        if (detector != null) {
            // The value counter is used here and in counterOf, so counts made by compute land in
            // the same counter.
            modelInfo = detector.info().valueCounter;
            detectorOptions = detector.options(modelInfo);
        }
    }

    /**
     * Needs a non-null detector at construction. Returns the value stored before this call, so
     * computing 5 then 7 returns the earlier value, then 5.
     */
    @Override
    public int compute(Integer value) {
        int val = detectorOptions.read();
        detectorOptions.write(value);
        modelInfo.count++;
        return val;
    }

    @Override
    public ColumnTable.Counter counterOf(Detector compute) {
        return compute.info().valueCounter;
    }

    @Override
    public Integer rowOf(Header.Item entry) {
        return entry.value();
    }

    @Override
    public Integer resolve(Cell cell, Integer level) {
        return cell.resolve(level);
    }

    @Override
    public void shift(Row source, final int distance, final int indexDst) {
        source.setLevel(distance);
    }

    @Override
    public void reorder(Row source, int distance, int src, int dst, int dim) {
        // The move is skipped when distance already equals dst.
        if (distance != dst) source.move(distance, dst);
    }

}
