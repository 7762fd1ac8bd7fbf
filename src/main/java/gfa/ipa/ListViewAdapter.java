/*
 * Keeps the layout id from the constructor so getView can inflate new views from it. A recycled
 * convertView is refilled rather than rebuilt, so each call must rewrite the picture and both
 * texts for the new position. The layout must contain imageView, txtTitle and txtDescription, or
 * findViewById returns null and the chained call throws.
 */
package gfa.ipa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each product's picture, name and description in a view made from the given layout.
 */
public class ListViewAdapter extends ArrayAdapter<Product>
{
    private final int resource;

    public ListViewAdapter(Context context, int resource, List<Product> objects)
    {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        if (v == null)
        {
            // attachToRoot is false because the AdapterView adds the view itself; the parent only
            // supplies layout parameters.
            v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        Product product = getItem(position);
        ((ImageView) v.findViewById(R.id.imageView)).setImageResource(product.getImageId());
        ((TextView) v.findViewById(R.id.txtTitle)).setText(product.getTitle());
        ((TextView) v.findViewById(R.id.txtDescription)).setText(product.getDescription());
        return v;
    }
}
