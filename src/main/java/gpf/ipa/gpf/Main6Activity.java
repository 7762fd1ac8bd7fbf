/*
 * Runs one picture-and-word quiz screen. Each of two buttons shows its own picture and then tests
 * the text box against one exact word. A match raises a score that both buttons share by one,
 * other non-empty text lowers it by one, and an empty box only shows a prompt. A play button
 * starts a bundled sound and a ten-second upward-counting timer. The sound player is built in
 * onCreate, held in a field and released in onDestroy.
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

public class Main6Activity extends AppCompatActivity {
    EditText edtFruit;
    Button btnCheck;
    Button btnImageChanger;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    private MediaPlayer mediaPlayer;
    private static final String TAG = Main6Activity.class.getSimpleName();
    /**
     * Score shared by both buttons; it has no lower bound, so wrong answers can drive it below
     * zero.
     */
    private int mCounter = 0;
    /**
     * Count shown by the timer label, carried over between runs since it is never reset.
     */
    private int counter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the input is read, so every tap shows it.
                imageView.setImageResource(R.drawable.egg);
                String fruit = edtFruit.getText().toString();
                // Exact, case-sensitive comparison; a trailing space or a capital letter counts as
                // wrong.
                if (fruit.equals("egg")) {
                    Toast.makeText(Main6Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
                else if (fruit.isEmpty())
                {
                    Toast.makeText(Main6Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main6Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.eggsound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.trungga);
                String fruit = edtFruit.getText().toString();
                // Must match this literal char for char, including its apostrophe and backtick;
                // typing the letters alone is scored as wrong.
                if (fruit.equals("tru'ng ga`")) {
                    Toast.makeText(Main6Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (fruit.isEmpty()) {
                    Toast.makeText(Main6Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main6Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundplayer.start();
                // 10000 ms with 100 ms ticks gives about a hundred ticks, each adding one. One tap
                // runs the label up to about 100, and further taps start more timers that keep
                // adding to the same counter.
                new CountDownTimer(10000, 100) {
                    public void onTick(long millisUntilFinished) {
                        counter ++ ;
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
        // MediaPlayer.create yields null on failure, so release runs only on a real player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
