package app.core.tree.view.table.column.binding;

import app.core.tree.item.model.AbstractSorter;
import app.core.tree.item.model.ColumnTable;
import app.core.tree.item.model.ItemTableV2;
import app.core.tree.item.model.entry.Entry;
import app.core.tree.view.table.source.Store;
import app.core.tree.view.table.widget.ItemList;
import app.core.tree.view.table.widget.Lookup;

public class AttrDao extends
		SortedColumn<ItemTableV2>
{
	public ColumnTable.Counter modelInfo = null;
	public AbstractSorter.Options detectorOptions = null;
	
	public AttrDao(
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
			modelInfo = parent.getOptions().tableCounter;
			// The parent maps the table counter to options. If parent is null both fields keep
			// null, so apply(ItemTableV2) relies on a parent-built column.
			detectorOptions = parent.apply(modelInfo);
		}
	}
	
	@Override
	public int apply(ItemTableV2 options)
	{
		// The shared table counter grows by one per call, so the parent's options see this
		// column's calls too.
		modelInfo.count ++;
		return detectorOptions.apply(options);
	}
	
	@Override
	public ColumnTable.Counter apply(AbstractSorter sorterDyno)
	{
		return sorterDyno.getOptions().tableCounter;
	}
	
	@Override
	public ItemTableV2 apply(Entry cell)
	{
		return cell.table();
	}
	
	@Override
	public ItemTableV2 apply(
		Lookup lookup,
		ItemTableV2 i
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
		itemListDyno.insert(end);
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
		// This column compares end positions, not start ones. A reorder happens only when they
		// differ.
		if (end != targetEnd)
			itemListDyno.reorder(end, targetEnd);
	}
}
