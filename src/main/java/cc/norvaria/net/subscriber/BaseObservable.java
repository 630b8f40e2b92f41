/*
 * Package-private RxJava Observable subclass; subscribing runs its subscribeActual with the
 * observer.
 */
package cc.norvaria.net.subscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;

class BaseObservable<T> extends Observable<T>{
    @Override
    protected void subscribeActual(Observer<? super T> observer) {

    }
}
