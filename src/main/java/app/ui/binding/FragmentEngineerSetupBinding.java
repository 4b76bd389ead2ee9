package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_engineer_setup: the header (a click goes back) and the list of setup items.
 */
public final class FragmentEngineerSetupBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final RecyclerView recyclerView;

    public FragmentEngineerSetupBinding(LinearLayout root, LinearLayout layout, RecyclerView recyclerView) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
