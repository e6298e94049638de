/*
 * Lists 18 channel buttons that all lead to the same next screen, list2, after one interstitial
 * ad. onCreate initialises the AppLovin SDK, starts loading an interstitial into loadedAd, and
 * attaches a listener to the France node that copies server and tv1 into fields. Every button
 * reads and updates the shared count field. The first press on any of them calls showAndRender and
 * raises count from 1 to 2, and each later press starts list2 with streamUrl under "2m". The
 * listener is detached in onDestroy.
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

public class france extends AppCompatActivity {
    private final String TAG = france.class.getSimpleName();
    /**
     * Shared ad gate for all 18 buttons. It is only incremented while it equals 1, so it goes from
     * 1 to 2 on the first press and then stays at 2; a new instance of this screen starts at 1
     * again.
     */
    int count=1;
    /**
     * Null until adReceived runs; the first-press branch passes whatever is held at that moment.
     */
    private AppLovinAd loadedAd;
    /**
     * Filled by the database listener; the click handlers read only streamUrl.
     */
    String server,streamUrl;

    private String unityGameID="YOUR_UNITY_GAME_ID";
    private String banner_id="banner_france";
    private String interstitial_id="interstecial_france";

    DatabaseReference reff;
    ValueEventListener listener;
    private InterstitialAd interstitialAd;

    private AdView adView;
    int btn=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_france);

        // The SDK is initialised here before getInstance and the ad service are used below.
        AppLovinSdk.initializeSdk(this);
        final AppLovinSdk sdk = AppLovinSdk.getInstance( this );
        // Preload ad
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

                // Arrives asynchronously, so a press before it comes reaches showAndRender with
                // loadedAd still null.
                loadedAd = ad;
            }

            // Failure is ignored, so loadedAd stays null and the first press still uses up the
            // gate by raising count.
            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
        // Local and final so the anonymous click handlers can capture it. It hides the
        // interstitialAd field, which has a different type and is not the one shown.
        final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );


        // Re-read on every change of the France node until onDestroy. server and streamUrl stay null
        // until the first snapshot arrives.
        reff= FirebaseDatabase.getInstance().getReference().child("France");
        // The returned listener is kept so onDestroy can detach the same instance.
        listener=reff.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Both fields are overwritten on every change, so a press always sends the latest
                // tv1 value that has arrived.
                server= snapshot.child("server").getValue().toString();
                // streamUrl comes only from the "tv1" child, and every button sends this same value
                // to list2.
                streamUrl=snapshot.child("tv1").getValue().toString();
            }

            // Errors are ignored; server and streamUrl keep the last values received, or null if
            // none came.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // Each id has to exist in activity_france, because listeners are set on the lookup results
        // without a check.
        ImageButton tv1=findViewById(R.id.tv1);
        ImageButton tv2=findViewById(R.id.tv2);
        ImageButton tv3=findViewById(R.id.tv3);
        ImageButton tv4=findViewById(R.id.tv4);
        ImageButton tv5=findViewById(R.id.tv5);
        ImageButton tv6=findViewById(R.id.tv6);
        ImageButton tv7=findViewById(R.id.tv7);
        ImageButton tv8=findViewById(R.id.tv8);
        ImageButton tv9=findViewById(R.id.tv9);
        ImageButton tv10=findViewById(R.id.tv10);
        ImageButton tv11=findViewById(R.id.tv11);
        ImageButton tv12=findViewById(R.id.tv12);
        ImageButton tv13=findViewById(R.id.tv13);
        ImageButton tv14=findViewById(R.id.tv14);
        ImageButton tv15=findViewById(R.id.tv15);
        ImageButton tv16=findViewById(R.id.tv16);
        ImageButton tv17=findViewById(R.id.tv17);
        ImageButton tv18=findViewById(R.id.tv18);

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a first press on tv1 shows the ad and stays here; a second press on tv1
                // opens list2.
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    // Incremented rather than set, but since this branch runs only at 1, the
                    // result is always 2.
                    count++;
                }
                else {
                    // france is not finished, so coming back to it lands here with count still 2
                    // and no further ad.
                    Intent i = new Intent(france.this, list2.class);

                    // If no snapshot has arrived yet, streamUrl is null and list2 gets a null "2m"
                    // extra.
                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }


            }
        });
        // Same as tv1, including the "2m" extra with streamUrl. The handlers share no code, so a
        // change to the ad gate has to be repeated in all 18.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }


            }
        });
        // As with tv2, the button identity is not sent anywhere; list2 cannot tell tv3 from tv1.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }

            }
        });
        // Pressing tv4 after the ad was shown from any other button goes straight to list2, since
        // count is shared.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }


            }
        });

        // Each press of tv5 while count is 2 starts another list2 instance on top of this screen.
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }

            }
        });
        // streamUrl is read at press time, not when the handler is set, so tv6 picks up the newest
        // value from the listener.
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);


                }
            }
        });

        tv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        // Example: if tv8 is pressed first it shows the ad, and a later press on tv12 then opens
        // list2 without another ad.
        tv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        tv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        // The interstitial dialog object is shared by all 18 handlers; only the first press on
        // this instance ever calls showAndRender on it.
        tv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        tv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        // The intent names list2 by class, so the target is fixed and does not depend on intent
        // resolution.
        tv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        // The ad branch and the list2 branch exclude each other; one press never does both.
        tv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        // In the first-press branch no extra is built and nothing is started; the press only
        // triggers the ad.
        tv14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        tv15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        tv16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;

                }
                else {
                    // Like every other handler, this one carries the same streamUrl, so tv16 leads
                    // to the same stream as tv1.
                    Intent i = new Intent(france.this, list2.class);
                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        tv17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });
        // Last of the 18 handlers; count is already 2 here if any earlier button showed the ad.
        tv18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    interstitialAd.showAndRender( loadedAd );
                    count++;
                }
                else {
                    Intent i = new Intent(france.this, list2.class);

                    i.putExtra("2m", streamUrl);
                    startActivity(i);

                }
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching with the saved listener stops snapshots from writing server and streamUrl
        // after this screen is destroyed.
        reff.removeEventListener(listener);
    }

}
