/*
 * Drives the names audio tab, the names detail pager and the duas tab of MainActivity under
 * Robolectric, checking playback state, list contents and the share, copy and open intents.
 * Helpers launch MainActivity on a chosen bottom-nav tab, scroll a RecyclerView so a row's holder
 * exists, read the page the pager shows, and pop the next started activity as a share chooser.
 * Clicks are followed by AppHost.settle so that posted work runs before the assertions. The detail
 * pager is reached either from a row click or by starting NamesDetails directly with a Position
 * extra.
 */
package islam.compass.qibla.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.resources.ids.DrawableRes;
import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Activities.NamesDetails;
import islam.compass.qibla.finddirection.Classes.LocationItem;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;
import resources.ViewIds;

/** The names audio tab, the names detail pager and the duas tab. */
@RunWith(InstallProvidersRunner.class)
public class NamesDuasTest {

    /**
     * Controller of the latest launch, kept so a test can destroy the activity and check what it
     * releases; it is static and replaced on each launch.
     */
    private static ActivityController<MainActivity> controller;

    private static MainActivity launchMainOnTab(int tab) throws Exception {
        // Stored before the activity is built, so the activity can read it when it is created.
        new PrefsHelper(AppHost.context()).putBooleanPref("NotFirstTime", true);
        AppHost.prepareDevice();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppHost.settle(200);
        main.findViewById(tab).performClick();
        AppHost.settle(200);
        // Clearing the queue means later getNextStartedActivity calls see only intents caused by
        // the test's own clicks.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and settling first lets the list bind the row;
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, which
        // would make this line throw.
        list.scrollToPosition(position);
        AppHost.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View page(NamesDetails details) {
        AppHost.settle(300);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the page shown
        // is that list's row at the current item.
        androidx.viewpager2.widget.ViewPager2 pager = details.findViewById(R.id.view_pager);
        return row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView view) {
        // Images are compared by the drawable resource they were created from, as Robolectric's
        // shadow records it, not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String sharedText(Activity activity) {
        // Consumes the next started activity: it must be a chooser wrapping an ACTION_SEND intent,
        // and that intent's EXTRA_TEXT is returned.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static NamesDetails openDetails(int position) {
        Intent intent = new Intent(AppHost.context(), NamesDetails.class).putExtra("Position", position);
        return (NamesDetails) AppHost.start(intent);
    }

    @Test
    public void namesTabPlaysPausesSeeksAndOpensTheTappedNameInTheDetailPager() throws Exception {
        MainActivity main = launchMainOnTab(ViewIds.action_audio);
        app.audio.AudioFragment audio = (app.audio.AudioFragment) main.getSupportFragmentManager().findFragmentByTag("5");
        View root = audio.requireView();
        assertTrue(root.isShown());
        SeekBar seekBar = root.findViewById(R.id.seek_bar);
        ImageView play = root.findViewById(R.id.play_button);
        AudioFileFormat wav = AudioSystem.getAudioFileFormat(new File("src/main/res/raw/names_audio.wav"));
        // Length of the bundled WAV in milliseconds, frames times 1000 divided by frames per
        // second: 441000 frames at 44100 Hz give 10000 ms, so the seek bar's max must be 10.
        // Multiplying in long before dividing keeps the millisecond part.
        int millis = (int) (wav.getFrameLength() * 1000L / (long) wav.getFormat().getFrameRate());
        assertEquals(millis / 1000, seekBar.getMax());

        // The player held before the first play press; the press swaps in a new one, so both
        // references are needed to see the old one end.
        MediaPlayer built = audio.mediaPlayer;
        play.performClick();
        AppHost.settle(100);
        MediaPlayer player = audio.mediaPlayer;
        assertTrue(player.isPlaying());
        // The player a play press replaces is released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(built).getState());
        assertEquals(DrawableRes.ic_pause, icon(play));
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        assertEquals(DrawableRes.ic_play, icon(play));

        // A drag of the thumb while paused moves the player to the chosen second and leaves it paused.
        long t = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f, x = seekBar.getWidth() / 2f;
        // The drag presses near the left edge at x 1 and moves to the middle, so the chosen second
        // is above zero.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle(50);
        assertTrue(seekBar.getProgress() > 0);
        // Progress counts whole seconds and the player position milliseconds, so a progress of 7
        // must put the player at 7000.
        assertEquals(seekBar.getProgress() * 1000, player.getCurrentPosition());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        assertEquals(0, audio.playState);

        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(99, list.getAdapter().getItemCount());
        // Each entry shows its own texts, in the list and in the detail pager's share.
        for (int entry : new int[]{19, 34, 69}) {
            // Positions are zero-based, so entry 19 is row 18; each text must end in a space and
            // the entry number, so 119 cannot pass for 19.
            View own = row(list, entry - 1);
            for (int id : new int[]{R.id.titleText, R.id.subtitleText, R.id.detailText}) {
                assertTrue(text(own, id).endsWith(" " + entry));
            }
            NamesDetails shared = openDetails(entry - 1);
            page(shared);
            shared.findViewById(R.id.share_button).performClick();
            assertEquals("Name " + entry + "\nTransliteration " + entry + ", Meaning " + entry + ", Description " + entry, sharedText(shared));
        }
        View row = row(list, 4);
        assertEquals("Name 5", text(row, R.id.titleText));
        row.performClick();
        AppHost.settle(100);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NamesDetails.class.getName(), open.getComponent().getClassName());
        // The row at position 4 is the fifth name and the intent carries that zero-based position;
        // the detail page's index shows it one-based, as 5.
        assertEquals(4, open.getIntExtra("Position", -1));

        NamesDetails details = (NamesDetails) AppHost.start(open);
        View shown = page(details);
        assertEquals(text(row, R.id.titleText), text(shown, R.id.rank_name));
        assertEquals(text(row, R.id.detailText), text(shown, R.id.rank_detail));
        assertEquals("5", text(shown, R.id.rank_index));

        // Next and previous move the pager one page, and the share text follows the page shown.
        details.findViewById(R.id.next_button).performClick();
        assertEquals("Name 6", text(page(details), R.id.rank_name));
        details.findViewById(R.id.share_button).performClick();
        assertEquals("Name 6\nTransliteration 6, Meaning 6, Description 6", sharedText(details));
        details.findViewById(R.id.previous_button).performClick();
        assertEquals("Name 5", text(page(details), R.id.rank_name));

        controller.destroy();
        // Destroying MainActivity must release whatever player the audio tab holds at that point.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio.mediaPlayer).getState());
    }

    @Test
    public void pagerHidesPreviousOnTheFirstPageAndNextOnTheLastPage() {
        NamesDetails first = openDetails(0);
        page(first);
        assertEquals(View.GONE, first.findViewById(R.id.previous_button).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.next_button).getVisibility());

        // Position 97 is the 98th name, so one next press reaches the 99th and last page, where
        // next is hidden; going back one page shows it again.
        NamesDetails last = openDetails(97);
        last.findViewById(R.id.next_button).performClick();
        assertEquals("Name 99", text(page(last), R.id.rank_name));
        assertEquals(View.GONE, last.findViewById(R.id.next_button).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.previous_button).getVisibility());
        last.findViewById(R.id.previous_button).performClick();
        page(last);
        assertEquals(View.VISIBLE, last.findViewById(R.id.next_button).getVisibility());
    }

    @Test
    public void duasTabListsFifteenDuasAndSharesOrCopiesOne() throws Exception {
        MainActivity main = launchMainOnTab(ViewIds.action_eve);
        View root = main.getSupportFragmentManager().findFragmentByTag("4").requireView();
        assertTrue(root.isShown());
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertEquals(15, list.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        // Titles are gathered into a set, so the check is only that Dua 1 to Dua 15 all appear in
        // the static MainActivity.items, not their order.
        for (Object item : MainActivity.items) titles.add(((LocationItem) item).getTitle());
        for (int i = 1; i <= 15; i++) assertTrue(titles.contains("Dua " + i));

        View row = row(list, 2);
        // The number is read from the row's own title, so the check holds whichever dua lands at
        // position 2.
        String number = text(row, R.id.dua_title).substring("Dua ".length());
        String expected = "Arabic text " + number + "\nMeaning " + number;
        // Share and copy must both carry the row's Arabic text, a newline and the meaning of that
        // same row.
        assertEquals(expected, text(row, R.id.dua_arabic) + "\n" + text(row, R.id.dua_meaning));

        row.findViewById(R.id.share_dua).performClick();
        assertEquals(expected, sharedText(main));

        row.findViewById(R.id.copy_dua).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(app.resources.ids.StringIds.text_copied), ShadowToast.getTextOfLatestToast());
    }
}
