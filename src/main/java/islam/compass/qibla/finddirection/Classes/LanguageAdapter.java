/*
 * RecyclerView adapter for a language picker. Each row shows a flag and name from a LanguageModel.
 * The row whose position matches the one kept in PrefsHelper gets a check mark and the selected
 * colour. Tapping a row stores its position and language code through PrefsHelper and rebinds
 * every row, so the mark moves to the tapped one. Selection is matched by list position, so a
 * stored position only fits a list in the same order.
 */
package islam.compass.qibla.finddirection.Classes;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import resources.ColorRes;
import app.resources.ids.IdRes;
import app.resources.ids.LayoutRes;

public final class LanguageAdapter extends RecyclerView.Adapter {
    private final Context context;
    private  Activity activity;
    private final List languageList;
   private  PrefsHelper preferences;

    private static final void selectLanguage(LanguageAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Position and code are stored together: bindLanguage compares rows against the position
        // only, while the code goes under the key "language".
        adapter.preferences.setLanguagePosition(position);
        adapter.preferences.putStringValue("language", ((LanguageModel)adapter.languageList.get(position)).getCode());
        // Rebinds all rows because both the old and the new selected row must change; refreshing
        // only the tapped row would leave the old check mark showing.
        adapter.notifyDataSetChanged();
    }

    public LanguageAdapter(Context context, Activity activity, List languageList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        this.context = context;
        this.activity = activity;
        this.languageList = languageList;
       this.preferences = new PrefsHelper(context);
    }

    @Override
    public int getItemCount() {
        return this.languageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LanguageViewHolder.
        this.bindLanguage((LanguageViewHolder)holder, position);
    }

    public void bindLanguage(LanguageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getFlagView().setImageResource(((LanguageModel)this.languageList.get(position)).getFlagDrawable());
        holder.getNameView().setText(((LanguageModel)this.languageList.get(position)).getName());
        // Both branches set the visibility, because a recycled holder may still show another row's
        // selection.
        if (this.preferences.getLanguagePosition() == position) {
            holder.getCheckView().setVisibility(View.VISIBLE);
            // Context.getColor exists from API 23 on; on older versions the text colour is not
            // changed here.
            if (Build.VERSION.SDK_INT >= 23) {
                holder.getNameView().setTextColor(this.context.getColor(ColorRes.selected_language));
            }
        } else {
            holder.getCheckView().setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 23) {
                holder.getNameView().setTextColor(this.context.getColor(ColorRes.unselected_language));
            }
        }

        // The click handler captures this bind's position; since every row is rebound after a tap,
        // the captured positions stay current.
        holder.itemView.setOnClickListener(view -> selectLanguage(this, position, view));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_language, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new LanguageViewHolder(view);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView flagView;
        private final TextView nameView;
        private final ImageView checkView;

        public final ImageView getCheckView() {
            return this.checkView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getFlagView() {
            return this.flagView;
        }

        /**
         * Finds the three views once per holder and throws at creation if the layout lacks one of
         * them.
         */
        public LanguageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(IdRes.language_flag);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.flagView = (ImageView)view;
            view = itemView.findViewById(IdRes.language_name);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.nameView = (TextView)view;
            view = itemView.findViewById(IdRes.language_check);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.checkView = (ImageView)view;
        }
    }
}
