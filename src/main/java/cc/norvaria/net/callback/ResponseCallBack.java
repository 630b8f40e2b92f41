/*
 * Lifecycle listener whose error callback receives the Throwable itself, not a message.
 */
package cc.norvaria.net.callback;

public interface ResponseCallBack<T> {

    void onStart();

    void onCompleted();

    void onError(Throwable e);

    void onSuccee(T o);

}
