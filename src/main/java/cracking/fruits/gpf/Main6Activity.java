/*
 * Runs one round of a picture quiz in which two buttons each show an image and check the typed
 * answer against a fixed string, adding or removing points from an on-screen score. A play button
 * plays a sound clip and starts a ten-second tick counter. A background thread started in onCreate
 * opens Main7Activity ten seconds after creation. The score, the tick counter, the media player
 * and that thread are fields shared by the listeners and onDestroy, which interrupts the thread
 * and releases the player.
 */
package cracking.fruits.gpf;

import android.annotation.SuppressLint;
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

public class Main6Activity extends AppCompatActivity {
    private static final String TAG = Main6Activity.class.getSimpleName();

    /**
     * Score for this round. It starts at 30 every time the activity is created and only the two
     * answer handlers change it; for example, a right English answer gives 38 and a wrong one
     * after that gives 37.
     */
    private int mCounter6 = 30;
    Button btnCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);


        // The handler shows the egg picture before checking, so even a blank submit changes the
        // image. The comparison with "egg" is exact and case-sensitive: a match adds 8, an empty
        // field only prompts, and anything else subtracts 1.
        btnCheck.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.egg);
                String answer = edtFruit.getText().toString();
                if (answer.equals("egg"))
                {
                    Toast.makeText(Main6Activity.this, "Lucky Star! you have more 8 points", Toast.LENGTH_LONG).show();
                    mCounter6 = mCounter6+8;
                    tvCounter.setText(Integer.toString(mCounter6));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main6Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                    // The early return leaves both the score and the text field untouched, so an
                    // empty submit costs no points.
                    return;
                }
                else{
                    Toast.makeText(Main6Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter6--;
                    tvCounter.setText(Integer.toString(mCounter6));
                    // The field is cleared after every scored answer, right or wrong, so the next
                    // guess starts from empty input.
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);

        // The same player is stored in the mediaPlayer field so that onDestroy can release it.
        // MediaPlayer.create returns null if it cannot build the player.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.eggsound);
        mediaPlayer = soundplayer;
        // This is the second question, answered with the Vietnamese text. It swaps in a different
        // picture and gives 8 for an exact match. A wrong non-empty answer costs 3 rather than 1,
        // so starting from 30 a miss here leaves 27.
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.trungga);
                String answer = edtFruit.getText().toString();
                if (answer.equals("tru'ng ga`"))
                {
                    Toast.makeText(Main6Activity.this, "Lucky Star!you have more 8 points" , Toast.LENGTH_LONG).show();
                    mCounter6 = mCounter6+8;
                    tvCounter.setText(Integer.toString(mCounter6));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main6Activity.this,"fill in your blank", Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    Toast.makeText(Main6Activity.this, "incorrect, plezse try again. Rất tiếc bạn đã gặp phải sao quả tạ. Bạn bị trừ 3 điểm!", Toast.LENGTH_LONG).show();
                    mCounter6 = mCounter6-3;
                    tvCounter.setText(Integer.toString(mCounter6));
                    edtFruit.setText("");
                }
            }


        });

            // Each press plays the clip and starts a new ten-second timer that ticks about every
            // 100 ms, which is roughly 100 ticks. Because counter is a field, every timer adds to
            // the same number, so two presses in a row can push it to about 200.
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

                        // When the timer ends it does nothing, and the last tick count stays on
                        // screen.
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
                    // The thread sleeps ten seconds before starting the next screen. If onDestroy
                    // interrupts it first, sleep throws, the empty catch ends the thread, and
                    // Main7Activity is never opened.
                    try {
                        sleep(10000);
                        Intent i = new Intent(
                                getApplicationContext(),
                                Main7Activity.class);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            };
            // Because the thread starts during onCreate, the ten seconds run from creation,
            // whether or not play was pressed.
            thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting here cancels a move to the next activity that is still pending once this
        // one is destroyed.
        thread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Tick count shared by every timer the play button starts; nothing resets it.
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
