/*
 * Extends the aacdecoder MultiPlayer so it can play a RadioClone, adding Basic authentication and
 * an ICY fallback. play picks a network stream or a local file by the URL, opens the network case
 * through openConnection, which calls prepareConnection, and passes the stream and a bitrate to
 * the inherited play(InputStream, int). playAsync runs the same path on a new thread.
 * openConnection may rewrite the radio's URL, so the caller's RadioClone changes.
 */
package com.valrinix.player;

import android.util.Log;

import com.valrinix.model.RadioClone;
import com.spoledge.aacdecoder.MultiPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.codec.binary.Base64;

public class Myplayer extends MultiPlayer {


    public Myplayer() {
        super();
    }

    public Myplayer(PlayerCallback player) {
        super(player);

    }

    public Myplayer(PlayerCallback player, int internalBufferSize, int failSchedulingTimeout) {
        super(player, internalBufferSize, failSchedulingTimeout);

    }


    public void play(RadioClone radio, int defaultKBitSecRate) throws Exception {

        // Cleared before headers are read so that, when defaultKBitSecRate is -1, a rate left from
        // an earlier stream is not passed on.
        declaredBitRate = -1;

        if (radio.getUrl().indexOf(':') > 0) {

            URLConnection conn = openConnection(radio);

            InputStream in = null;

            try {

                if (responseCodeCheckEnabled) checkResponseCode(conn);

                processHeaders(conn);

                in = getInputStream(conn);

                // A value of -1 means the caller gave no rate, so the rate found while processing
                // headers is used.
                this.play(in, defaultKBitSecRate == -1 ? declaredBitRate : defaultKBitSecRate);

            } finally {
                // Cleanup errors are swallowed so that an exception from play reaches the caller,
                // not one from closing.
                if (in != null) try {
                    in.close();
                } catch (Throwable t) {
                }
                if (conn instanceof HttpURLConnection) try {
                    ((HttpURLConnection) conn).disconnect();
                } catch (Throwable t) {
                }
            }
        } else {
            processFileType(radio.getUrl());

            FileInputStream in = new FileInputStream(radio.getUrl());

            try {
                this.play(in, defaultKBitSecRate);
            } finally {
                try {
                    in.close();
                } catch (Throwable t) {
                }
            }
        }
    }
    protected URLConnection openConnection(RadioClone radio) throws IOException {

        // Runs at most twice: a failed http: URL is rewritten to icy: and retried, and a second
        // failure then reaches the throw below.
        while (true) {
            URLConnection conn = new URL(radio.getUrl()).openConnection();
            prepareConnection(radio, conn);
            conn.connect();

            try {

                if (conn instanceof HttpURLConnection) {
                    HttpURLConnection httpConn = (HttpURLConnection) conn;

                    try {
                        // A code of -1 means there is no valid HTTP status; with checking off it
                        // is accepted, otherwise it falls through to the ICY retry.
                        if (-1 == httpConn.getResponseCode()) {
                            if (responseCodeCheckEnabled) {
                                Log.w("AACPlayer", "No response code for url " + radio.getUrl());
                            } else {
                                Log.w("AACPlayer", "No response code, but ignoring - for url " + radio.getUrl());
                                return conn;
                            }
                        } else return conn;
                    } catch (Exception e) {
                        Log.w("AACPlayer", "Invalid response code for url " + radio.getUrl() + " - " + e);
                    }
                } else {
                    if (conn.getHeaderFields() != null) {
                        return conn;
                    } else Log.w("AACPlayer", "No header fields in response for url " + radio.getUrl());
                }

                // Only http: URLs are retried; this throw also passes through the catch below,
                // which disconnects first.
                if (!radio.getUrl().startsWith("http:")) {
                    throw new IOException("Invalid response - no response code / headers detected");
                }

                // Retry the same stream over the ICY protocol
                radio.setUrl("icy" + radio.getUrl().substring(4));
                Log.i("AACPlayer", "Trying to re-connect as ICY url " + radio.getUrl());
            } catch (Throwable t) {
                if (conn instanceof HttpURLConnection) try {
                    ((HttpURLConnection) conn).disconnect();
                } catch (Throwable t1) { }
                throw t;
            }
            // Releases the failed connection before the next pass opens a new one.
            if (conn instanceof HttpURLConnection) try {
                ((HttpURLConnection) conn).disconnect();
            } catch (Throwable t) { }
        }
    }
    protected void prepareConnection(RadioClone radio, URLConnection conn) {
        // Credentials are sent only when the user name and password are both non-null and
        // non-empty.
        if (radio.getUser_name() != null && radio.getPassword() != null  && !radio.getUser_name().equals("")  && !radio.getPassword().equals("")) {
            String authentication = radio.getUser_name() + ":" + radio.getPassword();
            authentication = "Basic " + new String(new Base64().encode(authentication.getBytes()));
            conn.setRequestProperty("Authorization", authentication);
        }
        // Asks the server to interleave stream metadata.
        if (metadataEnabled) conn.setRequestProperty("Icy-MetaData", "1");
    }


    /**
     * Spawns a new thread and calls play() on it.
     *
     * @param radio radio whose url is either http or a local file
     */
    public void playAsync(final RadioClone radio) {
        playAsync(radio, -1);
    }


    /**
     * @param radio radio to play
     * @param defaultKBitSecRate bitrate to use if Icy metadata not present
     */
    public void playAsync(final RadioClone radio, final int defaultKBitSecRate) {
        // Each call starts its own thread and keeps no handle, so nothing here can join or stop
        // it; errors are logged and passed to playerCallback if one is set.
        new Thread(new Runnable() {
            public void run() {
                try {
                    play(radio, defaultKBitSecRate);
                } catch (Exception e) {
                    Log.e("AACPlayer", "playAsync():", e);
                    if (playerCallback != null) playerCallback.playerException(e);
                }
            }
        }).start();
    }

}
