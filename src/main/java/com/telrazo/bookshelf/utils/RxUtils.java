/*
 * Applies one thread switch to an Observable: the work subscribes on the io scheduler and the
 * results arrive on the Android main thread.
 */
package com.telrazo.bookshelf.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /**
     * Runs the upstream on the io scheduler and delivers its results on the main thread.
     */
    public static <T> Observable<T> toSimpleSingle(Observable<T> upstream) {
        // Because observeOn comes after subscribeOn, onNext, onError and onComplete all run on the
        // main thread, where views may be updated.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
