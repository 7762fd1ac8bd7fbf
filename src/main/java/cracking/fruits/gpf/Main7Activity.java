/*
 * Runs one quiz round with two picture questions, fig in English and its Vietnamese name, each
 * scored against an exact string. Correct and wrong answers move a score that starts at 30, and
 * the play button plays a clip and drives a tick counter. A thread started in onCreate opens
 * Main8Activity after ten seconds. onDestroy interrupts that thread and releases the player, so
 * the fields it uses must already be set by onCreate.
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

public class Main7Activity extends AppCompatActivity {
    private static final String TAG = Main7Activity.class.getSimpleName();

    /**
     * Score for this round, rebuilt at 30 on each creation. For example, a right "fig" gives 34,
     * and a wrong Vietnamese answer after that gives 31.
     */
    private int mCounter7 = 30;
    Button btnCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);


        // The handler shows the fig picture, then compares the text exactly and case-sensitively.
        // A match adds 4, a blank field only prompts, and any other text subtracts 2 and shows a
        // hint.
        btnCheck.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.fig);
                String answer = edtFruit.getText().toString();
                if (answer.equals("fig"))
                {
                    Toast.makeText(Main7Activity.this, "Lucky Star!you have more 4 points", Toast.LENGTH_LONG).show();
                    mCounter7 = mCounter7+4;
                    tvCounter.setText(Integer.toString(mCounter7));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main7Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                    // Returning here keeps the score unchanged and leaves the field as it is, so a
                    // blank submit is free.
                    return;
                }
                else{
                    Toast.makeText(Main7Activity.this, "incorrect, plezse try again. Suggested answer: i fix goods", Toast.LENGTH_LONG).show();
                    mCounter7 = mCounter7-2;
                    tvCounter.setText(Integer.toString(mCounter7));
                    // Clearing after every scored answer means each guess is judged on fresh
                    // input.
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);

        // The player is kept in a field so onDestroy can release it; MediaPlayer.create gives null
        // when creation fails.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.figsound);
        mediaPlayer = soundplayer;
        // The second question switches to another picture and wants the exact Vietnamese text. A
        // match adds 7 and a wrong non-empty answer subtracts 3, so 30 becomes 37 or 27.
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quasung);
                String answer = edtFruit.getText().toString();
                if (answer.equals("quả sung"))
                {
                    Toast.makeText(Main7Activity.this, "Lucky Star! You have more 7 points. Chúc mừng! bạn đã gặp ngôi sao may mắn. Bạn được cộng 7 điểm! " , Toast.LENGTH_LONG).show();
                    mCounter7 = mCounter7+7;
                    tvCounter.setText(Integer.toString(mCounter7));
                    edtFruit.setText("");

                }
                else if(answer.isEmpty()){
                    Toast.makeText(Main7Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                    return;
                }
                else{
                    Toast.makeText(Main7Activity.this, "incorrect, plezse try again. Rất tiếc bạn đã gặp phải sao quả tạ. Bạn bị trừ 3 điểm!Suggested answer: pha\u0309i g\u00f4\u0300ng s\u01b0\u0301c", Toast.LENGTH_LONG).show();
                    mCounter7 = mCounter7-3;
                    tvCounter.setText(Integer.toString(mCounter7));
                    edtFruit.setText("");
                }
            }


        });

            // Each press plays the clip and starts another ten-second timer at 100 ms ticks, about
            // 100 increments. All timers share counter, so the number shown keeps growing across
            // presses and never starts again from zero.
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

                        // The finish callback is empty, so the display stops at whatever the last
                        // tick wrote.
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
                    // After the ten-second sleep the thread launches Main8Activity. An interrupt
                    // from onDestroy during the sleep throws, and the empty catch swallows it, so
                    // no navigation happens.
                    try {
                        sleep(10000);
                        Intent i = new Intent(
                                getApplicationContext(),
                                Main8Activity.class);
                        startActivity(i);
                    } catch (Exception e) {
                    }
                }
            };
            // Started during creation, so the move happens ten seconds after the screen opens,
            // regardless of the play button.
            thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops a pending transition once the activity is gone.
        thread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Tick total shared by every timer started from the play button.
     */
    private int counter = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Assigned in onCreate and read in onDestroy.
     */
    private Thread thread;
    TextView tvTimer;
    ImageButton startButton;
    TextView tvCounter;
    EditText edtFruit;
    Button btnImageChanger;


}
