/*
 * Runs one picture-and-word quiz screen. Two buttons each display a picture and then compare the
 * text box with one fixed word. A match adds a point to a score that both buttons share, other
 * non-empty text removes one, and an empty box only prompts. A play button starts a bundled sound
 * and a ten-second timer that counts upward in a label. The player made in onCreate stays in a
 * field until onDestroy releases it.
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

public class Main7Activity extends AppCompatActivity {
    EditText edtFruit;
    Button btnCheck;
    Button btnImageChanger;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    private MediaPlayer mediaPlayer;
    private static final String TAG = Main7Activity.class.getSimpleName();
    /**
     * Shared score with no floor; starting from 0, one wrong answer shows -1.
     */
    private int mCounter = 0;
    /**
     * Timer label value; it is never reset, so each run continues upward from the last.
     */
    private int counter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);

        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture changes first, so it appears whatever the answer.
                imageView.setImageResource(R.drawable.fig);
                String fruit = edtFruit.getText().toString();
                // Case-sensitive exact match; "Fig", or "fig" with a trailing space, is scored as
                // wrong.
                if (fruit.equals("fig")) {
                    Toast.makeText(Main7Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
                else if (fruit.isEmpty())
                {
                    Toast.makeText(Main7Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main7Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.figsound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quasung);
                String fruit = edtFruit.getText().toString();
                // Compared char by char, so the accented letters must be in the same Unicode form
                // as this literal to score.
                if (fruit.equals("quả sung")) {
                    Toast.makeText(Main7Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (fruit.isEmpty()) {
                    Toast.makeText(Main7Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main7Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundplayer.start();
                // 10000 ms with 100 ms ticks gives about a hundred ticks, each adding one. A first
                // tap takes the label to roughly 100, and each later tap starts another timer that
                // adds to the same counter.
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
        // MediaPlayer.create can return null, so release is guarded.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
