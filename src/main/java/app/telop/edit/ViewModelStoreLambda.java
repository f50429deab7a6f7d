/*
 * Zero-argument function that calls ownerProducer each time it runs, casts the result to
 * ViewModelStoreOwner, and returns that owner's ViewModelStore. Because of this, the owner is only
 * looked up when the store is actually needed.
 */
package app.telop.edit;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0
{
  public final Function0 ownerProducer;

  @Override
  public Object invoke()
  {
    // If the producer returns something that is not a ViewModelStoreOwner, this cast throws
    // ClassCastException.
    ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
    return store;
  }

  public ViewModelStoreLambda(Function0 ownerProducer)
  {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
