package app.core.tree.view.table.column.binding;

import app.core.tree.item.model.AbstractSorter;
import app.core.tree.item.model.AttrRecord;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.entry.Entry;
import app.core.tree.view.table.source.Store;
import app.core.tree.view.table.widget.ItemList;
import app.core.tree.view.table.widget.Lookup;

public class ApiTask extends
		SortedColumn<AttrRecord>
{
	public ColumnTable.Counter modelInfo = null;
	public AbstractSorter.Options detectorOptions = null;
	
	public ApiTask(
		Store source,
		AbstractSorter child,
		AbstractSorter parent,
		ItemList view
	)
	{
		super(source, child, view);
		
		// share the parent's counter and options
		if (parent != null)
		{
			modelInfo = parent.getOptions().daoCounter;
			// Options are chosen by the parent from the dao counter. Without a parent both fields
			// remain null, and apply(AttrRecord) then has nothing to use.
			detectorOptions = parent.apply(modelInfo);
		}
	}
	
	@Override
	public int apply(AttrRecord options)
	{
		// Each call increments the parent's dao counter in place, so counts from this column show
		// up wherever that counter is read.
		modelInfo.count ++;
		return detectorOptions.apply(options);
	}
	
	@Override
	public ColumnTable.Counter apply(AbstractSorter sorterDyno)
	{
		return sorterDyno.getOptions().daoCounter;
	}

	@Override
	public AttrRecord apply(Entry cell)
	{
		return cell.dao();
	}

	@Override
	public AttrRecord apply(
		Lookup lookup,
		AttrRecord i
	)
	{
		return lookup.get(i);
	}

	@Override
	public void apply(
		ItemList itemListDyno,
		int start,
		int end
	)
	{
		itemListDyno.add(start);
	}
	
	@Override
	public void apply(
		ItemList itemListDyno,
		int start,
		int end,
		int targetStart,
		int targetEnd
	)
	{
		// Moving only happens when the start position actually changes.
		if (start != targetStart)
			itemListDyno.move(start, targetStart);
	}
}
