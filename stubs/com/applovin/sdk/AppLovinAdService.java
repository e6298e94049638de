// Stand-in for AppLovin's ad service, an ad service not rebuilt here: every load at once hands a
// placeholder ad to the listener, with no network.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd());
    }
}
