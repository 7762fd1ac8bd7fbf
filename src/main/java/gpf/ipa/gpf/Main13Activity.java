/*
 * Shows an image and a sound button: btnImageChanger sets ivImage to one fixed drawable, and the
 * play button starts a clip prepared in onCreate. The player is kept in mediaPlayer and released
 * in onDestroy.
 */
package gpf.ipa.gpf;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Main13Activity extends AppCompatActivity {

    private static final String TAG = Main4Activity.class.getSimpleName();

    ImageButton startButton;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main15);

        final ImageView imageView = findViewById(R.id.ivImage);

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);

        // MediaPlayer.create prepares the clip at once, and the same instance is reused for every
        // press of the play button.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.mangosound);
        mediaPlayer = soundplayer;


        btnImageChanger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sets the same drawable on every press; this screen has no answer check or score.
                imageView.setImageResource(R.drawable.quaxoai);
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // start continues a clip that is still playing and replays one that has finished.
                soundplayer.start();

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a failed create, which returns null; otherwise the native player
        // is freed here.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
