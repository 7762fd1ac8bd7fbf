/*
 * Runs one picture-and-word quiz screen. Two buttons each display a picture and then test the text
 * box against one exact word. A match adds a point to a score that both buttons share, other
 * non-empty text removes a point, and an empty box only triggers a prompt. A play button starts a
 * bundled sound and a ten-second timer that counts upward in a label. The player created in
 * onCreate is stored in a field and released in onDestroy.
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

public class Main4Activity extends AppCompatActivity {
    EditText edtFruit;
    Button btnCheck;
    Button btnImageChanger;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton;
    private MediaPlayer mediaPlayer;
    private static final String TAG = Main2Activity.class.getSimpleName();
    /**
     * Score shared by both buttons, with no floor: two wrong answers from the start leave it at
     * -2.
     */
    private int mCounter = 0;
    /**
     * Value shown by the timer label; it is never reset, so repeated runs keep counting up from
     * the last value.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set first, so it shows on every tap regardless of the answer.
                imageView.setImageResource(R.drawable.coconut);
                String fruit = edtFruit.getText().toString();
                // Exact, case-sensitive match; any other non-empty text, even with one extra
                // space, is scored as wrong.
                if (fruit.equals("coconut")) {
                    Toast.makeText(Main4Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
                else if (fruit.isEmpty())
                {
                    Toast.makeText(Main4Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(Main4Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");

                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.coconutsound);
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quadua);
                String fruit = edtFruit.getText().toString();
                // Compared as chars, so the accented letters must be entered in the same Unicode
                // form as this literal.
                if (fruit.equals("trái dừa")) {
                    Toast.makeText(Main4Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (fruit.isEmpty()) {
                    Toast.makeText(Main4Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main4Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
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
                // tap takes the label from 1 to roughly 100, and every tap starts a new timer that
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
        });     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaPlayer.create can return null, so release runs only on a real player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
