/*
 * Zero-argument function that returns the fragment given at construction; the telop dialog uses it
 * as the owner whose view model store is read.
 */
package app.telop.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFragmentLambda extends Lambda implements Function0
{
  public final Fragment fragment;

  @Override
  public Object invoke()
  {
    return fragment;
  }

  public ViewModelFragmentLambda(Fragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }
}
