package selectverify;

/**
 * What the voice panel (RecordVoiceView.recordListener) tells its owner about a recording: it
 * started, it finished with its file and length in milliseconds, or it ended without a clip
 * (cancelled, too short or failed).
 */
public interface SelectVerifyClickListener {
    void onRecordStart();

    void onRecordFinish(String path, long time);

    void onRecordEnd();
}
