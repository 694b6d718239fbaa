/*
 * RecyclerView adapter that shows each dua's title, Arabic text and meaning in an item_dua row and
 * wires that row's share and copy buttons. onCreateViewHolder inflates rows, and their ViewHolder
 * looks up the five views once. bindHolder fills a row and sets the button listeners for its
 * position. Both buttons build the same text, the Arabic and then the meaning on separate lines:
 * share passes it to a chooser started from the activity, and copy puts it on the clipboard
 * through the context.
 */
package islam.compass.qibla.finddirection.Classes;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.ids.IdRes;
import app.resources.ids.LayoutRes;
import app.resources.ids.StringIds;

/**
 * Lists dua entries, each with share and copy buttons. Every element of duaList must be a LocationItem,
 * or binding throws ClassCastException.
 */
public final class DuaAdapter extends RecyclerView.Adapter {
    private final Context context;
    private  Activity activity;
    /**
     * Kept by reference, not copied, so getItemCount and each bind see the caller's list as it
     * currently is.
     */
    private final List duaList;
   private  PrefsHelper preferences;


    public DuaAdapter(Context context, Activity activity, List duaList) {
        // The Intrinsics checks throw at once, naming the parameter, when an argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(duaList, "duaList");
        this.context = context;
        this.activity = activity;
        this.duaList = duaList;
       this.preferences = new PrefsHelper(context);
    }



    private static final void shareDua(DuaAdapter adapter, int position,View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Builds the Arabic, a newline, then the meaning: Arabic "A" and meaning "B" give "A\nB".
        String share_text =  ((LocationItem) adapter.duaList.get(position)).getArabic()+"\n"+((LocationItem) adapter.duaList.get(position)).getMeaning();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        sendIntent.putExtra(Intent.EXTRA_TEXT, share_text);
        // Started from the activity because starting an activity from a non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
        adapter.activity.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    private static final void copyDua(DuaAdapter adapter, int position,View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String share_text =  ((LocationItem) adapter.duaList.get(position)).getArabic()+"\n"+((LocationItem) adapter.duaList.get(position)).getMeaning();



        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", share_text);
        // getSystemService may return null; then nothing is copied, yet the toast below still
        // shows.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }

        Toast.makeText(adapter.context, adapter.context.getString(StringIds.text_copied), Toast.LENGTH_SHORT).show();

    }

    @Override
    public int getItemCount() {
        return this.duaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        this.bindHolder((ViewHolder)holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitleView().setText(((LocationItem) this.duaList.get(position)).getTitle());
        holder.getArabicView().setText(((LocationItem) this.duaList.get(position)).getArabic());
        holder.getMeaningView().setText(((LocationItem) this.duaList.get(position)).getMeaning());

        // Listeners are replaced on every bind and capture the position of this bind, so a
        // recycled row acts on the entry it now shows, not on the one it showed before.
        holder.getShareButton().setOnClickListener((view) -> {
            DuaAdapter.shareDua(DuaAdapter.this, position,view);
        });

        holder.getCopyButton().setOnClickListener((view) -> {
            DuaAdapter.copyDua(DuaAdapter.this, position,view);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_dua, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ViewHolder(view);
    }

    /**
     * Static nested holder that keeps the row's views, so binding does no view lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView arabicView;
        private final TextView meaningView;
        private final ImageView shareButton;

        private final ImageView copyButton;

        public final ImageView getCopyButton() {
            return this.copyButton;
        }

        public final TextView getArabicView() {
            return this.arabicView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getMeaningView() {
            return this.meaningView;
        }

        public final ImageView getShareButton() {
            return this.shareButton;
        }


        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(IdRes.dua_title);
            // Each lookup is checked, so a layout missing one of these ids fails when the row is
            // created rather than when it is bound.
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.titleView = (TextView)view;
            view = itemView.findViewById(IdRes.dua_arabic);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.arabicView = (TextView)view;
            view = itemView.findViewById(IdRes.dua_meaning);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.meaningView = (TextView)view;
            view = itemView.findViewById(IdRes.share_dua);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.shareButton = (ImageView)view;
            view = itemView.findViewById(IdRes.copy_dua);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.copyButton = (ImageView)view;
        }
    }
}
