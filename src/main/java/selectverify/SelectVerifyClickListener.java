package selectverify;

/**
 * What the voice recording panel (RecordVoiceView.recordListener) tells its owner: the recording
 * started, it finished with its file and length in milliseconds, or it ended without a clip
 * (cancelled, too short or failed).
 */
public interface SelectVerifyClickListener {
    void onRecordStart();

    void onRecordFinish(String file, long time);

    void onRecordEnd();
}
