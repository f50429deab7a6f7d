/*
 * Zero-argument function that returns the fragment it was built with; LoginFragment wraps it in
 * ViewModelStoreProducer so the view model store comes from that fragment.
 */
package com.braterio.showroomg.ui.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwner extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentOwner(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment;
   }
}
