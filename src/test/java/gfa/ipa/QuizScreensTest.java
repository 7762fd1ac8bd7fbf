/*
 * Drives each quiz screen as a user would: fills the answer fields, presses a button, and reads
 * the score counter, the toast and the shown picture; then checks the sound, the timer and the
 * player release, and finally the timed hand-off between cracking screens. ROWS supplies each
 * screen's expected values, and grade walks one button through right, wrong, empty and right again
 * while carrying the expected score forward. Each MediaPlayer the screens create is captured into
 * players by the listener set in registerMedia, so the helpers treat the newest one as the player
 * a press or destroy acted on.
 */
package gfa.ipa;

import static gfa.ipa.R.drawable.*;
import static gfa.ipa.R.raw.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The quiz screens of both packages, each started directly as the tests and tries do. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest
{
    /** A quiz screen: its first score, its sound, and per button (English, Vietnamese) its picture, answer and points. */
    private static final class Row
    {
        /**
         * The activity class that is built directly for this row.
         */
        final Class<? extends Activity> screen;
        /**
         * The counter value expected before any press.
         */
        final int start;
        /**
         * Raw resource id that the play button must load.
         */
        final int sound;
        /**
         * Index 0 is the English button (btnCheck), index 1 the Vietnamese button
         * (btnImageChanger).
         */
        final int[] pictures;
        /**
         * Expected right answer per button, with '|' separating parts that go into separate
         * fields.
         */
        final String[] answers;
        /**
         * Points added to the counter by a right answer on that button.
         */
        final int[] right;
        /**
         * Points added (negative here) by a wrong answer on that button.
         */
        final int[] wrong;

        Row(Class<? extends Activity> screen, int start, int sound, int[] pictures, String[] answers, int[] right, int[] wrong)
        {
            this.screen = screen;
            this.start = start;
            this.sound = sound;
            this.pictures = pictures;
            this.answers = answers;
            this.right = right;
            this.wrong = wrong;
        }
    }

    /** Answers split over edtFruit_a, _b, _c are written with '|' between the parts. */
    private static Row row(Class<? extends Activity> screen, int start, int sound, int picture, String answer, int right,
            int wrong, int viPicture, String viAnswer, int viRight, int viWrong)
    {
        // Packs each English/Vietnamese pair into two-element arrays so grade can index them by
        // button number.
        return new Row(screen, start, sound, new int[] {picture, viPicture}, new String[] {answer, viAnswer},
                new int[] {right, viRight}, new int[] {wrong, viWrong});
    }

    /**
     * Cracking screens start at 30 and gpf screens at 0. Screens without an answer field (cracking
     * Main15, gpf Main13 and Main15) are left out here and covered by the look-and-listen test.
     */
    private static final List<Row> ROWS = List.of(
            row(cracking.fruits.gpf.Main2Activity.class, 30, applesound, apple, "ap|ple", 1, -1, quatao, "qu\u1ea3|t\u00e1o", 9, -2),
            row(cracking.fruits.gpf.Main3Activity.class, 30, bananasound, banana, "ba|na|na", 1, -2, quachuoi, "qu\u1ea3|chu\u1ed1i", -2, -1),
            row(cracking.fruits.gpf.Main4Activity.class, 30, coconutsound, coconut, "coconut", 1, -1, quadua, "tr\u00e1i d\u1eeba", 1, -1),
            row(cracking.fruits.gpf.Main5Activity.class, 30, duriansound, durian, "durian", 1, -1, saurieng, "s\u1ea7u ri\u00eang", 2, -1),
            row(cracking.fruits.gpf.Main6Activity.class, 30, eggsound, egg, "egg", 8, -1, trungga, "tru'ng ga`", 8, -3),
            row(cracking.fruits.gpf.Main7Activity.class, 30, figsound, fig, "fig", 4, -2, quasung, "qu\u1ea3 sung", 7, -3),
            row(cracking.fruits.gpf.Main8Activity.class, 30, grapesound, grapes, "grapes", 2, -1, quanho, "qu\u1ea3 nho", 1, -1),
            row(cracking.fruits.gpf.Main9Activity.class, 30, honeydewsound, honeydew, "honeydew", 1, -1, duaboruotxanh, "qu\u1ea3 dua bo ruot xanh", 8, -1),
            row(cracking.fruits.gpf.Main10Activity.class, 30, kiwisound, kiwi, "kiwi", 1, -1, quakiwi, "qu\u1ea3 kiwi", 1, -1),
            row(cracking.fruits.gpf.Main11Activity.class, 30, lycheesound, lychee, "ly|chee", 1, -1, quavai, "qu\u1ea3|v\u1ea3i", 1, -1),
            row(cracking.fruits.gpf.Main12Activity.class, 30, mangosound, mango, "mango", 1, -1, quaxoai, "qu\u1ea3 xo\u00e0i", 1, -1),
            row(cracking.fruits.gpf.Main13Activity.class, 30, mangosound, mango, "mango", 1, -1, quaxoai, "qu\u1ea3 xo\u00e0i", 1, -1),
            row(cracking.fruits.gpf.Main14Activity.class, 30, orangesound, orange, "orange", 1, -1, quacam, "qu\u1ea3 cam", 1, -1),
            row(cracking.fruits.gpf.Main16Activity.class, 30, pearsound, pear, "pear", 1, -1, quale, "qu\u1ea3 l\u00ea", 1, -1),
            row(cracking.fruits.gpf.Main17Activity.class, 30, quincesound, quince, "quince", 1, -1, mocqua, "m\u1ed9c qua", 1, -1),
            row(cracking.fruits.gpf.Main18Activity.class, 30, rambutansound, rambutan, "rambutan", 1, -1, chomchom, "ch\u00f4m ch\u00f4m", 1, -1),
            row(cracking.fruits.gpf.Main19Activity.class, 30, sapodillasound, sapodilla, "sapodilla", 1, -1, hongxiem, "h\u1ed3ng xi\u00eam", 1, -1),
            row(cracking.fruits.gpf.Main20Activity.class, 30, tamarindsound, tamarind, "tamarind", 1, -1, quame, "qu\u1ea3 me", 1, -1),
            row(cracking.fruits.gpf.Main21Activity.class, 30, uglisound, uglifruit, "ugli fruit", 1, -1, chanhyen, "chanh y\u00ean", 1, -1),
            row(cracking.fruits.gpf.Main22Activity.class, 30, vanillasound, vanilla, "vanilla", 1, -1, vani, "qu\u1ea3 vani", 1, -1),
            row(cracking.fruits.gpf.Main23Activity.class, 30, xiguasound, xigua, "xigua", 1, -1, xigua, "d\u01b0a h\u1ea5u", 1, -1),
            row(cracking.fruits.gpf.Main24Activity.class, 30, yantoksound, yantok, "yantok", 1, -1, quamay, "qu\u1ea3 m\u00e2y", 1, -1),
            row(cracking.fruits.gpf.Main25Activity.class, 30, ziziphussound, ziziphus, "ziziphus", 1, -1, taota, "t\u00e1o ta", 1, -1),
            row(gpf.ipa.gpf.Main2Activity.class, 0, applesound, apple, "apple", 1, -1, quatao, "qu\u1ea3 t\u00e1o", 1, -1),
            row(gpf.ipa.gpf.Main3Activity.class, 0, bananasound, banana, "banana", 1, -1, quachuoi, "qu\u1ea3 chu\u1ed1i", 1, -1),
            row(gpf.ipa.gpf.Main4Activity.class, 0, coconutsound, coconut, "coconut", 1, -1, quadua, "tr\u00e1i d\u1eeba", 1, -1),
            row(gpf.ipa.gpf.Main5Activity.class, 0, duriansound, durian, "durian", 1, -1, saurieng, "s\u1ea7u ri\u00eang", 1, -1),
            row(gpf.ipa.gpf.Main6Activity.class, 0, eggsound, egg, "egg", 1, -1, trungga, "tru'ng ga`", 1, -1),
            row(gpf.ipa.gpf.Main7Activity.class, 0, figsound, fig, "fig", 1, -1, quasung, "qu\u1ea3 sung", 1, -1),
            row(gpf.ipa.gpf.Main8Activity.class, 0, grapesound, grapes, "grapes", 1, -1, quanho, "qu\u1ea3 nho", 1, -1),
            row(gpf.ipa.gpf.Main9Activity.class, 0, honeydewsound, honeydew, "honeydew", 1, -1, duaboruotxanh, "qu\u1ea3 dua bo ruot xanh", 1, -1),
            row(gpf.ipa.gpf.Main10Activity.class, 0, kiwisound, kiwi, "kiwi", 1, -1, quakiwi, "qu\u1ea3 kiwi", 1, -1),
            row(gpf.ipa.gpf.Main11Activity.class, 0, lycheesound, lychee, "lychee", 1, -1, quavai, "qu\u1ea3 v\u1ea3i", 1, -1),
            row(gpf.ipa.gpf.Main12Activity.class, 0, mangosound, mango, "mango", 1, -1, quaxoai, "qu\u1ea3 xo\u00e0i", 1, -1),
            row(gpf.ipa.gpf.Main14Activity.class, 0, orangesound, orange, "orange", 1, -1, quacam, "qu\u1ea3 cam", 1, -1),
            row(gpf.ipa.gpf.Main16Activity.class, 0, pearsound, pear, "pear", 1, -1, quale, "qu\u1ea3 l\u00ea", 1, -1),
            row(gpf.ipa.gpf.Main17Activity.class, 0, quincesound, quince, "quince", 1, -1, mocqua, "m\u1ed9c qua", 1, -1),
            row(gpf.ipa.gpf.Main18Activity.class, 0, rambutansound, rambutan, "rambutan", 1, -1, chomchom, "ch\u00f4m ch\u00f4m", 1, -1),
            row(gpf.ipa.gpf.Main19Activity.class, 0, sapodillasound, sapodilla, "sapodilla", 1, -1, hongxiem, "h\u1ed3ng xi\u00eam", 1, -1),
            row(gpf.ipa.gpf.Main20Activity.class, 0, tamarindsound, tamarind, "tamarind", 1, -1, quame, "qu\u1ea3 me", 1, -1),
            row(gpf.ipa.gpf.Main21Activity.class, 0, uglisound, uglifruit, "ugli fruit", 1, -1, chanhyen, "chanh y\u00ean", 1, -1),
            row(gpf.ipa.gpf.Main22Activity.class, 0, vanillasound, vanilla, "vanilla", 1, -1, vani, "qu\u1ea3 vani", 1, -1),
            row(gpf.ipa.gpf.Main23Activity.class, 0, xiguasound, xigua, "xigua", 1, -1, xigua, "d\u01b0a h\u1ea5u", 1, -1),
            row(gpf.ipa.gpf.Main24Activity.class, 0, yantoksound, yantok, "yantok", 1, -1, quamay, "qu\u1ea3 m\u00e2y", 1, -1),
            row(gpf.ipa.gpf.Main25Activity.class, 0, ziziphussound, ziziphus, "ziziphus", 1, -1, taota, "t\u00e1o ta", 1, -1));

    /**
     * JUnit builds a new test instance per test method, so this list starts empty for each test
     * and holds shadows in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void registerMedia()
    {
        // Host setup: Robolectric's MediaPlayer plays only media it is told of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records every player an activity creates, so assertions can reach players made inside
        // the screen's own code.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the fields with the parts of the input (the rest empty), presses the button and returns its toast. */
    private static String press(Activity activity, int button, List<EditText> fields, String input, int picture)
    {
        // The escaped pipe splits on a literal '|': "ap|ple" gives ["ap", "ple"], "x" gives ["x"],
        // and "" gives one empty part, so every field ends up empty.
        String[] parts = input.split("\\|");
        for (int i = 0; i < fields.size(); i++)
        {
            fields.get(i).setText(i < parts.length ? parts[i] : "");
        }
        // Counting toasts before the click lets the check below demand exactly one new toast per
        // press.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(button).performClick();
        ImageView image = activity.findViewById(R.id.ivImage);
        // The picture must be set after every press, whether the answer is right, wrong or empty.
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Right, wrong, empty, then right again on one button; returns the score that it leaves. */
    private static int grade(Activity activity, Row row, int b, int score)
    {
        String name = row.screen.getName() + (b == 0 ? " English" : " Vietnamese");
        // Button 0 is the English check and button 1 the Vietnamese one; b also selects the row's
        // array entries.
        int button = b == 0 ? R.id.btnCheck : R.id.btnImageChanger;
        List<EditText> fields = new ArrayList<>();
        // A '|' in the answer selects the split fields; only those present on the screen are
        // collected, and the rest of the input parts are dropped.
        for (int id : row.answers[b].contains("|") ? new int[] {R.id.edtFruit_a, R.id.edtFruit_b, R.id.edtFruit_c} : new int[] {R.id.edtFruit})
        {
            if (activity.findViewById(id) != null)
            {
                fields.add(activity.findViewById(id));
            }
        }
        // The expected score is advanced before the press, so the assertion compares the counter
        // with the value after the right answer.
        score += row.right[b];
        press(activity, button, fields, row.answers[b], row.pictures[b]);
        assertEquals(name + " right", String.valueOf(score), text(activity, R.id.tvCounter));
        fields.forEach(field -> assertEquals(name + " right clears", "", field.getText().toString()));

        score += row.wrong[b];
        // "x" is taken as wrong on every screen, so only the wrong delta applies.
        press(activity, button, fields, "x", row.pictures[b]);
        assertEquals(name + " wrong", String.valueOf(score), text(activity, R.id.tvCounter));
        fields.forEach(field -> assertEquals(name + " wrong clears", "", field.getText().toString()));

        String blank = b == 0 ? "fill in the blank" : "fill in your blank";
        // An empty input must give a toast starting with the button's prompt and leave the counter
        // as it was.
        String toast = press(activity, button, fields, "", row.pictures[b]);
        assertTrue(name + " empty: " + toast, toast.startsWith(blank));
        assertEquals(name + " empty", String.valueOf(score), text(activity, R.id.tvCounter));

        // An empty answer leaves no hidden points for the next one to show.
        score += row.right[b];
        press(activity, button, fields, row.answers[b], row.pictures[b]);
        assertEquals(name + " right after empty", String.valueOf(score), text(activity, R.id.tvCounter));
        // Example for cracking Main2: English runs 30, +1 = 31, -1 = 30, empty 30, +1 = 31;
        // Vietnamese then continues 31, +9 = 40, -2 = 38, empty 38, +9 = 47.
        return score;
    }

    private void assertPlaysOnPress(Activity activity, int sound)
    {
        activity.findViewById(R.id.PlayimageButton).performClick();
        // The newest player is taken as the one this press created.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // Robolectric's MediaPlayer.create names a raw sound by its resource URI.
        assertEquals(DataSource.toDataSource("android.resource://gfa.ipa/" + sound), player.getDataSource());
    }

    private void assertReleasedOnDestroy(ActivityController<? extends Activity> screen)
    {
        screen.destroy();
        // After destroy the newest player must be in the END state, which a MediaPlayer reaches
        // only through release; the message names the screen.
        assertEquals(screen.get().getClass().getName(), ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    @Test
    public void everyScreenGradesRightEmptyAndWrongAnswersOnBothButtons()
    {
        for (Row row : ROWS)
        {
            // A fresh activity per row, so no score or field text carries over between screens.
            Activity activity = Robolectric.buildActivity(row.screen).setup().get();
            // The English pass returns its final score, which seeds the Vietnamese pass, because
            // both buttons share one counter.
            grade(activity, row, 1, grade(activity, row, 0, row.start));
        }
    }

    @Test
    public void everyScreenPlaysItsSoundAndCountsTicks()
    {
        for (Row row : ROWS)
        {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(row.screen).setup();
            Activity activity = screen.get();
            assertPlaysOnPress(activity, row.sound);
            // Advances the main looper's clock by one second and runs whatever the screen posted
            // for that span, which drives its timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The timer text must be a bare integer, or parseInt throws and the test fails.
            int ticks = Integer.parseInt(text(activity, R.id.tvTimer));
            // gpf Main2's timer counts down (kept as written).
            assertTrue(row.screen.getName() + " ticks " + ticks, row.screen == gpf.ipa.gpf.Main2Activity.class ? ticks < 0 : ticks > 0);
            // Each row is destroyed before the next, so the newest player checked belongs to this
            // screen.
            assertReleasedOnDestroy(screen);
        }
    }

    @Test
    public void aScreenWhoseSoundDoesNotLoadStillCloses()
    {
        // MediaPlayer.create answers null for a sound that it cannot load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        // Each screen must get through setup and destroy without throwing even though it was given
        // no player.
        Robolectric.buildActivity(cracking.fruits.gpf.Main2Activity.class).setup().destroy();
        Robolectric.buildActivity(gpf.ipa.gpf.Main2Activity.class).setup().destroy();
    }

    @Test
    public void lookAndListenScreensShowTheVietnamesePictureAndPlay()
    {
        // Insertion order keeps the screens checked in a fixed order; each value holds {picture,
        // sound}.
        Map<Class<? extends Activity>, int[]> screens = new LinkedHashMap<>();
        screens.put(cracking.fruits.gpf.Main15Activity.class, new int[] {quacam, orangesound});
        screens.put(gpf.ipa.gpf.Main13Activity.class, new int[] {quaxoai, mangosound});
        screens.put(gpf.ipa.gpf.Main15Activity.class, new int[] {quacam, orangesound});
        for (Map.Entry<Class<? extends Activity>, int[]> screen : screens.entrySet())
        {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.getKey()).setup();
            Activity activity = controller.get();
            assertNull("no answer field on " + screen.getKey().getName(), activity.findViewById(R.id.edtFruit));
            // On these screens the image button shows the Vietnamese picture without any answer to
            // grade.
            activity.findViewById(R.id.btnImageChanger).performClick();
            ImageView image = activity.findViewById(R.id.ivImage);
            assertEquals(screen.getValue()[0], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertPlaysOnPress(activity, screen.getValue()[1]);
            assertReleasedOnDestroy(controller);
        }
    }

    @Test
    public void eachCrackingScreenOpensTheNextTenSecondsAfterItOpens() throws Exception
    {
        // Started screens are logged app-wide, not by the screen that started them, so the screens
        // that all 24 open are compared as one sorted list.
        List<String> expected = new ArrayList<>();
        Activity first = null;
        for (int n = 2; n <= 25; n++)
        {
            // For n from 2 to 25: 11 and 25 return to MainActivity, 12 and 13 both go to Main14,
            // the rest go to n + 1, e.g. 2 to Main3 and 14 to Main15.
            expected.add(n == 11 || n == 25 ? "gfa.ipa.MainActivity"
                    : "cracking.fruits.gpf.Main" + (n == 12 || n == 13 ? 14 : n + 1) + "Activity");
            // Screens are found by name so the loop can cover the numbered range.
            Class<? extends Activity> screen = Class.forName("cracking.fruits.gpf.Main" + n + "Activity").asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Only the first screen is rotated, so the expected list still has one entry for it.
            if (n == 2)
            {
                // A rotation: the screen that is left opens nothing, the new one opens the next once.
                controller.recreate();
            }
            Activity activity = controller.get();
            // The first activity's shadow is kept to read the app-wide log of started activities.
            first = first == null ? activity : first;
            // Staggers the launches a little, which keeps the whole batch well inside the
            // ten-second wait.
            Thread.sleep(100);
        }
        // Right after the launches nothing may be started yet; peek reads the log without removing
        // the intent.
        assertNull(shadowOf(first).peekNextStartedActivity());
        // The screens sleep in real time, so the test waits for them.
        List<String> opened = new ArrayList<>();
        // Collecting stops once all 24 have arrived or after 20 seconds; missing screens then show
        // up in the final comparison.
        long deadline = System.currentTimeMillis() + 20_000;
        while (opened.size() < expected.size() && System.currentTimeMillis() < deadline)
        {
            // getNextStartedActivity removes the intent it returns, so each start is counted once.
            Intent intent = shadowOf(first).getNextStartedActivity();
            if (intent == null)
            {
                Thread.sleep(100);
            }
            else
            {
                opened.add(intent.getComponent().getClassName());
            }
        }
        // Arrival order depends on timing, so both lists are sorted before comparison.
        Collections.sort(expected);
        Collections.sort(opened);
        assertEquals(expected, opened);
    }
}
