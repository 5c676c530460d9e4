package com.healthyhero.fruitrush.game;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

/**
 * The app's only activity: Cordova reads res/xml/config.xml, creates the plug-ins it lists and
 * loads the page.
 */
public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
