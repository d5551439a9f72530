/*
 * Subscribers extend this class and implement onNext only. The Disposable passed to onSubscribe is
 * not kept, so a subscription can't be cancelled through this class.
 */
package com.telrazo.bookshelf.base.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that only has to handle onNext; errors are printed.
 */
public abstract class MyObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
