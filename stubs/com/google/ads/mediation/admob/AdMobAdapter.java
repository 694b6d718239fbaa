// Stand-in for the ads SDK's AdMob mediation adapter (not the real SDK): only a key for request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
