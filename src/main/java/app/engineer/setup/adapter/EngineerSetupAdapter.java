/*
 * Rows come from the AsyncListDiffer's current list, which the differ replaces after diffing off
 * the main thread. Both the count and the binding read that same list. Each item's index is its
 * identity for diffing and also its position in SetupItem.values() for the title.
 */
package app.engineer.setup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.bet.R;

import app.SetupItem;
import kotlin.jvm.functions.Function2;
import toggleui.ToggleItem;

/**
 * Lists the setup items (ToggleItem) as switches; a switch change calls onChecked(index, checked).
 */
public final class EngineerSetupAdapter extends RecyclerView.Adapter<EngineerSetupAdapter.ToggleViewHolder> {
    public final AsyncListDiffer differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback<ToggleItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ToggleItem oldItem, @NonNull ToggleItem newItem) {
            // Two items are the same row when their indexes match, and equals then decides whether
            // the row needs rebinding.
            return oldItem.getIndex() == newItem.getIndex();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ToggleItem oldItem, @NonNull ToggleItem newItem) {
            return oldItem.equals(newItem);
        }
    });
    public final Function2 onChecked;

    public EngineerSetupAdapter(Function2 onChecked) {
        this.onChecked = onChecked;
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public ToggleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToggleViewHolder((SwitchCompat) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engineer_setup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToggleViewHolder holder, int position) {
        final ToggleItem item = (ToggleItem) this.differ.getCurrentList().get(position);
        final SwitchCompat view = holder.toggle;
        // The old listener is removed first, because otherwise setChecked on a recycled view would
        // call onChecked with the previous item's index.
        view.setOnCheckedChangeListener(null);
        // The index must be a valid SetupItem ordinal, or values() throws.
        view.setText(SetupItem.values()[item.getIndex()].titleRes);
        view.setChecked(item.getEnabled());
        // The listener captures this item, so a toggle reports the item's index rather than the
        // adapter position.
        view.setOnCheckedChangeListener((button, checked) -> this.onChecked.invoke(item.getIndex(), checked));
    }

    public static final class ToggleViewHolder extends RecyclerView.ViewHolder {
        public final SwitchCompat toggle;

        public ToggleViewHolder(SwitchCompat toggle) {
            super(toggle);
            this.toggle = toggle;
        }
    }
}
