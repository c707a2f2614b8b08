// Stand-in for FFmpeg Android (com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler):
// whether the ffmpeg binary can run.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler extends ResponseHandler {
    public void onSuccess() {
    }

    public void onFailure() {
    }
}
