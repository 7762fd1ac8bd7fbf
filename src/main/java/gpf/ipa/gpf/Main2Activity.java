/*
 * Runs one picture-and-word quiz screen. Two buttons each show their own picture and then compare
 * the text box with one exact word. A match adds one to a score that both buttons share, any other
 * non-empty text takes one away, and an empty box only shows a prompt. A play button starts a
 * bundled sound and a ten-second timer whose ticks change a second counter. The sound player is
 * made in onCreate, kept in a field and released in onDestroy.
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

public class Main2Activity extends AppCompatActivity {
    EditText edtFruit;
    Button btnCheck;
    Button btnImageChanger;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    private MediaPlayer mediaPlayer;
    private static final String TAG = Main2Activity.class.getSimpleName();
    /**
     * Score shared by both answer buttons, with no floor: a correct answer followed by two wrong
     * ones leaves it at -1.
     */
    private int mCounter = 0;
    /**
     * Shown in the timer label; it starts at 0 and is never reset, so each timer run continues
     * from where the last one stopped.
     */
    private int counter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the answer is read, so every tap shows it whatever the
                // result.
                imageView.setImageResource(R.drawable.apple);
                String fruit = edtFruit.getText().toString();
                // Exact, case-sensitive comparison: "Apple", or "apple " with a trailing space,
                // takes the wrong-answer branch and costs a point.
                if (fruit.equals("apple")) {
                    Toast.makeText(Main2Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
                else if (fruit.isEmpty())
                {
                    Toast.makeText(Main2Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main2Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.applesound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quatao);
                String fruit = edtFruit.getText().toString();
                if (fruit.equals("quả táo")) {
                    Toast.makeText(Main2Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (fruit.isEmpty()) {
                    Toast.makeText(Main2Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main2Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundplayer.start();
                // 10000 ms with 1000 ms ticks gives about ten ticks, each taking one off counter.
                // A first tap shows -1, -2 and onward, and a later tap keeps lowering the value
                // from where it was left.
                new CountDownTimer(10000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        counter -- ;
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
        // MediaPlayer.create returns null when it cannot build the player, which is why release is
        // guarded.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
