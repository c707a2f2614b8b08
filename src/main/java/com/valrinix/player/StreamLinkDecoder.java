/*
 * Resolves a playlist-style stream address into a direct link off the main thread. doInBackground
 * reads the address line by line and returns the text from the first "http" onward, or an empty
 * string when no line qualifies or the read fails.
 */
package com.valrinix.player;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

public class StreamLinkDecoder extends AsyncTask<Void, Void, String> {

    String streamUrl;
    StringBuilder response;

    public StreamLinkDecoder(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    protected String doInBackground(Void... voids) {
        BufferedReader br = null;
        try {
            URLConnection conn = new URL(streamUrl).openConnection();
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String inputLine;
            response = new StringBuilder();
            // only the first line holding a link is used
            while ((inputLine = br.readLine()) != null) {
                if(inputLine.contains("http")){
                    // A line such as File1= followed by an address keeps only the part starting at
                    // "http", dropping the key in front.
                    String decodedUrl = inputLine.substring(inputLine.indexOf("http"));
                    response.append(decodedUrl);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(br);
        }
        // response stays null only when the connection or stream fails to open, because it is
        // created after both succeed.
        if(response == null){
            return "";
        }
        return response.toString();
    }
}
