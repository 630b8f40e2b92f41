/*
 * Assessment folders under NORVARIA_PATH, and request paths made of an endpoint and a do action
 * for muscle and heart-lung data.
 */
package cc.norvaria.constant;

public interface AssessConstant {
    String VIDEO_DATA_PATH= BaseConstant.NORVARIA_PATH+"/data/video";
    String ASSESS_MUSCLE_VIDEO=VIDEO_DATA_PATH+"/assess_muscle";
    String CACHE_DATA_PATH= BaseConstant.NORVARIA_PATH+"/data/assess/cache";


    interface NetConfig{
        String SAVE_IEMG = "muscle?do=saveIEmg";
        String GET_IEMG = "muscle?do=getIEmg";
        String GET_HEARTLUNG = "heartlung?do=getHeartLung";
        String ADD_HEARTLUNG = "heartlung?do=addHeartLung";
        String GET_LATELY_HEARTLUNG = "heartlung?do=getLatelyHeartLung";
    }
}
