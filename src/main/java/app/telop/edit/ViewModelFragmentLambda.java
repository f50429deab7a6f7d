package app.telop.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer that returns the captured fragment, so view models live in that fragment's store.
 */
public final class ViewModelFragmentLambda extends Lambda implements Function0
{
  public final Fragment $this_viewModels;

  @Override
  public Object invoke()
  {
    return $this_viewModels;
  }

  public ViewModelFragmentLambda(Fragment $this_viewModels)
  {
    super(0);
    this.$this_viewModels = $this_viewModels;
  }
}
