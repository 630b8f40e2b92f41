package cc.norvaria.utils.train.proxy.receiver;

/**
 * Adds an entry to the session's operation record: its type (see RecordDesc), text and extra info.
 */
public interface AddRecordListener {
    void addListenerRecord(int type, String desc, String extens);
}
