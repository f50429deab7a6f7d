/*
 * Forwards a loading flag into the view model's loading LiveData. Because postValue is used, this
 * may run on any thread, and observers get the value later on the main thread.
 */
package app.broadcast.prepare.ui;

import androidx.lifecycle.Observer;

/**
 * Hands each observed Boolean, null included, to viewModel.loadingData unchanged.
 */
public final class PrepareLoadingObserver<T> implements Observer {
    public final BraveLorViewModel viewModel;

    public PrepareLoadingObserver(BraveLorViewModel braveLorViewModel) {
        this.viewModel = braveLorViewModel;
    }

    @Override
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        this.viewModel.getLoadingData().postValue(bool);
    }
}
