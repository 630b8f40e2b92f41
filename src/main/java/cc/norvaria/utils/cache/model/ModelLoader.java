/*
 * Declares a string-keyed cache contract: save, remove and clear entries, store and fetch images,
 * and read typed objects or lists.
 */
package cc.norvaria.utils.cache.model;

import java.util.List;

public interface ModelLoader<D> {
     boolean saveCache(String key, D value);
     boolean remove(String key);
     void clear();

    //存放图片
    void saveImage(String path);
    //获取图片
    <D> D getImage(String path);

    <D> List<D> getCacheList(String filename,Class<D> cls);

    <D> D getObjCache(String key,Class<D> cls);
}
