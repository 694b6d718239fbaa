/*
 * RecyclerView adapter that lists CategoryItem entries in item_rank rows, each showing a 1-based
 * rank with the item's name, detail and extra text.
 */
package islam.compass.qibla.finddirection.Classes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.resources.ids.IdRes;
import app.resources.ids.LayoutRes;

public class RankAdapter extends RecyclerView.Adapter {
    Context context;
    Activity activity;
    /**
     * Held by reference, not copied, and cast to CategoryItem on each bind, so every element must
     * be one.
     */
    private ArrayList items;


    public RankAdapter(Context context, Activity activity, ArrayList items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns RankViewHolder.
        bindRank((RankViewHolder) holder, position);
    }

    public void bindRank(RankViewHolder holder, int position) {

        // The rank is the position plus one, so the first row shows "1" and the tenth shows "10".
        String num = String.valueOf(position + 1);
        holder.indexView.setText(num);
        holder.nameView.setText(((CategoryItem) items.get(position)).getName());
        holder.detailView.setText(((CategoryItem) items.get(position)).getDetail());
        holder.extraView.setText(((CategoryItem) items.get(position)).getExtra());
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_rank, parent, false);
        return new RankViewHolder(view);
    }


    /**
     * Inner rather than static, so each holder also keeps a reference to its adapter; bindRank
     * reads its private fields directly.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, detailView, extraView, indexView;

        public RankViewHolder(View view) {
            super(view);
            nameView = view.findViewById(IdRes.rank_name);
            detailView = view.findViewById(IdRes.rank_detail);
            extraView = view.findViewById(IdRes.rank_extra);
            indexView = view.findViewById(IdRes.rank_index);
        }
    }
}
