/*
 * Shows a fruit picture with no quiz: one button switches the picture and another plays the sound
 * clip. A thread started in onCreate opens Main16Activity ten seconds after creation, and
 * onDestroy interrupts that thread and releases the player.
 */
package cracking.fruits.gpf;

import android.content.Intent;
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
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main15);
        final ImageView imageView = findViewById(R.id.ivImage);
        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.orangesound);
        // Kept so onDestroy can release it; the null check there covers MediaPlayer.create
        // returning null.
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quacam);
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
            }

        });
        thread = new Thread(){
            @Override
            public void run() {
                try{
                    // Counted from onCreate; if onDestroy interrupts the sleep, the caught
                    // exception stops the thread and Main16Activity is not opened.
                    sleep(10000);
                    Intent i = new Intent(getApplicationContext(), Main16Activity.class);
                    startActivity(i);
                } catch (Exception ex){
                }
            }
        };thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
