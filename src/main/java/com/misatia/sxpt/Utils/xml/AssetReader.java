package com.misatia.sxpt.Utils.xml;

import com.misatia.sxpt.Application.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens the update description. A name that starts with "http" is read from that address (call it
 * off the main thread); any other name is a file in the app's assets. Returns null when it cannot
 * be opened.
 */
public class AssetReader {

    public static InputStream open(String name) {
        try {
            if (name.startsWith("http")) {
                return new URL(name).openStream();
            }
            return MyApplication.getInstance().getAssets().open(name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static InputStream getInputStream(String name) {
        return open(name);
    }
}
