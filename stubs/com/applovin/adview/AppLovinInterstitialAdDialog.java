// Stand-in for AppLovin's interstitial dialog, an ad service not rebuilt here: an ad shows as a plain
// dialog with the word "Ad" over the current screen, closed with Back; a null ad shows nothing.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    private final Context context;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad == null) {
            return;
        }
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextSize(48);
        word.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(word);
        dialog.show();
    }
}
