/*
 * Bridges a Kotlin Function1 to a LiveData Observer, passing each emitted value straight to the
 * delegate. Equality and hash code follow the delegate, so two adapters that wrap equal functions
 * count as the same observer.
 */
package app.countrypicker;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
  private final Function1<?, ?> delegate;

  private final int mode;

  public ObserverAdapter(Function1<?, ?> delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onChanged(Object p0) {
    // The cast is unchecked; a value of the wrong type fails inside the delegate, not here.
    Function1<? super java.lang.Object, kotlin.Unit> function =
        (Function1<? super java.lang.Object, kotlin.Unit>) delegate;
    function.invoke(p0);
  }

  @Override
  public final boolean equals(Object other) {
    // Any Observer that is also a FunctionAdapter with an equal delegate matches, not only other
    // ObserverAdapter instances.
    boolean equal = other instanceof Observer &&
        other instanceof FunctionAdapter &&
        delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
    return equal;
  }

  @Override
  public final int hashCode() {
    // Consistent with equals, which compares delegates only.
    return delegate.hashCode();
  }

  @Override
  public final Function1<?, ?> getFunctionDelegate() {
    return delegate;
  }
}
