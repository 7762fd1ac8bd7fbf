/*
 * Runs one picture-and-word quiz screen. Each of two buttons shows its own picture and then checks
 * the text box against one fixed word. A match raises a score that both buttons share by one,
 * other non-empty text lowers it by one, and an empty box only shows a prompt. A play button
 * starts a bundled sound and a ten-second timer that counts a second number upward. The player
 * made in onCreate is kept in a field so that onDestroy can release it.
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

public class Main3Activity extends AppCompatActivity {
    EditText edtFruit;
    Button btnCheck;
    Button btnImageChanger;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    private MediaPlayer mediaPlayer;
    private static final String TAG = Main2Activity.class.getSimpleName();
    /**
     * Shared score with no lower bound; it can go negative after repeated wrong answers.
     */
    private int mCounter = 0;
    /**
     * Tick count for the timer label; it starts at 0 and is never reset between runs.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picture changes before the input is checked, so it appears on every tap.
                imageView.setImageResource(R.drawable.banana);
                String fruit = edtFruit.getText().toString();
                // Case-sensitive exact match; surrounding spaces or capitals make the answer wrong
                // and cost a point.
                if (fruit.equals("banana")) {
                    Toast.makeText(Main3Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
                else if (fruit.isEmpty())
                {
                    Toast.makeText(Main3Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main3Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }

            }
        });



        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.bananasound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quachuoi);
                String fruit = edtFruit.getText().toString();
                // equals compares char sequences, so the accented letters must be typed in the
                // same Unicode form as this literal to count as correct.
                if (fruit.equals("quả chuối")) {
                    Toast.makeText(Main3Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (fruit.isEmpty()) {
                    Toast.makeText(Main3Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main3Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundplayer.start();
                // 10000 ms with 100 ms ticks gives about a hundred ticks, each adding one, so a
                // first tap runs the label from 1 to about 100. Later taps continue upward from
                // there, and taps less than ten seconds apart run timers side by side, all adding
                // to counter.
                new CountDownTimer(10000, 100) {
                    public void onTick(long millisUntilFinished) {
                        counter ++ ;
                        tvTimer.setText(String.valueOf(counter));
                    }
                    public void onFinish() {

                    }
                }.start();
            }
        });     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaPlayer.create returns null on failure, so release is guarded.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
