package cc.norvaria.lib_tcsuperplayer;

/**
 * The video to play: its URL, title and the video service's app id.
 */
public class SuperPlayerModel {
    public int appid;
    public String title = "";
    public String videoURL = "";
}
