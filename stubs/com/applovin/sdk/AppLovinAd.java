// Stand-in for AppLovin's ad, an ad service not rebuilt here: a placeholder with nothing in it.
package com.applovin.sdk;

public class AppLovinAd {
}
