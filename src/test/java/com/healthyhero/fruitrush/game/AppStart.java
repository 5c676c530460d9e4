package com.healthyhero.fruitrush.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric: MainActivity, Cordova and the plug-ins config.xml names. The
 * page then calls FzPlugins through Cordova's bridge, and this prints each answer, the window
 * events and the revenue reports. Run it with: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Page page = new Page();
        for (String action : new String[] {"getLocalData", "rewardAdShow", "loadRewardAd", "rewardAdShow", "rewardAdShow", "rewardAdShow",
                "loadInterAd", "insertAdShow", "vibrate"}) {
            String answers = page.exec(action);
            System.out.println("page -> " + action + ": answers " + (answers == null ? "none" : answers) + ", events " + page.events());
        }
        System.out.println("Singular heard: " + Page.revenueReports());
    }
}
