package app.init;

import android.view.View;

import a6.i_2;

import app.startup.state.PrimaryActionClicked;
import app.startup.state.SecondaryActionClicked;

/**
 * Kind 0 sends PrimaryActionClicked; every other kind sends SecondaryActionClicked.
 */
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
          initViewModel1.sideEffectFlow.q(PrimaryActionClicked.INSTANCE);
          return;
        } 
        // With no viewModel the click ends in an exception instead of being ignored; the throw
        // runs if i_2.i returns.
        i_2.i("viewModel");
        throw null;
      default:
        InitViewModel initViewModel2 = this.fragment.viewModel;
        if (initViewModel2 != null) {
          initViewModel2.sideEffectFlow.q(SecondaryActionClicked.INSTANCE);
          return;
        } 
        i_2.i("viewModel");
        throw null;
    } 
  }
}
