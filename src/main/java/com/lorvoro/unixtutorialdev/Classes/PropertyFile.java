package com.lorvoro.unixtutorialdev.Classes;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a .properties file bundled in the app's assets.
 */
public class PropertyFile {

    private Context context;

    public PropertyFile(Context context) {
        this.context = context;
    }

    /**
     * Returns the entries of the asset file, or no entries when the file cannot be read.
     */
    public Properties getProperties(String name) {
        Properties properties = new Properties();
        try (InputStream inputStream = context.getAssets().open(name)) {
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
