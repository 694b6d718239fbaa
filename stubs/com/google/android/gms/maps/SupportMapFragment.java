// Stand-in for the maps SDK's map fragment (not the real SDK): a fragment with a plain, empty
// view that hands its map (y5.c_2) to ready callbacks on the main looper once it has a view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import y5.c_2;
import y5.e_2;

public class SupportMapFragment extends Fragment {
    private final c_2 map = new c_2();
    private final List<e_2> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank view in this stub, unlike the SDK's fragment, which shows a map view.
        return new View(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (e_2 callback : pending) {
            post(callback);
        }
        pending.clear();
    }

    /** getMapAsync: hands the map to the callback, posted on the main looper, once there is a view. */
    public void G1(e_2 callback) {
        if (getView() != null) {
            post(callback);
        } else {
            pending.add(callback);
        }
    }

    private void post(e_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
