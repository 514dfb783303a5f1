package com.healthapp.library.voice.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * Stands in for com.healthapp.library.voice.view.AudioCaptureButton (voice library that no
 * registry serves): pressing the button records from the microphone with a MediaRecorder (AMR into
 * a new file under the app's cache dir, folder "voice"); letting go stops and hands the file and
 * its length in seconds to the OnCaptureFinishListener. A cancelled touch throws the recording
 * away. Needs the RECORD_AUDIO permission.
 */
public class AudioCaptureButton extends Button {
    private static final String TAG = "AudioCaptureButton";
    private static final String TEXT_IDLE = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";

    public interface OnCaptureFinishListener {
        void onCaptureFinish(float seconds, String filePath);
    }

    private OnCaptureFinishListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    public AudioCaptureButton(Context context) {
        this(context, null);
    }

    public AudioCaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText() == null || getText().length() == 0) {
            setText(TEXT_IDLE);
        }
    }

    public void setOnCaptureFinishListener(OnCaptureFinishListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                stopRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                stopRecording(false);
                return true;
            default:
                return true;
        }
    }

    private void startRecording() {
        if (mRecorder != null) {
            return;
        }
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        mFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            mFile.createNewFile();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot record", e);
            recorder.release();
            mFile.delete();
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        mRecorder = recorder;
        mStartTime = SystemClock.elapsedRealtime();
        setText(TEXT_RECORDING);
    }

    private void stopRecording(boolean deliver) {
        setText(TEXT_IDLE);
        if (mRecorder == null) {
            return;
        }
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no usable recording.
            deliver = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (deliver && mListener != null) {
            mListener.onCaptureFinish(seconds, mFile.getAbsolutePath());
        } else {
            mFile.delete();
        }
    }
}
