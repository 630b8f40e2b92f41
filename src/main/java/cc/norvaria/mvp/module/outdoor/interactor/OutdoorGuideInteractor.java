package cc.norvaria.mvp.module.outdoor.interactor;

/**
 *
 * 该模块不需要请求服务器，所以当前没有具体的内容
 */
public interface OutdoorGuideInteractor {


}
