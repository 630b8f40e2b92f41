/*
 * Single-method callback: callBack receives an integer type and a position object and returns a
 * boolean.
 */
package cc.norvaria.mvp.module.train.listener;

/**
 * 功能描述：自定义回调接口
 */
public interface Action {
    public boolean callBack(int type, Object position);
}
