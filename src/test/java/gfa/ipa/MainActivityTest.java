/*
 * Launches MainActivity as the launcher does and checks the main screen from outside: exactly one
 * of the list and the grid is visible, each adapter shows the 22 fruits with their pictures and
 * descriptions, the action bar item toggles between the two views, and a tap starts the matching
 * quiz screen for a result. The toggle test expects the choice to carry into later launches within
 * the same test, so the order of its launches and switches matters.
 */
package gfa.ipa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Expected titles in adapter order, so index i is list position i; the array length, 22, is
     * also the expected item count.
     */
    private static final String[] FRUITS = ("apple banana coconut durian egg fig grapes honeydew kiwi lychee mango"
            + " orange pear quince rambutan sapodilla tamarind uglifruit vanilla xigua ziziphus yantok").split(" ");

    private MainActivity launch()
    {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views and the action bar exist when the helpers look them up.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private AbsListView list(MainActivity activity)
    {
        return activity.findViewById(R.id.mylistview);
    }

    private AbsListView grid(MainActivity activity)
    {
        return activity.findViewById(R.id.mygridview);
    }

    /** Picks the action bar's item_menu_1 as a user does. */
    private void switchView(MainActivity activity)
    {
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        // Runs the menu item's action directly, with no flags, rather than clicking a view.
        bar.getMenu().performIdentifierAction(R.id.item_menu_1, 0);
    }

    /** The one visible view of the two; fails unless exactly one is visible. */
    private AbsListView shown(MainActivity activity)
    {
        boolean listShown = list(activity).getVisibility() == View.VISIBLE;
        // Passes for list visible with grid hidden, or list hidden with grid visible; fails when
        // both or neither are visible.
        assertEquals(listShown, grid(activity).getVisibility() != View.VISIBLE);
        return listShown ? list(activity) : grid(activity);
    }

    private void assertShowsFruits(AbsListView view)
    {
        ListAdapter adapter = view.getAdapter();
        assertEquals(FRUITS.length, adapter.getCount());
        for (int i = 0; i < FRUITS.length; i++)
        {
            // A null convertView makes the adapter inflate a new view for each position, so no
            // earlier row's contents can carry over.
            View item = adapter.getView(i, null, view);
            assertEquals(FRUITS[i], ((TextView) item.findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(((Product) adapter.getItem(i)).getDescription(),
                    ((TextView) item.findViewById(R.id.txtDescription)).getText().toString());
            ImageView picture = item.findViewById(R.id.imageView);
            // The shadow reports the resource id the drawable was loaded from, which must match
            // the product's image id.
            assertEquals(((Product) adapter.getItem(i)).getImageId(), shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
        // The loop only compares each description with the adapter's own Product, so one
        // description, at position 4 (egg), is also pinned to a literal value.
        assertEquals("/eg/     tru'ng ga`", ((Product) adapter.getItem(4)).getDescription());
    }

    private void tap(MainActivity activity, int position, String screen)
    {
        AbsListView view = shown(activity);
        // The item id passed is the position itself; the started intent is then read from the
        // shadow's log of activities started for a result.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("cracking.fruits.gpf." + screen, started.intent.getComponent().getClassName());
        // The request code must equal the tapped position, e.g. 8 for the kiwi row.
        assertEquals(position, started.requestCode);
    }

    @Test
    public void firstStartListsTheFruits()
    {
        MainActivity activity = launch();
        AbsListView shown = shown(activity);
        assertEquals(list(activity), shown);
        assertShowsFruits(shown);
    }

    @Test
    public void menuSwitchesToTheGridAndBackAndTheChoiceIsKept()
    {
        MainActivity activity = launch();
        switchView(activity);
        assertEquals(grid(activity), shown(activity));
        assertShowsFruits(grid(activity));

        // A new launch builds a new activity, so seeing the grid here means the choice outlived
        // the first instance.
        MainActivity restarted = launch();
        assertEquals(grid(restarted), shown(restarted));
        assertShowsFruits(grid(restarted));

        switchView(restarted);
        assertEquals(list(restarted), shown(restarted));
        MainActivity again = launch();
        assertEquals(list(again), shown(again));
    }

    @Test
    public void tappingAListRowOpensItsQuiz()
    {
        MainActivity activity = launch();
        // Positions 0 and 8 open Main2 and Main10 (position plus 2), while 9 and 21 both open
        // Main11.
        tap(activity, 0, "Main2Activity");
        tap(activity, 8, "Main10Activity");
        tap(activity, 9, "Main11Activity");
        tap(activity, 21, "Main11Activity");
    }

    @Test
    public void tappingAGridCellOpensItsQuiz()
    {
        MainActivity activity = launch();
        switchView(activity);
        tap(activity, 3, "Main5Activity");
        tap(activity, 12, "Main11Activity");
    }
}
