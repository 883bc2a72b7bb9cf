/*
 * Adapts AbstractSorter to AbstractConverterElement items, tied to the size counter of a second
 * table model's model info. The constructor stores that counter and an evaluator obtained for it.
 * The one-element keyPart3 bumps the counter's version and then lets the evaluator score the
 * condition. The other keyPart3 overrides return the counter, create or resolve elements, and set
 * the array size or exchange two positions.
 */
package app.core.tree.impl.item.tree.item;

import app.core.tree.impl.item.array.Values;
import app.core.tree.impl.item.array.Array;
import app.core.tree.impl.item.impl.Context;
import app.core.tree.item.model.AbstractConverterElement;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.TableModel;
import app.core.tree.item.model.generator.Generator;

public class AbstractConverter
	extends AbstractSorter<AbstractConverterElement>
{
	public ColumnTable.Counter			modelInfo		= null;
	public TableModel.Evaluator			detectorOptions	= null;

	public AbstractConverter(Context context, TableModel tableModel, TableModel modelInfo, Array array)
	{
		super(context, tableModel, array);
		
		// Both fields stay null without a second model, and the one-element keyPart3 dereferences
		// both, so evaluation needs that model; the inner assignment stores the counter before the
		// evaluator is requested for it.
		if(modelInfo != null)
			detectorOptions = modelInfo.getEvaluator(this.modelInfo = modelInfo.getModelInfo().size);
	}
	@Override
	public int keyPart3(AbstractConverterElement condition)
	{
		// Every evaluation raises the shared counter's version by one, so three conditions scored
		// leave it three higher.
		modelInfo.version++;
		return detectorOptions.evaluate(condition);
	}
	/**
	 * Reads the size counter from whichever model is passed, not from the stored field.
	 */
	@Override
	public ColumnTable.Counter keyPart3(TableModel tableModel)
		{ return tableModel.getModelInfo().size; }
	@Override
	public AbstractConverterElement keyPart3(Generator generator)
		{ return generator.createAbstractConverterElement(); }
	@Override
	public AbstractConverterElement keyPart3(Values values, AbstractConverterElement condition)
		{ return values.resolve(condition); }
	/**
	 * Only destination matters here: the array's size becomes that value, and source is ignored.
	 */
	@Override
	public void keyPart3(Array array, int source, int destination)
		{ array.setSize(destination); }
	/**
	 * Exchanges a and index only when they differ, so a call with a equal to index leaves the
	 * array untouched.
	 */
	@Override
	public void keyPart3(Array array, int p, int a, int b, int index)
	{
		if(a != index)
			array.exchange(a, index);
	}
}
