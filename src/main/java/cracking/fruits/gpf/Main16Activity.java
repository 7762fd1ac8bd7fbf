/*
 * Runs one timed screen of a naming quiz, then hands over to Main17Activity. onCreate wires two
 * answer buttons; each shows a picture, compares the typed text with a fixed string, and moves a
 * shared score up or down by one in tvCounter. A play button starts a sound clip and a tick count
 * shown in tvTimer. A background thread started at the end of onCreate opens the next screen after
 * ten seconds. onDestroy stops that thread and releases the sound player, using the fields
 * onCreate filled.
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

public class Main16Activity extends AppCompatActivity {
    private static final String TAG = Main16Activity.class.getSimpleName();
    /**
     * Score shown in tvCounter. It starts at 30, gains one per correct answer and loses one per
     * wrong non-empty answer, with no bound: 30 wrong answers in a row give 0, and a 31st gives
     * -1.
     */
    private int mCounter16 = 30;
    /**
     * Tick count shared by every timer the play button starts; it is never reset, so a second
     * press continues from the last value.
     */
    private int counter = 0;
    Button btnCheck;
    EditText edtFruit;
    TextView tvCounter;
    ImageButton startButton;
    Button btnImageChanger;
    TextView tvTimer;
    /**
     * Held as a field so that onDestroy can release the player created in onCreate.
     */
    private MediaPlayer mediaPlayer;
    private Thread timerThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main16);
        // The views are kept in final locals because the anonymous listeners below capture them.
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView=findViewById(R.id.ivImage);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the answer is checked, so it changes on every press,
                // including empty or wrong answers.
                imageView.setImageResource(R.drawable.pear);
                String input = edtFruit.getText().toString();
                // The match is exact and case-sensitive with no trimming, so "Pear" or "pear "
                // counts as wrong; an empty field fails this test and reaches the isEmpty branch.
                if(input.equals("pear")){
                    Toast.makeText(Main16Activity.this,R.string.alert_correct, Toast.LENGTH_LONG).show();
                    // Example: from 30, a correct answer gives 31, and a wrong one then brings it
                    // back to 30.
                    mCounter16 += 1;
                    tvCounter.setText(Integer.toString(mCounter16));
                    // The field is cleared after every scored answer; an empty answer only shows a
                    // toast and leaves the score and the field as they are.
                    edtFruit.setText("");
                }
                else if (input.isEmpty()) {
                    Toast.makeText(Main16Activity.this,"fill in the blank", Toast.LENGTH_LONG).show();
                } else{
                    Toast.makeText(Main16Activity.this,R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter16 -= 1;
                    tvCounter.setText(Integer.toString(mCounter16));
                    edtFruit.setText("");
                }

            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        // MediaPlayer.create returns null if the clip cannot be prepared, which the null check in
        // onDestroy allows for.
        final MediaPlayer soundplayer= MediaPlayer.create(getBaseContext(),R.raw.pearsound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scoring as the first button, with another picture and the escaped target
                // string; both buttons change the one shared score.
                imageView.setImageResource(R.drawable.quale);
                String input = edtFruit.getText().toString();
                // No normalization is applied, so only the exact same sequence of code points
                // scores.
                if(input.equals("qu\u1ea3 l\u00ea")){
                    Toast.makeText(Main16Activity.this,R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter16 += 1;
                    tvCounter.setText(Integer.toString(mCounter16));
                    edtFruit.setText("");
                }
                else if (input.isEmpty()) {
                    Toast.makeText(Main16Activity.this,"fill in your blank", Toast.LENGTH_LONG).show();
                } else{
                    Toast.makeText(Main16Activity.this,R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter16 -= 1;
                    tvCounter.setText(Integer.toString(mCounter16));
                    edtFruit.setText("");
                }

            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundplayer.start();
                // Each press starts a new timer, and all running timers increment the same
                // counter, so two overlapping presses make the count rise about twice as fast.
                new CountDownTimer(10000, 100) { //10000 milli seconds is total time, 100 milli seconds is time interval
                    public void onTick(long millisUntilFinished) {
                        // One timer ticks every 100 ms for 10 seconds and so adds roughly 100 to
                        // the count.
                        counter++;
                        tvTimer.setText(String.valueOf(counter));
                    }
                    // Nothing happens at the end, so tvTimer keeps the last count.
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
                    // If onDestroy interrupts the sleep, the InterruptedException goes to the
                    // empty handler below and the next screen is never opened.
                    sleep(10000);
                    // No extras are put on the Intent, so this screen's score is not carried to
                    // the next one.
                    Intent i = new Intent(getApplicationContext(), Main17Activity.class);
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
        // Once the ten seconds have passed, the thread has finished and the interrupt does
        // nothing; before that, it cancels the move to Main17Activity.
        timerThread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
