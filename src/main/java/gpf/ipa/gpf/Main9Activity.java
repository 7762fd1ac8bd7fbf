/*
 * Runs the same kind of fruit quiz for another fruit: two buttons set different pictures and each
 * compares the typed text with its own literal answer. Both adjust one shared score shown in
 * tvCounter. A play button starts a sound and a tick counter. The player made in onCreate is
 * stored in a field so that onDestroy can release it.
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

public class Main9Activity extends AppCompatActivity {
    private static final String TAG = Main9Activity.class.getSimpleName();

    Button btnCheck;
    EditText edtFruit;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    Button btnImageChanger;
    /**
     * Running score for both answer buttons. Each correct answer adds one and each wrong answer
     * subtracts one, so two wrong answers from the start show -2.
     */
    private int mCounter = 0;
    /**
     * Cumulative tick count for the timer display. Nothing resets it, so repeated play taps keep
     * adding to it.
     */
    private int counter =0;
    /**
     * Field copy of soundplayer, kept so the player outlives onCreate and can be released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);


        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture changes before the answer is judged, so even an empty submission
                // switches it.
                imageView.setImageResource(R.drawable.honeydew);
                String answer = edtFruit.getText().toString();
                // equals requires an exact, case-sensitive match, so "Honeydew" or text with
                // surrounding spaces is scored as wrong.
                if (answer.equals("honeydew")) {
                    Toast.makeText(Main9Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (answer.isEmpty()) {
                    // Reached only when the text did not match and is empty. The score and the
                    // field stay as they were, while whitespace-only text falls through to the
                    // wrong branch.
                    Toast.makeText(Main9Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(Main9Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });

        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        // create returns a prepared player, or null on failure, which the check in onDestroy
        // accounts for.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.honeydewsound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.duaboruotxanh);
                String answer = edtFruit.getText().toString();
                // The expected text here is a fixed multi-word literal. Any difference in accents,
                // spacing or case fails the match and lowers the shared score.
                if (answer.equals("quả dua bo ruot xanh")) {
                    Toast.makeText(Main9Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }

                else if(answer.isEmpty()){
                    Toast.makeText(Main9Activity.this,"fill in your blank", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(Main9Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    // Clearing the field after a wrong answer means that an immediate second tap
                    // hits the empty branch instead of costing another point.
                    edtFruit.setText("");

                }
            }});

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // Ticks every 100 ms over 10000 ms, giving about 100 increments per tap.
                // Overlapping taps run separate timers that all advance the same counter.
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
        // Releases the player only if create succeeded, which frees its resources when the
        // activity is torn down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
