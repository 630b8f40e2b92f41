/*
 * Listener for a request's start, completion, error message, or typed success data.
 */
package cc.norvaria.net.callback;

public interface RequestCallBack<T> {

    void onStart();

    void onCompleted();

    void onError(String error);

    void onSuccess(T data);
}
