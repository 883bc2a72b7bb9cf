/*
 * Records microphone audio into a caller-chosen file as 3GPP with AMR narrowband encoding.
 * outputFile must be set before startRecording, which builds and starts a fresh MediaRecorder and
 * reports success. stopRecording stops and releases it, and both methods keep the recording flag
 * in step with the recorder field.
 */
package app.soundmeter;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    public MediaRecorder recorder;
    public boolean recording = false;
    public File outputFile;

    public AudioRecorder() {
    }

    public boolean startRecording(){
        // nothing to record into
        if (outputFile == null)
            return false;

        // set up recorder
        try {
            // A new recorder is built on every call, and its setters run in the order
            // MediaRecorder needs: source, format, encoder, output file, then prepare before
            // start.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording = true;
            return true;
        } catch (IOException ioe) {
            // recording graceful failure
            recorder.reset();
            // release frees the native recorder after reset, and nulling the field lets a later
            // stopRecording skip it.
            recorder.release();
            recorder = null;
            recording = false;
            ioe.printStackTrace();
            return false;

        } catch ( IllegalStateException ise) {
            // recorder in a wrong state, give up
            stopRecording();
            ise.printStackTrace();
            recording = false;
            return false;

        }
    }
    public void stopRecording() {
        // stop audio recording
        if (recorder != null){
            // stop is only tried while recording is true, because MediaRecorder.stop throws on a
            // recorder that never started; release is skipped in that case too.
            if (recording) {
                try {
                    recorder.stop();
                    recorder.release();
                } catch (Exception e) {
                    // graceful failure
                    e.printStackTrace();
                }
            }
            // Cleared whether or not stop succeeded, so later calls see no recorder.
            recorder = null;
            recording = false;
        }
    }
}
