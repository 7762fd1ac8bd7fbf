/*
 * Runs one quiz round for honeydew, asked in English and in Vietnamese, scoring exact-string
 * answers against a score that starts at 30. The play button plays a clip and feeds a tick counter
 * shared by all timers it starts. A thread launched in onCreate opens Main10Activity after ten
 * seconds. onDestroy interrupts that thread and releases the player, so both fields rely on
 * onCreate having run.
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

public class Main9Activity extends AppCompatActivity {
    private static final String TAG = Main9Activity.class.getSimpleName();

    /**
     * Score for this round, reset to 30 on each creation. For example, a right "honeydew" gives
     * 31, and a right Vietnamese answer after that gives 39.
     */
    private int mCounter9 = 30;
    Button btnCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        // The handler shows the honeydew image, then compares the text exactly and
        // case-sensitively. A match adds 1, a blank field only prompts, and other text subtracts 1
        // and shows a hint.
        btnCheck.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.honeydew);
                String answer = edtFruit.getText().toString();
                if (answer.equals("honeydew"))
                {
                    Toast.makeText(Main9Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter9++;
                    tvCounter.setText(Integer.toString(mCounter9));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main9Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                    // Returning early means blank input neither costs points nor clears the field.
                    return;
                }
                else{
                    Toast.makeText(Main9Activity.this, "incorrect, plezse try again! Suggested answer: Drying squids with honey under the dew /a bumblebee stores honey from dew flowers ." , Toast.LENGTH_LONG).show();
                    mCounter9--;
                    tvCounter.setText(Integer.toString(mCounter9));
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);

        // The player is stored so onDestroy can release it; MediaPlayer.create returns null when
        // it fails.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.honeydewsound);
        mediaPlayer = soundplayer;
        // The second question shows another picture and wants the exact Vietnamese text given
        // here, spacing and accents included. A match adds 8 and any other non-empty text
        // subtracts 1, so 30 goes to 38 or 29.
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.duaboruotxanh);
                String answer = edtFruit.getText().toString();
                if (answer.equals("quả dua bo ruot xanh"))
                {
                    Toast.makeText(Main9Activity.this, "Lucky Star!you have more 8 points\"Chúc mừng! bạn đã gặp ngôi sao may mắn. Bạn được cộng 8 điểm!\"" , Toast.LENGTH_LONG).show();
                    mCounter9 = mCounter9+8;
                    tvCounter.setText(Integer.toString(mCounter9));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main9Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    Toast.makeText(Main9Activity.this, "doublerich x-teen", Toast.LENGTH_LONG).show();
                    mCounter9--;
                    tvCounter.setText(Integer.toString(mCounter9));
                    edtFruit.setText("");
                }
            }


        });

            // Every press plays the clip and starts another ten-second timer at 100 ms ticks,
            // about 100 increments each. All of them write to the same counter, so overlapping
            // timers make the number climb faster.
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundplayer.start();
                    new CountDownTimer(10000, 100) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            counter++;
                            tvTimer.setText(String.valueOf(counter));
                        }

                        // Nothing is done at the end, so the final count stays on screen.
                        @Override
                        public void onFinish() {

                        }
                    }.start();

                }
            });

        // Move on to the next activity after 10 seconds
        thread = new Thread() {
                @Override
                public void run() {
                    // After sleeping ten seconds the thread starts Main10Activity. An interrupt
                    // during the sleep throws, the empty catch absorbs it, and no transition
                    // happens.
                    try {
                        sleep(10000);
                        Intent i = new Intent(
                                getApplicationContext(),
                                Main10Activity.class);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            };
            // Started in onCreate, so the ten seconds count from when the screen opens.
            thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels the pending move once the activity is destroyed.
        thread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Tick total shared across every timer the play button has started.
     */
    private int counter = 0;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    TextView tvTimer;
    ImageButton startButton;
    TextView tvCounter;
    EditText edtFruit;
    Button btnImageChanger;


}
