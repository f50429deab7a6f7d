package app.telop.edit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.TelopUseCase;
import app.support.Event;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both streams start as events wrapping null. The read-only fields are the same objects as the
 * mutable ones. The dialog reads string resource ids from telopIndexState and close requests from
 * dismissEventState.
 */
public final class TelopEditViewModel extends ViewModel
{
  public final MutableLiveData<Event<Unit>> dismissEvent;
  public final LiveData<Event<Unit>> dismissEventState;
  public final MutableLiveData<Event<Integer>> telopIndex;
  public final LiveData<Event<Integer>> telopIndexState;
  public final TelopUseCase telopUseCase;

  public TelopEditViewModel(TelopUseCase telopUseCase)
  {
    Intrinsics.checkNotNullParameter(telopUseCase, "telopUseCase");
    this.telopUseCase = telopUseCase;

    MutableLiveData telopIndex = new MutableLiveData(new Event(null));
    this.telopIndex = telopIndex;
    telopIndexState = telopIndex;

    MutableLiveData dismissEvent = new MutableLiveData(new Event(null));
    this.dismissEvent = dismissEvent;
    dismissEventState = dismissEvent;
  }

}
