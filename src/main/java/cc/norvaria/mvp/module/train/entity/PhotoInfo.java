/*
 * Serializable pair of public String fields: photoId and imageUrl.
 */
package cc.norvaria.mvp.module.train.entity;

import java.io.Serializable;

public class PhotoInfo implements Serializable{
    public String photoId;
    public String imageUrl;
}
