package gfa.ipa;

import android.content.Context;

import java.util.List;

/**
 * The grid's adapter: the same picture, name and description as a list row, in a cell of the
 * given layout.
 */
public class GridViewAdapter extends ListViewAdapter
{
    public GridViewAdapter(Context context, int resource, List<Product> objects)
    {
        super(context, resource, objects);
    }
}
