/*
 * Sits between france and MainActivity4 and relays the stream address it was started with.
 * onCreate preloads an AppLovin interstitial, attaches a listener on the France node that copies
 * server and server2, and reads the "2m" extra into streamUrl. Its one button alternates on
 * count2. A press at 1 shows the ad and sets count2 to 0, and a press at 0 starts MainActivity4
 * with streamUrl as "url" and finishes this screen. The listener is removed in onDestroy.
 */
package com.garvovel.tvFranceDerect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class list2 extends AppCompatActivity {
    int i=0;
    private final String TAG = list2.class.getSimpleName();
   private AppLovinAd loadedAd;

    private String unityGameID="YOUR_UNITY_GAME_ID";
    private String banner_id="banner_france";
    private String interstitial_id="interstecial_france";

    private InterstitialAd interstitialAd;

    private AdView adView;
    private String streamUrl;
    String server,server2;
    DatabaseReference reff;
    ValueEventListener listener;
    /**
     * Toggle for the server1 button: 1 means the next press shows the ad, 0 means it navigates.
     */
    int count2=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list2);

        // Initialised here, as in france, before the ad service loads an interstitial into
        // loadedAd.
        AppLovinSdk.initializeSdk(this);
        final AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        // Preload ad
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

                // Null until this callback runs; failures are ignored and leave it null.
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
        // Local and final so the click handler can capture it; it hides the interstitialAd field,
        // which has another type.
        final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );

        // server and server2 are refreshed on every change of the France node, until onDestroy, and
        // are null until the first snapshot arrives.
        reff= FirebaseDatabase.getInstance().getReference().child("France");
        listener=reff.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The click handler uses neither server nor server2; only streamUrl from the
                // intent is forwarded.
                server= snapshot.child("server").getValue().toString();
                server2= snapshot.child("server2").getValue().toString();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
         // streamUrl is the value france put under "2m". It is passed on unchanged as "url".
         streamUrl=getIntent().getExtras().getString("2m");

        ImageButton s1=findViewById(R.id.server1);
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the first press shows the ad and sets count2 to 0; the second opens
                // MainActivity4.
                if(count2==1){
                    interstitialAd.showAndRender( loadedAd );
                    count2=0;
                }
                else {
                    Intent intent=new Intent(list2.this, MainActivity4.class);
                    intent.putExtra("url", streamUrl);
                    startActivity(intent);
                    // finish removes list2, so going back from MainActivity4 does not return here.
                    finish();
                    // Resets the toggle; after finish this only matters for a press handled before
                    // the screen is gone.
                    count2=1;
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops snapshots from updating server and server2 after destruction.
        reff.removeEventListener(listener);
    }

}
