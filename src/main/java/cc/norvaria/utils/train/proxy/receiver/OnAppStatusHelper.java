package cc.norvaria.utils.train.proxy.receiver;

import cc.norvaria.utils.train.proxy.generate.RecordDesc;

/**
 * Records the app going to the background and coming back during a session.
 */
public class OnAppStatusHelper implements AppForeBackgroundListener.OnAppStatusListener {
    private final AddRecordListener listener;

    public OnAppStatusHelper(AddRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFront() {
        listener.addListenerRecord(1, RecordDesc.TYPE_1_FOREGROUND, "");
    }

    @Override
    public void onBack() {
        listener.addListenerRecord(1, RecordDesc.TYPE_1_BACKGROUND, "");
    }
}
