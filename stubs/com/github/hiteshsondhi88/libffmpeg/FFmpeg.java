// Stand-in for FFmpeg Android (com.github.hiteshsondhi88.libffmpeg.FFmpeg): instead of a bundled
// binary it runs the machine's `ffmpeg` with the same arguments, on a background thread, and
// reports to the handler on the main thread.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private FFmpeg() {
    }

    public static FFmpeg getInstance(Context context) {
        return INSTANCE;
    }

    /** Succeeds if `ffmpeg -version` runs and exits with 0; never throws here. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        mainHandler.post(handler::onStart);
        new Thread(() -> {
            boolean ok;
            try {
                ok = run(Arrays.asList("ffmpeg", "-version"), null).exitCode == 0;
            } catch (IOException | InterruptedException e) {
                ok = false;
            }
            boolean loaded = ok;
            mainHandler.post(() -> {
                if (loaded) handler.onSuccess();
                else handler.onFailure();
                handler.onFinish();
            });
        }, "ffmpeg-load").start();
    }

    /**
     * Runs `ffmpeg cmd...`. Each output line goes to onProgress; the whole output goes to
     * onSuccess (exit code 0) or onFailure. One command at a time.
     */
    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (running) throw new FFmpegCommandAlreadyRunningException("Another ffmpeg command is still running");
        running = true;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd));
        mainHandler.post(handler::onStart);
        new Thread(() -> {
            Result result;
            try {
                result = run(command, line -> mainHandler.post(() -> handler.onProgress(line)));
            } catch (IOException | InterruptedException e) {
                result = new Result(-1, String.valueOf(e));
            }
            running = false;
            Result done = result;
            mainHandler.post(() -> {
                if (done.exitCode == 0) handler.onSuccess(done.output);
                else handler.onFailure(done.output);
                handler.onFinish();
            });
        }, "ffmpeg-execute").start();
    }

    /** stdin is closed at once, so ffmpeg never waits for an answer (e.g. to overwrite a file). */
    private static Result run(List<String> command, LineSink lines) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().close();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                if (lines != null) lines.accept(line);
            }
        }
        return new Result(process.waitFor(), output.toString());
    }

    private interface LineSink {
        void accept(String line);
    }

    private static final class Result {
        final int exitCode;
        final String output;

        Result(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }
}
