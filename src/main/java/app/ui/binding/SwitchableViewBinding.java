/*
 * Serves several layouts from one class: kind decides which view type firstView is cast to when it
 * is returned as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.ralvivio.livechat.presentation.component.message.MessageWithTextView;

public final class SwitchableViewBinding implements ViewBinding {
    /**
     * 0 means check box, 1 frame layout, 2 linear layout, and any other value the message view.
     */
    public final int kind;

    public final View firstView;
    public final View secondView;

    public SwitchableViewBinding(
        View firstView,
        View secondView, int kind) {
        this.kind = kind;
        this.firstView = firstView;
        this.secondView = secondView;
    }


    @Override
    @NonNull
    public View getRoot() {

        switch (kind) {
            // The cast checks the runtime type, so a firstView that doesn't match kind throws
            // ClassCastException; secondView is never returned.
            case 0: return (AppCompatCheckBox) this.firstView;
            case 1: return (FrameLayout) this.firstView;
            case 2: return (LinearLayout) this.firstView;
            default: return (MessageWithTextView) this.firstView;
        }
    }
}
