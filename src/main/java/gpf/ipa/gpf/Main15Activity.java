/*
 * Shows a picture and plays a sound, with no quiz or score. One button swaps the image in ivImage,
 * and a play button starts a MediaPlayer built once in onCreate from a raw resource. The player is
 * also stored in a field so that onDestroy can release it.
 */
package gpf.ipa.gpf;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Main15Activity extends AppCompatActivity {

        private static final String TAG = Main4Activity.class.getSimpleName();
        ImageButton startButton;
        private MediaPlayer mediaPlayer;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main15);
            final ImageView imageView = findViewById(R.id.ivImage);
            ImageButton startButton = findViewById(R.id.PlayimageButton);
            final Button btnImageChanger = findViewById(R.id.btnImageChanger);
            final MediaPlayer soundplayer =  MediaPlayer.create(getBaseContext(),R.raw.orangesound );
            // The listener uses the local copy; this field exists only for the release in
            // onDestroy.
            mediaPlayer = soundplayer;
            btnImageChanger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    imageView.setImageResource(R.drawable.quacam);

                }
            });
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each press calls start on the one shared player; nothing here seeks or
                    // resets it.
                    soundplayer.start();
                }});


        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Guards against MediaPlayer.create having returned null.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }
