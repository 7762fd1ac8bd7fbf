/*
 * Runs one quiz screen. Each of two buttons shows a picture and tests the typed text against a
 * fixed answer: the score starts at 30, a match adds one, and any other non-empty text takes one
 * off. A play button starts a sound and a count on screen. A thread started in onCreate moves to
 * Main25Activity after ten seconds whatever happens, and onDestroy interrupts it and releases the
 * sound.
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

//This is activity where will be asked about a fruit yantok

public class Main24Activity extends AppCompatActivity {
    private static final String TAG = Main24Activity.class.getSimpleName();
    /**
     * The score exists only in this instance, so recreation resets it to 30; misses can push it
     * below zero.
     */
    private int mCounter24=30;
    /**
     * Shared by all timers the play button starts, and never reset.
     */
    private int counter=0;
    private MediaPlayer mediaPlayer;
    private Thread background;
    EditText edtFruit ;
    Button btnImageChanger ;
    Button btnCheck ;
    TextView tvCounter;
    TextView tvTimer;
    ImageButton startButton ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main24);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.yantok);
                String answer = edtFruit.getText().toString();
                // Exact, case-sensitive test, so "Yantok" or trailing spaces count as wrong. Empty
                // input is checked second, and text of only spaces is not empty, so it loses a
                // point.
                if (answer.equals("yantok")) {
                    Toast.makeText(Main24Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter24++;
                    tvCounter.setText(Integer.toString(mCounter24));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main24Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main24Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    // Example: from 30, a wrong entry shows 29, and a right one then shows 30.
                    mCounter24--;
                    tvCounter.setText(Integer.toString(mCounter24));
                    edtFruit.setText("");
                }
            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);

        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.yantoksound);
        mediaPlayer = soundplayer;



        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quamay);
                String answer = edtFruit.getText().toString();

                // The escaped string must be matched exactly; the input is not normalized.
                if (answer.equals("qu\u1ea3 m\u00e2y")) {
                    Toast.makeText(Main24Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter24++;
                    tvCounter.setText(Integer.toString(mCounter24));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main24Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main24Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    mCounter24--;
                    tvCounter.setText(Integer.toString(mCounter24));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundplayer.start();
                // Ten seconds with a tick every 100 ms adds about 100 to counter. Earlier timers
                // keep ticking, so tapping again makes the count rise faster.
                CountDownTimer count = new CountDownTimer(10000, 100) {


                    public void onTick(long milliUntilFinished) {

                        counter++;
                        tvTimer.setText((String.valueOf(counter)));
                    }

                    public void onFinish() {
                    }


                }.start();
            }
        });
        background = new Thread() {
            public void run() {

                try {
                    // Thread will sleep for 10 seconds
                    sleep(10*1000);

                    // After 10 seconds redirect to another intent
                    Intent i=new Intent(getApplicationContext(),Main25Activity.class);
                    // Runs only after a full sleep. An interrupt from onDestroy ends in the empty
                    // catch, so no transition happens.
                    startActivity(i);

                } catch (Exception e) {
                }
            }
        };

        // start thread
        background.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending move to Main25Activity if the screen closes within ten seconds.
        background.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
