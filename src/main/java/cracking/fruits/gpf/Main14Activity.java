/*
 * Runs a timed quiz screen for one fruit: the user types its name and taps either of two buttons,
 * each of which swaps the picture and scores the text against its own expected answer. The score
 * starts at 30, and a right or wrong answer also clears the field. A play button plays the clip
 * and shows a rising tick count for ten seconds. A thread started in onCreate opens Main15Activity
 * ten seconds after creation, and onDestroy interrupts it and releases the player.
 */
package cracking.fruits.gpf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Main14Activity extends AppCompatActivity {
    private static final String TAG = Main14Activity.class.getSimpleName();
    Button btnImageChanger;
    Button btnCheck;
    EditText edtFruit;
    ImageButton startButton;
    TextView tvTimer;
    TextView tvCounter;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    /**
     * Score for both buttons; it rises by one per right answer and falls by one per wrong one, so
     * three misses from 30 leave 27.
     */
    private int mCounter14 = 30;
    /**
     * Shared tick total for the play-button timers; it only ever increases.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main14);
        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.orange);
                String a = edtFruit.getText().toString();
                // Case-sensitive exact match with no trimming, so "Orange" counts as a wrong
                // answer.
                if (a.equals("orange")) {
                    Toast.makeText(Main14Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter14++;
                    tvCounter.setText(Integer.toString(mCounter14));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main14Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main14Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter14--;
                    tvCounter.setText(Integer.toString(mCounter14));
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.orangesound);
        // Field copy lets onDestroy release the player; the null check there covers
        // MediaPlayer.create returning null.
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quacam);
                String a = edtFruit.getText().toString();
                // Same three-way scoring as the other button, with an exact comparison against the
                // escaped answer string.
                if (a.equals("qu\u1ea3 cam")) {
                    Toast.makeText(Main14Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter14++;
                    tvCounter.setText(Integer.toString(mCounter14));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main14Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main14Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter14--;
                    tvCounter.setText(Integer.toString(mCounter14));
                    edtFruit.setText("");
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // About 100 ticks per press, one roughly every 100 ms over 10 s; overlapping
                // presses each run a timer on the same counter.
                new CountDownTimer(10000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        counter++;
                        tvTimer.setText(String.valueOf(counter));
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            }
        });

        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Timed from onCreate rather than the play button; an interrupt from onDestroy
                    // is absorbed by the empty catch and Main15Activity is never opened.
                    sleep(10000);
                    Intent i = new Intent(getApplicationContext(), Main15Activity.class);
                    startActivity(i);
                } catch (Exception ex) {
                }
            }
        };
        thread.start();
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
