/*
 * Shows an email form whose two submit buttons stay locked until a third button has opened, in a
 * browser, an address read from the France node of the Firebase Realtime Database. A value
 * listener keeps server1 current. rate sets c to 1 before launching the address, and from then on
 * login and skip open france and finish this screen. login also writes a Member holding the
 * trimmed email under a new key of the email node, but only when the text has at least 8
 * characters. The listener is removed in onDestroy.
 */
package com.garvovel.tvFranceDerect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinAd;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity3 extends AppCompatActivity {
    /**
     * Address opened by rate, copied from France/server2 on each snapshot.
     */
    String server1;
    /**
     * Gate for login and skip: 0 until rate has launched the browser, then 1 for the rest of this
     * instance; a recreated activity starts again at 0.
     */
    int c=0;

    private final String TAG = MainActivity3.class.getSimpleName();

    int count2=1;
    EditText email;
    DatabaseReference reff,reff2;
    ValueEventListener listener;
    Member member;
    Button login,skip,rate;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private AppLovinAd loadedAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so these calls come ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // The listener stays attached until onDestroy, so server1 is refreshed on every change of the
        // France node. Until the first snapshot arrives, server1 is null.
        reff2= FirebaseDatabase.getInstance().getReference().child("France");
        listener=reff2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                server1= snapshot.child("server2").getValue().toString();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // firebase

        reff= FirebaseDatabase.getInstance().getReference().child("email");
        // One Member is reused; each valid login overwrites its email before pushing it.
        member=new Member();
        email=findViewById(R.id.email);
        login=findViewById(R.id.saveData);
        skip=findViewById(R.id.skip);
        rate=findViewById(R.id.rate);



        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(c==1){
                    String ps=email.getText().toString().trim();
                    if(ps.length()<8){
                        Toast.makeText(MainActivity3.this,"email Invalid",Toast.LENGTH_SHORT).show();
                        Intent intent= new Intent(MainActivity3.this,france.class);
                        startActivity(intent);
                        finish();

                    }
                    else{
                        member.setEmail(ps);
                        // push() makes a new unique child key under email, so each submission adds
                        // an entry instead of replacing one.
                        reff.push().setValue(member);
                        Toast.makeText(MainActivity3.this,"email valid",Toast.LENGTH_SHORT).show();
                        Intent intent= new Intent(MainActivity3.this,france.class);
                        startActivity(intent);
                        finish();
                    }
                }
                else{
                    // Before rate has been pressed, the button only shows a toast and stays on
                    // this screen.
                    Toast.makeText(MainActivity3.this,"More App",Toast.LENGTH_SHORT).show();
                }
            }
        });


        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as login, but nothing is written to the database.
                if (c==1) {
                    Toast.makeText(MainActivity3.this, "email skipted", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(MainActivity3.this, france.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Toast.makeText(MainActivity3.this, "More App", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // c is set before the browser is launched, so login and skip are unlocked when the
                // user returns. Before the first snapshot there is no address to open yet.
                if(server1==null){
                    Toast.makeText(MainActivity3.this,"you need internet connexion",Toast.LENGTH_SHORT).show();
                    return;
                }
                c=1;
                Intent i= new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                // The BROWSABLE category limits the match to activities that accept being opened
                // from a link for this URI.
                i.setData(Uri.parse(server1));
                startActivity(i);

                Toast.makeText(MainActivity3.this,"you need internet connexion",Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops later snapshots from updating server1 after the screen is gone.
        reff2.removeEventListener(listener);
    }
}
