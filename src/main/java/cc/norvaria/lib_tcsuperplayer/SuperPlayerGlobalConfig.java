package cc.norvaria.lib_tcsuperplayer;

/**
 * Player-wide settings, set once by the screen that opens the player.
 */
public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow;
    public TXRect floatViewRect = new TXRect();
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    /** Position and size of the floating window. */
    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
