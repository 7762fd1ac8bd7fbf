/*
 * Runs one picture-and-word quiz screen. Two buttons each show their own picture and compare the
 * text box with a single exact word. A match gives a point to a score that both buttons share,
 * other non-empty text takes a point away, and an empty box only prompts the user. A play button
 * starts a bundled sound and a ten-second timer that counts upward in a label. onCreate makes the
 * player and keeps it in a field for onDestroy to release.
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

public class Main5Activity extends AppCompatActivity {
    EditText edtFruit;
    Button btnCheck;
    Button btnImageChanger;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    private MediaPlayer mediaPlayer;
    private static final String TAG = Main5Activity.class.getSimpleName();
    /**
     * Shared score with no floor: one right answer then three wrong ones gives -2.
     */
    private int mCounter = 0;
    /**
     * Timer label value; it starts at 0 and keeps its value between runs.
     */
    private int counter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the check, so it shows on every tap.
                imageView.setImageResource(R.drawable.durian);
                String fruit = edtFruit.getText().toString();
                // Case-sensitive exact match; anything else that is not empty is scored as wrong
                // and the box is cleared.
                if (fruit.equals("durian")) {
                    Toast.makeText(Main5Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
                else if (fruit.isEmpty())
                {
                    Toast.makeText(Main5Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main5Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });
        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.duriansound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.saurieng);
                String fruit = edtFruit.getText().toString();
                // The match is char by char, so the accented letters must be in the same Unicode
                // form as this literal to score.
                if (fruit.equals("sầu riêng")) {
                    Toast.makeText(Main5Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (fruit.isEmpty()) {
                    Toast.makeText(Main5Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main5Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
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
                // tap counts the label up to about 100, and a later tap continues from there
                // because counter is never reset.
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
        // MediaPlayer.create returns null when it fails, so release is guarded.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
