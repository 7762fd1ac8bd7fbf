/*
 * Runs a timed quiz screen for one fruit with its own layout but the same pictures, clip and
 * answers as Main12Activity. The typed name is checked by either of two buttons, each of which
 * first swaps the picture and then scores the text against its own expected answer. The score
 * starts at 30. A play button plays the clip and counts ticks for ten seconds. A thread started in
 * onCreate opens Main14Activity ten seconds after creation, and onDestroy stops that thread and
 * releases the player.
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

public class Main13Activity extends AppCompatActivity {
    private static final String TAG = Main13Activity.class.getSimpleName();
    Button btnImageChanger;
    Button btnCheck;
    EditText edtFruit;
    ImageButton startButton;
    TextView tvTimer;
    TextView tvCounter;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    /**
     * Score both buttons change: plus one per right answer, minus one per wrong one, from 30 and
     * without a lower limit.
     */
    private int mCounter13 = 30;
    /**
     * Tick total for all play-button timers, never reset between presses.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main13);
        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.mango);
                String a = edtFruit.getText().toString();
                // Must match exactly, case and spaces included; any other non-empty text, even
                // with only spaces, is scored as wrong.
                if (a.equals("mango")) {
                    Toast.makeText(Main13Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter13++;
                    tvCounter.setText(Integer.toString(mCounter13));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main13Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main13Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter13--;
                    tvCounter.setText(Integer.toString(mCounter13));
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.mangosound);
        // Kept for onDestroy to release; MediaPlayer.create returns null when the clip fails to
        // prepare, which is why that check exists.
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quaxoai);
                String a = edtFruit.getText().toString();
                // Same scoring as the other button against the escaped answer string, compared
                // exactly, without normalizing the input.
                if (a.equals("qu\u1ea3 xo\u00e0i")) {
                    Toast.makeText(Main13Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter13++;
                    tvCounter.setText(Integer.toString(mCounter13));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main13Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main13Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter13--;
                    tvCounter.setText(Integer.toString(mCounter13));
                    edtFruit.setText("");
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // One press adds roughly 100 ticks, one about every 100 ms over 10 s; a second
                // press starts a parallel timer, so both add to the same counter.
                new CountDownTimer(10000,100) {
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
                try{
                    // Starts counting at onCreate; when onDestroy interrupts the sleep, the caught
                    // exception ends the thread before Main14Activity is launched.
                    sleep(10000);
                    Intent i = new Intent(getApplicationContext(), Main14Activity.class);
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
