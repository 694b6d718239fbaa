/*
 * Inflates the audio layout and keeps its root with the play button image, the seek bar and the
 * RecyclerView, each found by id once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import islam.compass.qibla.finddirection.R;

/** View binding for layout/audio.xml: its root and the views the code uses. */
public final class AudioBinding {

    private final View rootView;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final RecyclerView recyclerView;

    private AudioBinding(View rootView) {
        this.rootView = rootView;
        // A missing id leaves its field null, and no listener or adapter is attached here.
        this.playButton = rootView.findViewById(R.id.play_button);
        this.seekBar = rootView.findViewById(R.id.seek_bar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static AudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true, it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AudioBinding(root);
    }
}
