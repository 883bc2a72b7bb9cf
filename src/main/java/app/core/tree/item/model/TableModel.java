package app.core.tree.item.model;

import java.util.HashMap;
import java.util.Map;

/** The item sorters' model: its counters, and one evaluator per counter. */
public class TableModel {
    private final Info info = new Info();
    private final Map<ColumnTable.Counter, Evaluator> evaluators = new HashMap<>();

    public Info getModelInfo() {
        return info;
    }

    public synchronized Evaluator getEvaluator(ColumnTable.Counter counter) {
        Evaluator evaluator = evaluators.get(counter);
        if (evaluator == null) {
            evaluator = new Evaluator();
            evaluators.put(counter, evaluator);
        }
        return evaluator;
    }

    public static final class Info {
        public final ColumnTable.Counter size = new ColumnTable.Counter();
        public final ColumnTable.Counter keyPart = new ColumnTable.Counter();
        public final ColumnTable.Counter keyPart2 = new ColumnTable.Counter();
    }

    /** An item's key is its position among the items evaluated, in the order first seen. */
    public static final class Evaluator extends ColumnTable.Positions {
        public int evaluate(Object item) {
            return positionOf(item);
        }
    }
}
