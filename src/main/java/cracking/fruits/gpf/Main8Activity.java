/*
 * Runs one quiz round asking for grapes in English and in Vietnamese, with each answer checked as
 * an exact string against a picture shown on the press. Scores start at 30 and change on every
 * non-empty answer. The play button plays a sound and runs a shared tick counter. A thread begun
 * in onCreate opens Main9Activity after ten seconds, unless onDestroy interrupts it first;
 * onDestroy also releases the player.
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

public class Main8Activity extends AppCompatActivity {
    private static final String TAG = Main8Activity.class.getSimpleName();

    /**
     * Score for this round, starting at 30 on each creation. For example, a right "grapes" gives
     * 32, and a right Vietnamese answer after that gives 33.
     */
    private int mCounter8 = 30;
    Button btnCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main8);
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);


        // The handler shows the grapes image, then checks the text exactly and case-sensitively. A
        // match adds 2, empty input only prompts, and anything else subtracts 1.
        btnCheck.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.grapes);
                String answer = edtFruit.getText().toString();
                if (answer.equals("grapes"))
                {
                    Toast.makeText(Main8Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter8 = mCounter8+2;
                    tvCounter.setText(Integer.toString(mCounter8));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main8Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                    // The early return skips both scoring and clearing, so a blank submit changes
                    // nothing but the image.
                    return;
                }
                else{
                    Toast.makeText(Main8Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter8--;
                    tvCounter.setText(Integer.toString(mCounter8));
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);

        // The same instance goes into mediaPlayer so onDestroy can release it; MediaPlayer.create
        // returns null if the clip cannot be prepared.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.grapesound);
        mediaPlayer = soundplayer;
        // The second question shows another image and needs the exact Vietnamese text. Unlike the
        // first question, a match adds only 1 and a miss removes 1, so 30 goes to 31 or 29.
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quanho);
                String answer = edtFruit.getText().toString();
                if (answer.equals("quả nho"))
                {
                    Toast.makeText(Main8Activity.this, R.string.alert_correct , Toast.LENGTH_LONG).show();
                    mCounter8++;
                    tvCounter.setText(Integer.toString(mCounter8));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main8Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    Toast.makeText(Main8Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter8--;
                    tvCounter.setText(Integer.toString(mCounter8));
                    edtFruit.setText("");
                }
            }


        });

            // Each press plays the clip and starts a new ten-second timer ticking about every 100
            // ms. Its roughly 100 ticks add onto the shared counter, so a second press continues
            // from about 100 instead of zero.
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

                        // Nothing runs at the end, so the last count stays visible.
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
                    // The thread waits ten seconds and then starts Main9Activity. If it is
                    // interrupted during the wait, sleep throws, the catch ignores it, and the
                    // round simply ends without moving on.
                    try {
                        sleep(10000);
                        Intent i = new Intent(
                                getApplicationContext(),
                                Main9Activity.class);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            };
            // The countdown begins at creation, independent of the play button.
            thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ensures a destroyed activity does not later launch the next one.
        thread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Shared tick total for every timer started here; it is never reset.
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
