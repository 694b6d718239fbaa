/*
 * Shows the shared MainActivity.items list in a vertical RecyclerView. onCreateView inflates the
 * DuaListBinding and stores it through setBinding, and only then calls initRecyclerView, which
 * reads the recycler view back through getBinding. If the list is empty, no adapter or layout
 * manager is attached.
 */
package app.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import islam.compass.qibla.finddirection.Activities.MainActivity;
import islam.compass.qibla.finddirection.Classes.DuaAdapter;

import java.util.ArrayList;

import databinding.DuaListBinding;

public final class DuaListFragment extends Fragment {
    /**
     * Public, and set only in onCreateView, so it is null until the view has been created.
     */
    public DuaListBinding binding;

    public final DuaListBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(DuaListBinding duaListBinding) {
        this.binding = duaListBinding;
    }

    private final void initRecyclerView() {
        if (MainActivity.items.size() != 0) {
            FragmentActivity activity = requireActivity();
            FragmentActivity context = requireActivity();
            ArrayList items = MainActivity.items;
            DuaAdapter duaAdapter = new DuaAdapter(activity, context, items);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the first item at the
            // top.
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
            getBinding().recyclerView.setAdapter(duaAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DuaListBinding duaListBinding = DuaListBinding.inflate(inflater, container, false);
        setBinding(duaListBinding);
        initRecyclerView();
        return getBinding().getRoot();
    }
}
