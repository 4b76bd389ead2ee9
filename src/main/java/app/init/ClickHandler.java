/*
 * Turns a view click into a side effect for the fragment's InitViewModel. Kind 0 emits
 * PrimaryActionClicked and every other kind emits SecondaryActionClicked on sideEffectFlow, so the
 * fragment's viewModel must be set before any click arrives.
 */
package app.init;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.startup.state.PrimaryActionClicked;
import app.startup.state.SecondaryActionClicked;

public final class ClickHandler implements View.OnClickListener {
  public final int kind;
  
  public final InitFragment fragment;
  
  public ClickHandler(InitFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        InitViewModel initViewModel1 = this.fragment.viewModel;
        if (initViewModel1 != null) {
          // tryEmit does not suspend, and its boolean result is ignored, so an emission the flow
          // cannot take is dropped without notice.
          initViewModel1.sideEffectFlow.tryEmit(PrimaryActionClicked.INSTANCE);
          return;
        } 
        // With no viewModel the click ends in an exception instead of being ignored; the throw
        // runs if the throw helper returns.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      // Every kind other than 0 lands here, not only 1.
      default:
        InitViewModel initViewModel2 = this.fragment.viewModel;
        if (initViewModel2 != null) {
          initViewModel2.sideEffectFlow.tryEmit(SecondaryActionClicked.INSTANCE);
          return;
        } 
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    } 
  }
}
