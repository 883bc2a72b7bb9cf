/*
 * Adapts AbstractSorter to StringDecryptorElement items, tied to the keyPart2 counter of a second
 * table model's model info. The constructor keeps that counter and an evaluator for it. Each
 * one-element keyPart3 call bumps the counter's version, then lets the evaluator score the
 * condition. Only element creation and resolution are overridden besides; the Array-handling
 * keyPart3 overloads come from AbstractSorter.
 */
package app.core.tree.impl.item.tree.item;

import app.core.tree.impl.item.array.Values;
import app.core.tree.impl.item.array.Array;
import app.core.tree.impl.item.impl.Context;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.StringDecryptorElement;
import app.core.tree.item.model.TableModel;
import app.core.tree.item.model.generator.Generator;

public class StringDecryptor
	extends AbstractSorter<StringDecryptorElement>
{
	public ColumnTable.Counter			modelInfo		= null;
	public TableModel.Evaluator			detectorOptions	= null;

	public StringDecryptor(Context context, TableModel tableModel, TableModel modelInfo, Array array)
	{
		super(context, tableModel, array);
		
		// A null second model leaves both fields null, while the one-element keyPart3 dereferences
		// them.
		if(modelInfo != null)
			detectorOptions = modelInfo.getEvaluator(this.modelInfo = modelInfo.getModelInfo().keyPart2);
	}
	@Override
	public int keyPart3(StringDecryptorElement condition)
	{
		// One version step per evaluated condition.
		modelInfo.version++;
		return detectorOptions.evaluate(condition);
	}
	@Override
	public ColumnTable.Counter keyPart3(TableModel tableModel)
		{ return tableModel.getModelInfo().keyPart2; }
	@Override
	public StringDecryptorElement keyPart3(Generator generator)
		{ return generator.createStringDecryptorElement(); }
	@Override
	public StringDecryptorElement keyPart3(Values values, StringDecryptorElement condition)
		{ return values.resolve(condition); }
}
