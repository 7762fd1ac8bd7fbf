/*
 * Runs a two-picture naming quiz with one score and a tick timer. The first button accepts only an
 * exact typed match, while the second puts the input into composed Unicode form before comparing,
 * so accented letters typed as base letter plus mark still count. Both listeners share mCounter,
 * adding one for a match and subtracting one for any other non-blank answer, and they clear the
 * input after grading. A play button starts a sound and a ten-second counter; onDestroy frees the
 * stored player.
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

import java.text.Normalizer;

public class Main19Activity extends AppCompatActivity {

    private static final String TAG = Main19Activity.class.getSimpleName();

    /**
     * Kept as a field only so onDestroy can release the player.
     */
    private MediaPlayer mediaPlayer;
    Button btnCheck;
    EditText edtFruit;
    TextView tvCounter, tvTimer;
    Button btnImageChanger;
    /**
     * Moves by one per graded answer in either direction and may go below zero.
     */
    private int mCounter = 0; //đếm score
    private int counter = 0; //đếm time
    ImageButton startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main19);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The image changes on every press, before the answer is judged.
                imageView.setImageResource(R.drawable.sapodilla);

                String a = edtFruit.getText().toString();
                // Exact, case-sensitive match; "Sapodilla" counts as a miss.
                if (a.equals("sapodilla")) {
                    Toast.makeText(Main19Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter ++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    // Blank input is caught only after the equality test fails; the score is
                    // untouched.
                    Toast.makeText(Main19Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main19Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter --;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer =findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer =  MediaPlayer.create(getBaseContext(),R.raw.sapodillasound);
        mediaPlayer = soundplayer;

        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageView.setImageResource(R.drawable.hongxiem);

                String a = edtFruit.getText().toString();
                // Normalized to precomposed letters first, so either typed form of an accented
                // letter matches.
                if (Normalizer.normalize(a, Normalizer.Form.NFC).equals("h\u1ed3ng xi\u00eam")) {
                    Toast.makeText(Main19Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter ++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    // Checked on the raw input, which is empty exactly when its normalized form
                    // is.
                    Toast.makeText(Main19Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main19Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter --;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundplayer.start();

                // About 100 ticks at 100 ms apiece; counter is never cleared, so each new press
                // continues from the previous total.
                CountDownTimer count = new CountDownTimer(10000, 100) {
                    public void onTick(long millisUntilFinished) {
                        counter++;
                        tvTimer.setText(String.valueOf(counter));
                    }
                    // No action at the end; the shown count just stops rising.
                    public void onFinish() {

                    }
                };
                count.start();


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips release when MediaPlayer.create returned null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
