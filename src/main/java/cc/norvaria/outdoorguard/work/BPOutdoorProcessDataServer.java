package cc.norvaria.outdoorguard.work;

/**
 * Service side of a running outdoor session: what the live screen asks of the tracking service
 * through BPOutdoorControlUtil.
 */
public interface BPOutdoorProcessDataServer {
    void pauseWork();

    void continueWork();

    void stopWork(boolean needSave);

    /** Turns the voice announcements on or off; needSayEnd announces the end when turning off. */
    void initSpeech(boolean isNeed, boolean needSayEnd);

    void initHeartAlarm(boolean isHeartAlert);

    void startSinglePixelActivity();
}
