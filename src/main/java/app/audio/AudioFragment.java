/*
 * Plays one bundled audio clip with a play/pause button and a seek bar counted in seconds, and
 * shows ninety-nine entries built from string resources in a RecyclerView through NamesAdapter.
 * onCreateView inflates the binding, then onViewCreated creates a player, sizes the seek bar,
 * wires both listeners and fills the list. The button handler, the seek listener, resetPlayer and
 * the lifecycle callbacks share playState, mediaPlayer and progressTimer. playState records the
 * user's last choice, because a seek drag pauses the player without changing it. onPause pauses
 * playback and cancels the timer through resetPlayer, and onDestroyView then releases the player.
 */
package app.audio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.ids.DrawableRes;
import app.resources.ids.RawRes;
import app.resources.ids.StringIds;

import islam.compass.qibla.finddirection.Activities.LanguagesActivity;
import islam.compass.qibla.finddirection.Classes.CategoryItem;
import islam.compass.qibla.finddirection.Classes.NamesAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import databinding.AudioBinding;

/**
 * The lifecycle order matters here. onCreateView sets binding, which onViewCreated needs. onPause
 * runs before onDestroyView, so the timer is cancelled and the player paused before the player is
 * released.
 */
public class AudioFragment extends Fragment {

    // 0 = stopped or paused, 1 = playing
    public int playState = 0;
    NamesAdapter adapter;
    /**
     * The play button reassigns this field on each press from state 0, and onDestroyView releases
     * it without clearing it. Between onDestroyView and a later onViewCreated, it still refers to
     * a released player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * This is null until the first play press. A cancelled java.util.Timer cannot be given new
     * tasks, so each press from state 0 builds a fresh Timer instead of reusing this one. The
     * pause branch, resetPlayer and onPause cancel the current one.
     */
    Timer progressTimer;
    /**
     * The lifecycle runs onCreateView before onViewCreated, so every use in onViewCreated and in
     * the listeners it installs finds this already assigned.
     */
    AudioBinding binding;

    /**
     * This list is filled in onViewCreated and is never cleared. Each call to onViewCreated on the
     * same fragment instance appends another 99 entries after any already present.
     */
    ArrayList<CategoryItem> items=new ArrayList<>();

    /**
     * Puts the button icon and playState back to the stopped state without releasing or rewinding
     * the player. Because playState becomes 0, the next play press still builds a new player from
     * position 0. mediaPlayer must be non-null here, which holds once onViewCreated has run.
     */
    public void resetPlayer() {
        binding.playButton.setImageResource(DrawableRes.ic_play);
        // pause is called only when the player reports that it is playing, so a player that is
        // already paused or was never started is left as it is.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // progressTimer is still null if play was never pressed. Calling cancel on a Timer that is
        // already cancelled has no further effect, so repeated resets are harmless.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        playState = 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called with the host activity before any of the getString calls further down read the
        // entry labels.
        LanguagesActivity.Companion.applyLocale(getActivity());

        // This first instance supplies the duration for the seek bar. It also receives any seeks
        // and drag pauses made before the first play press; that press replaces it.
        mediaPlayer = MediaPlayer.create(getActivity().getApplicationContext(), RawRes.names_audio);
        // getDuration is in milliseconds and integer division drops the remainder. For example, a
        // 95,400 ms clip gives a max of 95, and its last 400 ms has no position of its own on the
        // bar.
        binding.seekBar.setMax(mediaPlayer.getDuration() / 1000);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The timer's own setProgress calls also reach this callback with fromUser false.
                // The check keeps those ticks from seeking the player back to the whole second
                // they just reported. Only drags and taps by the user move playback.
                if (mediaPlayer != null && fromUser) {
                    // progress is in seconds, so a drag to 40 seeks to 40,000 ms. Any position
                    // inside a second is not reachable from the bar.
                    mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The player is paused for the length of the drag whatever playState says, and
                // onStopTrackingTouch then decides whether to resume.
                mediaPlayer.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback starts again on release only if it was playing before the drag.
                if (playState == 1) {
                    // When playState is 0, the player stays paused at the new position. The next
                    // play press still rebuilds the player from 0, so a seek made while stopped is
                    // not kept.
                    mediaPlayer.start();
                }
            }
        });

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playState chooses the branch, not mediaPlayer.isPlaying(). The button therefore
                // follows the user's last press even while a seek drag has paused the player.
                if (playState == 0) {
                    binding.playButton.setImageResource(DrawableRes.ic_pause);
                    // Every press from state 0 releases the old player and builds a new one on the
                    // same raw resource, so playback starts at position 0 rather than where it was
                    // paused. The seek listener and the timer task read the field each time, so
                    // they follow the new instance.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(getActivity().getApplicationContext(), RawRes.names_audio);
                    // MediaPlayer.create returns a player that is already prepared, so start can
                    // follow it directly with no prepare call.
                    mediaPlayer.start();

                    // Moves the seek bar along with playback once per second
                    progressTimer = new Timer();
                    // The first tick runs at once (delay 0) and then every 1000 ms on the Timer's
                    // own thread rather than the main thread. It keeps running until the pause
                    // branch, resetPlayer or onPause cancels it, including after the clip has
                    // reached its end.
                    progressTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // This uses the same seconds scale as setMax. At 61,900 ms it sets
                            // progress 61. The field is read on every tick, so after a play press
                            // rebuilds the player it reports that new instance.
                            binding.seekBar.setProgress(mediaPlayer.getCurrentPosition() / 1000);
                        }
                    }, 0, 1000);

                    playState = 1;
                } else {
                    // This branch runs only when playState is 1, and that value is set only after
                    // a Timer has been assigned. So progressTimer is non-null when it is cancelled
                    // two lines down.
                    binding.playButton.setImageResource(DrawableRes.ic_play);
                    // The paused position is kept in this player but is not used later, because
                    // the next play press releases this player and starts a new one from 0.
                    mediaPlayer.pause();
                    progressTimer.cancel();
                    playState = 0;
                }
            }
        });

        // Each entry takes the four name_N_text_1 to name_N_text_4 strings in that order. List
        // position equals N minus 1, from 0 for N=1 up to 98 for N=99. The order of these lines is
        // the order shown on screen.
        items.add(new CategoryItem(getString(StringIds.name_1_text_1),getString(StringIds.name_1_text_2),getString(StringIds.name_1_text_3),getString(StringIds.name_1_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_2_text_1),getString(StringIds.name_2_text_2),getString(StringIds.name_2_text_3),getString(StringIds.name_2_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_3_text_1),getString(StringIds.name_3_text_2),getString(StringIds.name_3_text_3),getString(StringIds.name_3_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_4_text_1),getString(StringIds.name_4_text_2),getString(StringIds.name_4_text_3),getString(StringIds.name_4_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_5_text_1),getString(StringIds.name_5_text_2),getString(StringIds.name_5_text_3),getString(StringIds.name_5_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_6_text_1),getString(StringIds.name_6_text_2),getString(StringIds.name_6_text_3),getString(StringIds.name_6_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_7_text_1),getString(StringIds.name_7_text_2),getString(StringIds.name_7_text_3),getString(StringIds.name_7_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_8_text_1),getString(StringIds.name_8_text_2),getString(StringIds.name_8_text_3),getString(StringIds.name_8_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_9_text_1),getString(StringIds.name_9_text_2),getString(StringIds.name_9_text_3),getString(StringIds.name_9_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_10_text_1),getString(StringIds.name_10_text_2),getString(StringIds.name_10_text_3),getString(StringIds.name_10_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_11_text_1),getString(StringIds.name_11_text_2),getString(StringIds.name_11_text_3),getString(StringIds.name_11_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_12_text_1),getString(StringIds.name_12_text_2),getString(StringIds.name_12_text_3),getString(StringIds.name_12_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_13_text_1),getString(StringIds.name_13_text_2),getString(StringIds.name_13_text_3),getString(StringIds.name_13_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_14_text_1),getString(StringIds.name_14_text_2),getString(StringIds.name_14_text_3),getString(StringIds.name_14_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_15_text_1),getString(StringIds.name_15_text_2),getString(StringIds.name_15_text_3),getString(StringIds.name_15_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_16_text_1),getString(StringIds.name_16_text_2),getString(StringIds.name_16_text_3),getString(StringIds.name_16_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_17_text_1),getString(StringIds.name_17_text_2),getString(StringIds.name_17_text_3),getString(StringIds.name_17_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_18_text_1),getString(StringIds.name_18_text_2),getString(StringIds.name_18_text_3),getString(StringIds.name_18_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_19_text_1),getString(StringIds.name_19_text_2),getString(StringIds.name_19_text_3),getString(StringIds.name_19_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_20_text_1),getString(StringIds.name_20_text_2),getString(StringIds.name_20_text_3),getString(StringIds.name_20_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_21_text_1),getString(StringIds.name_21_text_2),getString(StringIds.name_21_text_3),getString(StringIds.name_21_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_22_text_1),getString(StringIds.name_22_text_2),getString(StringIds.name_22_text_3),getString(StringIds.name_22_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_23_text_1),getString(StringIds.name_23_text_2),getString(StringIds.name_23_text_3),getString(StringIds.name_23_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_24_text_1),getString(StringIds.name_24_text_2),getString(StringIds.name_24_text_3),getString(StringIds.name_24_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_25_text_1),getString(StringIds.name_25_text_2),getString(StringIds.name_25_text_3),getString(StringIds.name_25_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_26_text_1),getString(StringIds.name_26_text_2),getString(StringIds.name_26_text_3),getString(StringIds.name_26_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_27_text_1),getString(StringIds.name_27_text_2),getString(StringIds.name_27_text_3),getString(StringIds.name_27_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_28_text_1),getString(StringIds.name_28_text_2),getString(StringIds.name_28_text_3),getString(StringIds.name_28_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_29_text_1),getString(StringIds.name_29_text_2),getString(StringIds.name_29_text_3),getString(StringIds.name_29_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_30_text_1),getString(StringIds.name_30_text_2),getString(StringIds.name_30_text_3),getString(StringIds.name_30_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_31_text_1),getString(StringIds.name_31_text_2),getString(StringIds.name_31_text_3),getString(StringIds.name_31_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_32_text_1),getString(StringIds.name_32_text_2),getString(StringIds.name_32_text_3),getString(StringIds.name_32_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_33_text_1),getString(StringIds.name_33_text_2),getString(StringIds.name_33_text_3),getString(StringIds.name_33_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_34_text_1),getString(StringIds.name_34_text_2),getString(StringIds.name_34_text_3),getString(StringIds.name_34_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_35_text_1),getString(StringIds.name_35_text_2),getString(StringIds.name_35_text_3),getString(StringIds.name_35_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_36_text_1),getString(StringIds.name_36_text_2),getString(StringIds.name_36_text_3),getString(StringIds.name_36_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_37_text_1),getString(StringIds.name_37_text_2),getString(StringIds.name_37_text_3),getString(StringIds.name_37_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_38_text_1),getString(StringIds.name_38_text_2),getString(StringIds.name_38_text_3),getString(StringIds.name_38_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_39_text_1),getString(StringIds.name_39_text_2),getString(StringIds.name_39_text_3),getString(StringIds.name_39_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_40_text_1),getString(StringIds.name_40_text_2),getString(StringIds.name_40_text_3),getString(StringIds.name_40_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_41_text_1),getString(StringIds.name_41_text_2),getString(StringIds.name_41_text_3),getString(StringIds.name_41_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_42_text_1),getString(StringIds.name_42_text_2),getString(StringIds.name_42_text_3),getString(StringIds.name_42_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_43_text_1),getString(StringIds.name_43_text_2),getString(StringIds.name_43_text_3),getString(StringIds.name_43_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_44_text_1),getString(StringIds.name_44_text_2),getString(StringIds.name_44_text_3),getString(StringIds.name_44_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_45_text_1),getString(StringIds.name_45_text_2),getString(StringIds.name_45_text_3),getString(StringIds.name_45_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_46_text_1),getString(StringIds.name_46_text_2),getString(StringIds.name_46_text_3),getString(StringIds.name_46_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_47_text_1),getString(StringIds.name_47_text_2),getString(StringIds.name_47_text_3),getString(StringIds.name_47_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_48_text_1),getString(StringIds.name_48_text_2),getString(StringIds.name_48_text_3),getString(StringIds.name_48_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_49_text_1),getString(StringIds.name_49_text_2),getString(StringIds.name_49_text_3),getString(StringIds.name_49_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_50_text_1),getString(StringIds.name_50_text_2),getString(StringIds.name_50_text_3),getString(StringIds.name_50_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_51_text_1),getString(StringIds.name_51_text_2),getString(StringIds.name_51_text_3),getString(StringIds.name_51_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_52_text_1),getString(StringIds.name_52_text_2),getString(StringIds.name_52_text_3),getString(StringIds.name_52_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_53_text_1),getString(StringIds.name_53_text_2),getString(StringIds.name_53_text_3),getString(StringIds.name_53_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_54_text_1),getString(StringIds.name_54_text_2),getString(StringIds.name_54_text_3),getString(StringIds.name_54_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_55_text_1),getString(StringIds.name_55_text_2),getString(StringIds.name_55_text_3),getString(StringIds.name_55_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_56_text_1),getString(StringIds.name_56_text_2),getString(StringIds.name_56_text_3),getString(StringIds.name_56_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_57_text_1),getString(StringIds.name_57_text_2),getString(StringIds.name_57_text_3),getString(StringIds.name_57_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_58_text_1),getString(StringIds.name_58_text_2),getString(StringIds.name_58_text_3),getString(StringIds.name_58_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_59_text_1),getString(StringIds.name_59_text_2),getString(StringIds.name_59_text_3),getString(StringIds.name_59_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_60_text_1),getString(StringIds.name_60_text_2),getString(StringIds.name_60_text_3),getString(StringIds.name_60_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_61_text_1),getString(StringIds.name_61_text_2),getString(StringIds.name_61_text_3),getString(StringIds.name_61_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_62_text_1),getString(StringIds.name_62_text_2),getString(StringIds.name_62_text_3),getString(StringIds.name_62_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_63_text_1),getString(StringIds.name_63_text_2),getString(StringIds.name_63_text_3),getString(StringIds.name_63_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_64_text_1),getString(StringIds.name_64_text_2),getString(StringIds.name_64_text_3),getString(StringIds.name_64_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_65_text_1),getString(StringIds.name_65_text_2),getString(StringIds.name_65_text_3),getString(StringIds.name_65_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_66_text_1),getString(StringIds.name_66_text_2),getString(StringIds.name_66_text_3),getString(StringIds.name_66_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_67_text_1),getString(StringIds.name_67_text_2),getString(StringIds.name_67_text_3),getString(StringIds.name_67_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_68_text_1),getString(StringIds.name_68_text_2),getString(StringIds.name_68_text_3),getString(StringIds.name_68_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_69_text_1),getString(StringIds.name_69_text_2),getString(StringIds.name_69_text_3),getString(StringIds.name_69_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_70_text_1),getString(StringIds.name_70_text_2),getString(StringIds.name_70_text_3),getString(StringIds.name_70_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_71_text_1),getString(StringIds.name_71_text_2),getString(StringIds.name_71_text_3),getString(StringIds.name_71_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_72_text_1),getString(StringIds.name_72_text_2),getString(StringIds.name_72_text_3),getString(StringIds.name_72_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_73_text_1),getString(StringIds.name_73_text_2),getString(StringIds.name_73_text_3),getString(StringIds.name_73_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_74_text_1),getString(StringIds.name_74_text_2),getString(StringIds.name_74_text_3),getString(StringIds.name_74_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_75_text_1),getString(StringIds.name_75_text_2),getString(StringIds.name_75_text_3),getString(StringIds.name_75_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_76_text_1),getString(StringIds.name_76_text_2),getString(StringIds.name_76_text_3),getString(StringIds.name_76_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_77_text_1),getString(StringIds.name_77_text_2),getString(StringIds.name_77_text_3),getString(StringIds.name_77_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_78_text_1),getString(StringIds.name_78_text_2),getString(StringIds.name_78_text_3),getString(StringIds.name_78_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_79_text_1),getString(StringIds.name_79_text_2),getString(StringIds.name_79_text_3),getString(StringIds.name_79_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_80_text_1),getString(StringIds.name_80_text_2),getString(StringIds.name_80_text_3),getString(StringIds.name_80_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_81_text_1),getString(StringIds.name_81_text_2),getString(StringIds.name_81_text_3),getString(StringIds.name_81_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_82_text_1),getString(StringIds.name_82_text_2),getString(StringIds.name_82_text_3),getString(StringIds.name_82_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_83_text_1),getString(StringIds.name_83_text_2),getString(StringIds.name_83_text_3),getString(StringIds.name_83_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_84_text_1),getString(StringIds.name_84_text_2),getString(StringIds.name_84_text_3),getString(StringIds.name_84_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_85_text_1),getString(StringIds.name_85_text_2),getString(StringIds.name_85_text_3),getString(StringIds.name_85_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_86_text_1),getString(StringIds.name_86_text_2),getString(StringIds.name_86_text_3),getString(StringIds.name_86_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_87_text_1),getString(StringIds.name_87_text_2),getString(StringIds.name_87_text_3),getString(StringIds.name_87_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_88_text_1),getString(StringIds.name_88_text_2),getString(StringIds.name_88_text_3),getString(StringIds.name_88_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_89_text_1),getString(StringIds.name_89_text_2),getString(StringIds.name_89_text_3),getString(StringIds.name_89_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_90_text_1),getString(StringIds.name_90_text_2),getString(StringIds.name_90_text_3),getString(StringIds.name_90_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_91_text_1),getString(StringIds.name_91_text_2),getString(StringIds.name_91_text_3),getString(StringIds.name_91_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_92_text_1),getString(StringIds.name_92_text_2),getString(StringIds.name_92_text_3),getString(StringIds.name_92_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_93_text_1),getString(StringIds.name_93_text_2),getString(StringIds.name_93_text_3),getString(StringIds.name_93_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_94_text_1),getString(StringIds.name_94_text_2),getString(StringIds.name_94_text_3),getString(StringIds.name_94_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_95_text_1),getString(StringIds.name_95_text_2),getString(StringIds.name_95_text_3),getString(StringIds.name_95_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_96_text_1),getString(StringIds.name_96_text_2),getString(StringIds.name_96_text_3),getString(StringIds.name_96_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_97_text_1),getString(StringIds.name_97_text_2),getString(StringIds.name_97_text_3),getString(StringIds.name_97_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_98_text_1),getString(StringIds.name_98_text_2),getString(StringIds.name_98_text_3),getString(StringIds.name_98_text_4)));
        items.add(new CategoryItem(getString(StringIds.name_99_text_1),getString(StringIds.name_99_text_2),getString(StringIds.name_99_text_3),getString(StringIds.name_99_text_4)));


        // The adapter is built after the list is complete. setItems therefore receives all 99
        // entries, and it is called before the adapter is attached to the RecyclerView.
        adapter=new NamesAdapter(getActivity(),getActivity());
        adapter.setItems(items);

        // LinearLayoutManager defaults to a vertical orientation, so the entries appear as one
        // scrolling column.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);


    }

    /**
     * Adds nothing to Fragment.onCreate. The player, listeners and list are all set up in
     * onViewCreated, once the views from the binding exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself. The binding is kept in a field for onViewCreated and for the listeners it
        // installs.
        binding = AudioBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        resetPlayer();
    }

    /**
     * The player is released but the field is not cleared. A later onViewCreated on the same
     * fragment creates a new player before the new listeners can reach it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onPause has already stopped the timer; the player built for this view is let go.
        mediaPlayer.release();
    }
}
