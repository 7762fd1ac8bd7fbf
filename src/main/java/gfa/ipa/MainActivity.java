/*
 * Shows a fixed catalogue of fruit entries in either a list or a grid, and opens a per-item screen
 * when an entry is tapped. onCreate inflates both stubbed layouts up front, builds productList,
 * restores the saved display mode from the "ViewMode" preferences and calls switchView. switchView
 * shows one layout, hides the other and lets setAdapters bind a fresh adapter over the shared
 * productList to the visible widget. The options menu flips currentViewMode, reapplies it through
 * switchView and writes it back under the same key, so the choice survives restarts. One click
 * listener serves both widgets and maps the tapped position to an activity class.
 */
package gfa.ipa;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import cracking.fruits.gpf.Main2Activity;
import cracking.fruits.gpf.Main3Activity;
import cracking.fruits.gpf.Main4Activity;
import cracking.fruits.gpf.Main5Activity;
import cracking.fruits.gpf.Main6Activity;
import cracking.fruits.gpf.Main7Activity;
import cracking.fruits.gpf.Main8Activity;
import cracking.fruits.gpf.Main9Activity;
import cracking.fruits.gpf.Main10Activity;
import cracking.fruits.gpf.Main11Activity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity
{
    /**
     * These values are what gets stored in SharedPreferences, so renumbering them would make a
     * previously saved choice restore as the other mode.
     */
    static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;
    /**
     * Starts as list mode, but onCreate overwrites it from preferences before anything is
     * displayed; every branch tests only for VIEW_MODE_LISTVIEW, so any other stored value behaves
     * as grid.
     */
    private int currentViewMode = VIEW_MODE_LISTVIEW;

    /**
     * Replaced with a new instance on each setAdapters call for the visible mode; the adapter of
     * the hidden mode is left as it was.
     */
    private ListViewAdapter listViewAdapter;
    private GridViewAdapter gridViewAdapter;

    private ListView listView;
    private GridView gridView;

    /**
     * Both stubs are inflated in onCreate, and switchView then uses setVisibility on them to show
     * or hide the inflated list and grid layouts.
     */
    private ViewStub stubList;
    private ViewStub stubGrid;

    /**
     * Filled by getProductList and handed unchanged to whichever adapter is built, so the list and
     * the grid show the same entries at the same positions.
     */
    private List<Product> productList;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        stubList = findViewById(R.id.stub_list);
        stubGrid = findViewById(R.id.stub_grid);

        // Inflate ViewStub before get view
        stubList.inflate();
        // Both stubs are inflated regardless of the saved mode, so the list and the grid both
        // exist and can receive the click listener; the hidden one is only set to GONE later.
        stubGrid.inflate();

        // These ids belong to the inflated stub layouts, so the lookups must come after the two
        // inflate calls or they find nothing.
        listView = findViewById(R.id.mylistview);
        gridView = findViewById(R.id.mygridview);
        // Called for its side effect of assigning productList; it must run before switchView
        // because setAdapters passes that field to the adapter constructors.
        getProductList();

        // Uses the same file name and key as the write in onOptionsItemSelected; on first launch
        // nothing is stored yet and the default list mode is used.
        SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        currentViewMode = sharedPreferences.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Both widgets share one listener, and both adapters are built from the same productList,
        // so a given position means the same entry in either view.
        listView.setOnItemClickListener(onItemClick);
        gridView.setOnItemClickListener(onItemClick);
        switchView();
    }


    /**
     * Applies currentViewMode to the screen: list mode shows the list stub and hides the grid, and
     * any other value does the opposite. GONE rather than INVISIBLE takes the hidden layout out of
     * measuring, so the visible one gets the whole space. It ends with setAdapters so the shown
     * widget has data.
     */
    private void switchView()
    {
        if (VIEW_MODE_LISTVIEW == currentViewMode)
        {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        }
        else
        {
            stubList.setVisibility(View.GONE);
            stubGrid.setVisibility(View.VISIBLE);
        }

        setAdapters();
    }

    // Update data for adapter, update view
    private void setAdapters()
    {
        // Only the widget currently shown gets an adapter; for example, with mode 1 a
        // GridViewAdapter using R.layout.grid_items is created, and the list keeps its earlier
        // adapter, if any.
        if (VIEW_MODE_LISTVIEW == currentViewMode)
        {
            listViewAdapter = new ListViewAdapter(this, R.layout.list_items, productList);
            listView.setAdapter(listViewAdapter);
        }
        else
        {
            gridViewAdapter = new GridViewAdapter(this, R.layout.grid_items, productList);
            gridView.setAdapter(gridViewAdapter);
        }
    }


    /**
     * Builds a new ArrayList on every call, replaces the field with it and also returns it.
     * Insertion order fixes each entry's position, and onItemClick picks the screen to open by
     * position alone, so reordering or inserting entries changes which activity each fruit opens.
     */
    public List<Product> getProductList()
    {
        productList = new ArrayList<>();
        productList.add(new Product(R.drawable.apple, "apple", "  /’æpəl/   quả   táo"));
        productList.add(new Product(R.drawable.banana, "banana", "/bə'nɑ:nə/  quả chuối"));
        productList.add(new Product(R.drawable.coconut, "coconut", "/'koukənʌt/  trái dừa"));
        productList.add(new Product(R.drawable.durian, "durian","/´duəriən/  sầu riêng"));
        productList.add(new Product(R.drawable.egg, "egg", "/eg/     tru'ng ga`"));
        productList.add(new Product(R.drawable.fig, "fig", " [ef]      qua sung"));
        productList.add(new Product(R.drawable.grapes, "grapes", "[ʤi:]  qua nho"));
        productList.add(new Product(R.drawable.honeydew, "honeydew", "[eɪʧ] dua bo ruot xanh"));
        productList.add(new Product(R.drawable.kiwi, "kiwi", "trai kiwi"));
        productList.add(new Product(R.drawable.lychee, "lychee", "qua vai"));
        productList.add(new Product(R.drawable.mango, "mango", "//əu// qua xoai"));
        productList.add(new Product(R.drawable.orange, "orange","qua cam"));
        productList.add(new Product(R.drawable.pear, "pear", "//eə// qua le"));
        productList.add(new Product(R.drawable.quince, "quince", "moc qua"));
        productList.add(new Product(R.drawable.rambutan, "rambutan", "chom chom"));
        productList.add(new Product(R.drawable.sapodilla, "sapodilla","hong xiem"));
        productList.add(new Product(R.drawable.tamarind, "tamarind", "qua me"));
        productList.add(new Product(R.drawable.uglifruit, "uglifruit", "chanh yen"));
        productList.add(new Product(R.drawable.vanilla, "vanilla", "qua vani"));
        productList.add(new Product(R.drawable.xigua, "xigua","//uə//dua hau"));
        productList.add(new Product(R.drawable.ziziphus, "ziziphus","qua tao ta"));
        productList.add(new Product(R.drawable.yantok, "yantok", "quả mây"));

        return productList;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Fills the action bar menu from R.menu.main; item_menu_1 in that menu is the view-mode
        // toggle handled below.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only item_menu_1 is acted on; any other item id falls through the switch and still
        // returns true.
        switch (item.getItemId())
        {
            case R.id.item_menu_1:
                // 	If current list view display / change to grid view
                if (VIEW_MODE_LISTVIEW == currentViewMode)
                {
                    // Toggle: 0 becomes 1 here and 1 becomes 0 in the else branch, so each press
                    // alternates between list and grid.
                    currentViewMode = VIEW_MODE_GRIDVIEW;
                }
                else    // If current grid view display / change to list view
                {
                    currentViewMode = VIEW_MODE_LISTVIEW;
                }
                // Updates the screen first, then persists the new mode so the next onCreate
                // restores it.
                switchView();

                // remember choice of user / how to show old data
                SharedPreferences sharedPreferences = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("currentViewMode", currentViewMode);
                // commit writes synchronously on the calling thread and returns a success flag,
                // which is not checked here.
                editor.commit();
                break;
        }
        // Returning true marks every selection as consumed, so the superclass handler is never
        // reached for menu items.
        return true;
    }


    /**
     * Created as a field initializer, so it already exists when onCreate attaches it to both
     * widgets.
     */
    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Each position is tested by its own if rather than else-if, and position has a single
            // value, so at most one branch matches. The request code passed to
            // startActivityForResult equals the position. Positions 0 to 8 open Main2Activity
            // through Main10Activity in order; for example, tapping "kiwi", the entry at index 8,
            // opens Main10Activity with request code 8.
            if (position == 0)
            {
                Intent myintent = new Intent(view.getContext(), Main2Activity.class);
                MainActivity.this.startActivityForResult(myintent, 0);
            }
            if (position == 1)
            {
                Intent myintent = new Intent(view.getContext(), Main3Activity.class);
                MainActivity.this.startActivityForResult(myintent, 1);
            }
            if (position == 2)
            {
                Intent myintent = new Intent(view.getContext(), Main4Activity.class);
                MainActivity.this.startActivityForResult(myintent, 2);
            }
            if (position == 3)
            {
                Intent myintent = new Intent(view.getContext(), Main5Activity.class);
                MainActivity.this.startActivityForResult(myintent, 3);
            }
            if (position == 4)
            {
                Intent myintent = new Intent(view.getContext(), Main6Activity.class);
                MainActivity.this.startActivityForResult(myintent, 4);
            }
            if (position == 5)
            {
                Intent myintent = new Intent(view.getContext(), Main7Activity.class);
                MainActivity.this.startActivityForResult(myintent, 5);
            }
            if (position == 6)
            {
                Intent myintent = new Intent(view.getContext(), Main8Activity.class);
                MainActivity.this.startActivityForResult(myintent, 6);
            }
            if (position == 7)
            {
                Intent myintent = new Intent(view.getContext(), Main9Activity.class);
                MainActivity.this.startActivityForResult(myintent, 7);
            }
            if (position == 8)
            {
                Intent myintent = new Intent(view.getContext(), Main10Activity.class);
                MainActivity.this.startActivityForResult(myintent, 8);
            }
            if (position == 9)
            {
                // From position 9 onward every branch opens Main11Activity and only the request
                // code differs, so "lychee" at 9 and "mango" at 10 reach the same screen.
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 9);
            }
            if (position == 10)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 10);
            }
            if (position == 11)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 11);
            }
            if (position == 12)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 12);
            }
            if (position == 13)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 13);
            }
            if (position == 14)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 14);
            }
            if (position == 15)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 15);
            }
            if (position == 16)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 16);
            }
            if (position == 17)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 17);
            }
            if (position == 18)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 18);
            }
            if (position == 19)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 19);
            }
            if (position == 20)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 20);
            }
            if (position == 21)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 21);
            }
            if (position == 22)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 22);
            }
            if (position == 23)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 23);
            }
            if (position == 24)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 24);
            }
            if (position == 25)
            {
                Intent myintent = new Intent(view.getContext(), Main11Activity.class);
                MainActivity.this.startActivityForResult(myintent, 25);
            }
        }
    };
}
