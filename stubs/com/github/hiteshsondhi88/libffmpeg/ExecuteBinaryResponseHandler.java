// Stand-in for FFmpeg Android (com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler):
// the output of one ffmpeg command, line by line and as a whole.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler extends ResponseHandler {
    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }
}
