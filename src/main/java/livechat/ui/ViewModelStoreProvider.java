package livechat.ui;

import L5.n_2;

import Z5.a_2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.W_2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelStoreProvider extends a6.j_2 implements a_2 {
    public final int kind;
    public final n_2 ownerLazy;

    public ViewModelStoreProvider(n_2 ownerLazy, int i) {
        super(0);
        this.kind = i;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                V_2 viewModelStore = ((W_2) this.ownerLazy.getValue()).e();
                a6.i_2.d(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            default:
                W_2 owner = (W_2) this.ownerLazy.getValue();
                CreationExtras extras = owner instanceof androidx.lifecycle.i_2 ? ((androidx.lifecycle.i_2) owner).c() : null;
                return extras == null ? r0.a_2.n : extras;
        }
    }
}
