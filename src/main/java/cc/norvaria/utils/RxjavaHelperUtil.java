/*
 * Gives a transformer to pass to compose. The upstream subscribes and unsubscribes on the io
 * scheduler, and observeOn moves each emission, error and completion to the Android main thread,
 * so subscribers can touch views.
 */
package cc.norvaria.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler; their results arrive on the main thread.
 */
public class RxjavaHelperUtil {

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
