/*
 * Recycler adapter that shows CategoryItem rows, each with title, subtitle and detail text, and
 * opens NamesDetails for a tapped row. The list arrives through setItems, which replaces it and
 * redraws every row. Binding reads the row at its position. A tap first goes through the
 * interstitial ad manager, and navigation happens only in its completion callback, with the row
 * position sent as the "Position" extra.
 */
package islam.compass.qibla.finddirection.Classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import islam.compass.qibla.finddirection.Ads.AdCloseListener;
import islam.compass.qibla.finddirection.Ads.InterstitialAdManager;
import islam.compass.qibla.finddirection.Activities.NamesDetails;

import java.util.ArrayList;

import app.resources.ids.IdRes;
import app.resources.ids.LayoutRes;

public class NamesAdapter extends RecyclerView.Adapter {

    /**
     * Used to build and start the details intent; the activity field is what the ad manager
     * receives.
     */
    android.content.Context context;
    Activity activity;

    public NamesAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
    public class NamesViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView subtitleText;
        private TextView detailText;
        private TextView extraText;

        public NamesViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(IdRes.titleText);
            subtitleText = itemView.findViewById(IdRes.subtitleText);
            detailText = itemView.findViewById(IdRes.detailText);
            extraText = itemView.findViewById(IdRes.extraText);
        }
    }
    /**
     * Assigned only through setItems; its elements are cast to CategoryItem when bound.
     */
    private ArrayList items;
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only NamesViewHolder, so this cast holds for every holder
        // this adapter binds.
        bindItem((NamesAdapter.NamesViewHolder) holder, position);
    }
    public void bindItem(NamesViewHolder holder, int position) {
        holder.titleText.setText(((CategoryItem) items.get(position)).getTitle());
        holder.subtitleText.setText(((CategoryItem) items.get(position)).getSubtitle());
        holder.detailText.setText(((CategoryItem) items.get(position)).getDetail());
        // The listener captures position at bind time, so the intent carries that value even if
        // the list changes before the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation waits for onFinished, so the details screen opens only after the ad
                // manager calls back.
                InterstitialAdManager.getInstance().showAdOrContinue(activity, new AdCloseListener() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(context, NamesDetails.class);
                        intent.putExtra("Position", position);
                        context.startActivity(intent);
                    }
                });

            }
        });
    }

    @Override
    public NamesAdapter.NamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // attachToRoot is false so the RecyclerView attaches the row itself, while the inflater
        // still applies the parent's layout params.
        view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.namesItem, parent, false);


        return new NamesAdapter.NamesViewHolder(view);
    }

    public void setItems(ArrayList items) {
        this.items = items;
        // Full refresh: every visible row is rebound, because no finer-grained change notification
        // is sent.
        notifyDataSetChanged();
    }
}
