/*
 * Native graphics mode draws real pixels instead of skipping drawing, and the fixed screen
 * qualifiers keep the image size the same from run to run. Data flows from the list's adapter
 * items, cast to Product, to standard output, and then from the decor view through a Canvas-backed
 * bitmap into a PNG file.
 */
package gfa.ipa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the launcher activity in Robolectric, prints the rows it lists
 * and draws its window to target/main-screen.png. Left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ListView list = activity.findViewById(R.id.mylistview);
        // getCount and getItemAtPosition read through the list's adapter, so the printed rows are
        // the ones the list shows.
        for (int i = 0; i < list.getCount(); i++)
        {
            Product product = (Product) list.getItemAtPosition(i);
            System.out.println(i + "  " + product.getTitle() + "  " + product.getDescription());
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after layout, which setup() performed; ARGB_8888
        // keeps full colour and alpha.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target directory must already exist relative to the working directory, or the stream
        // cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png"))
        {
            // PNG is lossless, so the quality value of 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen drawn to target/main-screen.png");
    }
}
