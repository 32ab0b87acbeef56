/*
 * Reads a text asset into one String, decoding it as UTF-8.
 */
package com.velroria.yuhuansmk.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON file from the app's assets (city.json: provinces, cities and districts).
 */
public class GetJsonDataUtil {

    /** The whole text of the asset file, or what was read before an error. */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line breaks, so the lines are joined directly; JSON does not
                // need breaks between its tokens.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // If the asset cannot be opened, the result is empty; a read error keeps the lines
            // read so far.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
