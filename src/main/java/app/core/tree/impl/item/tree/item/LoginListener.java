/*
 * Adapts AbstractSorter to LoginListenerElement items, tied to the keyPart counter of a second
 * table model's model info. Construction stores that counter and an evaluator for it. Each
 * one-element keyPart3 call bumps the counter's version before the evaluator scores the condition.
 * The other overrides supply the counter, create or resolve elements, set an array value, and swap
 * two positions.
 */
package app.core.tree.impl.item.tree.item;

import app.core.tree.impl.item.array.Values;
import app.core.tree.impl.item.array.Array;
import app.core.tree.impl.item.impl.Context;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.LoginListenerElement;
import app.core.tree.item.model.TableModel;
import app.core.tree.item.model.generator.Generator;

public class LoginListener
	extends AbstractSorter<LoginListenerElement>
{
	public ColumnTable.Counter			modelInfo		= null;
	public TableModel.Evaluator			detectorOptions	= null;

	public LoginListener(Context context, TableModel tableModel, TableModel modelInfo, Array array)
	{
		super(context, tableModel, array);
		
		// Without a second model both fields stay null, and the one-element keyPart3 dereferences
		// them, so evaluation needs that model; the counter is assigned before the evaluator is
		// requested for it.
		if(modelInfo != null)
			detectorOptions = modelInfo.getEvaluator(this.modelInfo = modelInfo.getModelInfo().keyPart);
	}
	@Override
	public int keyPart3(LoginListenerElement condition)
	{
		// The version rises once per evaluated condition.
		modelInfo.version++;
		return detectorOptions.evaluate(condition);
	}
	@Override
	public ColumnTable.Counter keyPart3(TableModel tableModel)
		{ return tableModel.getModelInfo().keyPart; }
	@Override
	public LoginListenerElement keyPart3(Generator generator)
		{ return generator.createLoginListenerElement(); }
	@Override
	public LoginListenerElement keyPart3(Values values, LoginListenerElement condition)
		{ return values.resolve(condition); }
	/**
	 * Passes only destination to setValue; source plays no part.
	 */
	@Override
	public void keyPart3(Array array, int source, int destination)
		{ array.setValue(destination); }
	/**
	 * Swaps only when a and index differ, so an element already at index stays put.
	 */
	@Override
	public void keyPart3(Array array, int p, int a, int b, int index)
	{
		if(a != index)
			array.swap(a, index);
	}
}
