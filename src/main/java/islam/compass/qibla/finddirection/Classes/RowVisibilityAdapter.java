/*
 * Recycler adapter whose rows each hold three layouts, and binding shows exactly one of them,
 * chosen by row position. The list supplies only the row count; its elements are never read.
 * Position 0 shows the first layout, 1 the second and 2 the third, while the other two are hidden
 * with GONE so they take no space. Rows at position 3 or later get no visibility change and keep
 * what the inflated layout or a recycled holder last had.
 */
package islam.compass.qibla.finddirection.Classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.resources.ids.IdRes;
import app.resources.ids.LayoutRes;

public final class RowVisibilityAdapter extends RecyclerView.Adapter {

    /**
     * Read only for its size; the constructor rejects null.
     */
    private final List dataList;

    public RowVisibilityAdapter(Context context, List dataList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.context = context;
        this.dataList = dataList;
    }
    private final Context context;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only RowViewHolder, so this cast holds for every holder this
        // adapter binds.
        applyVisibility((RowViewHolder) holder, position);
    }
    public void applyVisibility(RowViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Example: position 1 sets the first layout GONE, the second VISIBLE and the third GONE.
        // Each case sets all three layouts, so a holder recycled from another position is fully
        // reset.
        switch (position) {
            case 0:
                holder.getFirstLayout().setVisibility(View.VISIBLE);
                holder.getSecondLayout().setVisibility(View.GONE);
                holder.getThirdLayout().setVisibility(View.GONE);
                break;
            case 1:
                holder.getFirstLayout().setVisibility(View.GONE);
                holder.getSecondLayout().setVisibility(View.VISIBLE);
                holder.getThirdLayout().setVisibility(View.GONE);
                break;
            case 2:
                holder.getFirstLayout().setVisibility(View.GONE);
                holder.getSecondLayout().setVisibility(View.GONE);
                holder.getThirdLayout().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflated with attachToRoot false; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.visibilityRowItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new RowViewHolder(view);
    }

    /**
     * Finds the three layouts once, when the holder is created, so binding does no view lookups.
     * The ids must exist in the row layout and refer to RelativeLayouts, otherwise construction
     * fails on the null check or the cast.
     */
    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout firstLayout;
        private final RelativeLayout secondLayout;
        private final RelativeLayout thirdLayout;

        public RowViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(IdRes.firstLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.firstLayout = (RelativeLayout) findViewById;
            View findViewById2 = itemView.findViewById(IdRes.secondLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.secondLayout = (RelativeLayout) findViewById2;
            View findViewById3 = itemView.findViewById(IdRes.thirdLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.thirdLayout = (RelativeLayout) findViewById3;
        }

        public final RelativeLayout getSecondLayout() {
            return this.secondLayout;
        }

        public final RelativeLayout getThirdLayout() {
            return this.thirdLayout;
        }

        public final RelativeLayout getFirstLayout() {
            return this.firstLayout;
        }
    }

}
