// Part of the stand-in for FFmpeg Android (com.github.hiteshsondhi88.libffmpeg): the calls every
// handler gets when a job starts and ends.
package com.github.hiteshsondhi88.libffmpeg;

public abstract class ResponseHandler {
    public void onStart() {
    }

    public void onFinish() {
    }
}
