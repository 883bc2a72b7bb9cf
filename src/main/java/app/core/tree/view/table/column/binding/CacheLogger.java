package app.core.tree.view.table.column.binding;

import app.core.tree.item.model.AbstractSorter;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.TripleKey;
import app.core.tree.item.model.entry.Entry;
import app.core.tree.view.table.source.Store;
import app.core.tree.view.table.widget.ItemList;
import app.core.tree.view.table.widget.Lookup;

public class CacheLogger extends
		SortedColumn<TripleKey>
{
	public ColumnTable.Counter modelInfo = null;
	public AbstractSorter.Options detectorOptions = null;
	
	public CacheLogger(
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
			modelInfo = parent.getOptions().counter;
			// The parent picks the options for this counter. With a null parent both fields stay
			// null, so apply(TripleKey) needs a column built with a parent.
			detectorOptions = parent.apply(modelInfo);
		}
	}
	
	@Override
	public int apply(TripleKey options)
	{
		// Every call bumps the same Counter object the parent's options hold, so the parent's
		// count includes this column's calls.
		modelInfo.count ++;
		return detectorOptions.apply(options);
	}
	
	@Override
	public ColumnTable.Counter apply(AbstractSorter sorterDyno)
	{
		return sorterDyno.getOptions().counter;
	}

	@Override
	public TripleKey apply(Entry cell)
	{
		return cell.key();
	}
	
	@Override
	public TripleKey apply(
		Lookup lookup,
		TripleKey i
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
		itemListDyno.remove(start);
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
		// Equal start positions leave the list untouched.
		if (start != targetStart)
			itemListDyno.swap(start, targetStart);
	}
}
