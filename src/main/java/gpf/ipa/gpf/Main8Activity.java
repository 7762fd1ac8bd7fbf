/*
 * Runs a one-screen fruit naming quiz. Two buttons each show their own picture and compare the
 * typed text with a fixed answer, and a play button starts a sound and a tick counter. Both check
 * listeners share mCounter and the single tvCounter, so correct answers from either button raise
 * the same score and wrong answers lower it. The MediaPlayer created in onCreate is kept in a
 * field so onDestroy can release it when the activity ends.
 */
package gpf.ipa.gpf;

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

public class Main8Activity extends AppCompatActivity {
    private static final String TAG = Main8Activity.class.getSimpleName();


    Button btnCheck;
    EditText edtFruit;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    Button btnImageChanger;

    /**
     * Score shared by both answer buttons. It rises by one per correct answer and falls by one per
     * wrong one, so it can go below zero; for example, a first wrong answer shows -1.
     */
    private int mCounter = 0;
    /**
     * Tick count shown in tvTimer. It is not reset between taps of the play button, so a second
     * run continues from where the first one stopped.
     */
    private int counter =0;
    /**
     * Holds the same player as the local soundplayer so that onDestroy can reach it after onCreate
     * returns.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main8);
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the answer is read, so it changes on every tap,
                // including taps with an empty field.
                imageView.setImageResource(R.drawable.grapes);
                String answer = edtFruit.getText().toString();
                // The comparison is exact and case-sensitive: "Grapes" or "grapes " goes to the
                // wrong-answer branch and costs a point.
                if (answer.equals("grapes")) {
                    Toast.makeText(Main8Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    // Clearing the field after scoring means that the next tap with nothing typed
                    // lands in the empty branch instead of scoring again.
                    edtFruit.setText("");
                } else if (answer.isEmpty()) {
                    // Empty input is checked only after the match fails, and it leaves the score
                    // and the field untouched. A single space is not empty and counts as wrong.
                    Toast.makeText(Main8Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(Main8Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });

        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        // MediaPlayer.create prepares the player from the raw resource and returns null if that
        // fails, which is why onDestroy checks for null before releasing.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.grapesound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button shows a second picture and checks against a different literal, but
                // it updates the same score as btnCheck.
                imageView.setImageResource(R.drawable.quanho);
                String answer = edtFruit.getText().toString();
                if (answer.equals("quả nho")) {
                    Toast.makeText(Main8Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }

                else if(answer.isEmpty()){
                    Toast.makeText(Main8Activity.this,"fill in your blank", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(Main8Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }});

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // With a 10000 ms span and a 100 ms interval, the timer fires about 100 ticks, so
                // one tap raises the display by up to about 100. Each tap starts another timer,
                // and timers running at the same time all increment the same counter.
                new CountDownTimer(10000, 100) {

                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished    The amount of time until finished.
                        counter++;
                        tvTimer.setText(String.valueOf(counter));
                    }

                    public void onFinish() {
                    }
                }.start();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the player's native resources. The null check covers a create call that
        // failed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
