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
 * mutable ones. The dialog reads string resource ids from resultMessageState and close requests from
 * dismissEventState.
 */
public final class TelopEditViewModel extends ViewModel
{
  public final MutableLiveData<Event<Unit>> dismissEvent;
  public final LiveData<Event<Unit>> dismissEventState;
  public final MutableLiveData<Event<Integer>> resultMessage;
  public final LiveData<Event<Integer>> resultMessageState;
  public final TelopUseCase telopUseCase;

  public TelopEditViewModel(TelopUseCase telopUseCase)
  {
    Intrinsics.checkNotNullParameter(telopUseCase, "telopUseCase");
    this.telopUseCase = telopUseCase;

    MutableLiveData resultMessage = new MutableLiveData(new Event(null));
    this.resultMessage = resultMessage;
    resultMessageState = resultMessage;

    MutableLiveData dismissEvent = new MutableLiveData(new Event(null));
    this.dismissEvent = dismissEvent;
    dismissEventState = dismissEvent;
  }

}
