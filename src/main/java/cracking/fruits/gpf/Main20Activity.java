/*
 * Runs a quiz screen reached in the same chain, leading to Main21Activity after ten seconds.
 * onCreate gives two answer buttons a picture each and a fixed answer each. A correct answer adds
 * one to a shared score that starts at 30, and a wrong non-empty one subtracts one. A play button
 * plays a clip and starts a timer that counts ticks into tvTimer. A thread started at the end of
 * onCreate opens the next screen, and onDestroy interrupts it and releases the player held in a
 * field.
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

public class Main20Activity extends AppCompatActivity {
    private static final String TAG = Main20Activity.class.getSimpleName();
    /**
     * Score shown in tvCounter; unbounded, so enough wrong answers take it below zero.
     */
    private int mCounter20 = 30;
    /**
     * Shared tick count for every timer the play button starts; it is never reset.
     */
    private int counter = 0;
    Button btnCheck;
    EditText edtFruit;
    TextView tvCounter;
    ImageButton startButton;
    Button btnImageChanger;
    TextView tvTimer;
    /**
     * Field reference so that onDestroy can release the player created in onCreate.
     */
    private MediaPlayer mediaPlayer;
    private Thread timerThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main20);
        // Captured by the anonymous listeners below, hence the final locals.
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView=findViewById(R.id.ivImage);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture changes on every press, before the answer is checked.
                imageView.setImageResource(R.drawable.tamarind);
                String input = edtFruit.getText().toString();
                // Case-sensitive exact comparison with no trimming: "Tamarind" scores as wrong. A
                // blank field fails this test and reaches the isEmpty branch.
                if(input.equals("tamarind")){
                    Toast.makeText(Main20Activity.this,R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter20 += 1;
                    tvCounter.setText(Integer.toString(mCounter20));
                    // Cleared only after a scored answer; an empty answer just shows the toast.
                    edtFruit.setText("");
                }
                else if (input.isEmpty()) {
                    Toast.makeText(Main20Activity.this,"fill in the blank", Toast.LENGTH_LONG).show();
                } else{
                    Toast.makeText(Main20Activity.this,R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    // Example: from 30, one wrong and then one correct answer end back at 30.
                    mCounter20 -= 1;
                    tvCounter.setText(Integer.toString(mCounter20));
                    edtFruit.setText("");
                }

            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        // MediaPlayer.create returns null if the clip cannot be prepared; the null check in
        // onDestroy covers that.
        final MediaPlayer soundplayer= MediaPlayer.create(getBaseContext(),R.raw.tamarindsound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scoring as the first button, sharing the counter, with its own picture and
                // the escaped target string.
                imageView.setImageResource(R.drawable.quame);
                String input = edtFruit.getText().toString();
                // Compared without normalization, so only the identical code-point sequence counts
                // as correct.
                if(input.equals("qu\u1ea3 me")){
                    Toast.makeText(Main20Activity.this,R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter20 += 1;
                    tvCounter.setText(Integer.toString(mCounter20));
                    edtFruit.setText("");
                }
                else if (input.isEmpty()) {
                    Toast.makeText(Main20Activity.this,"fill in your blank", Toast.LENGTH_LONG).show();
                } else{
                    Toast.makeText(Main20Activity.this,R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter20 -= 1;
                    tvCounter.setText(Integer.toString(mCounter20));
                    edtFruit.setText("");
                }

            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundplayer.start();
                // Each press starts a new timer of 10000 ms with 100 ms ticks, about 100 ticks.
                // Overlapping timers all raise the same counter.
                new CountDownTimer(10000, 100) {
                    public void onTick(long millisUntilFinished) {
                        counter++;
                        tvTimer.setText(String.valueOf(counter));
                    }
                    // Empty, so tvTimer keeps its last value.
                    public void onFinish() {
                    }
                }.start();
            }
        });


        // The countdown starts in onCreate, not from the play button, so the screen changes
        // whatever the user answers. Leaving the screen interrupts it in onDestroy.
        timerThread = new Thread()
        {
            public void run() {
                try {
                    // Interrupting this sleep sends the exception to the empty handler, so
                    // Main21Activity is never started.
                    sleep(10000);
                    // No extras are added, so the score stays with this screen.
                    Intent i = new Intent(getApplicationContext(), Main21Activity.class);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        };
        timerThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending move to Main21Activity only while the ten-second sleep is still
        // running.
        timerThread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
