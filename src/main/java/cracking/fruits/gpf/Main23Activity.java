/*
 * Runs one quiz screen. Two buttons each show the same picture and check the typed text against a
 * fixed answer: a match adds one to a score that starts at 30, and other non-empty text subtracts
 * one. A play button starts a sound and a rising count on screen. A thread started in onCreate
 * opens Main24Activity ten seconds later regardless of answers, and onDestroy interrupts it and
 * releases the sound.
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

import java.text.Normalizer;

//This is activity where will be asked about a fruit xigua

public class Main23Activity extends AppCompatActivity {
    private static final String TAG = Main2Activity.class.getSimpleName();
    /**
     * The score is not saved, so a recreated activity starts over at 30; there is no lower limit.
     */
    private int mCounter23=30;
    /**
     * Incremented by every running timer and never reset, so it keeps growing across taps.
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
        setContentView(R.layout.activity_main23);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.xigua);
                String answer = edtFruit.getText().toString();
                // Exact, case-sensitive match with no normalization, so "Xigua" or a trailing
                // space is wrong. Blank text made of spaces is not empty, so it reaches the
                // incorrect branch and costs a point.
                if (answer.equals("xigua")) {
                    Toast.makeText(Main23Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter23++;
                    tvCounter.setText(Integer.toString(mCounter23));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main23Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main23Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    // Example: from 30, a miss shows 29, and a correct answer after it shows 30.
                    mCounter23--;
                    tvCounter.setText(Integer.toString(mCounter23));
                    edtFruit.setText("");
                }
            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);

        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.xiguasound);
        mediaPlayer = soundplayer;



        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the same picture as the first button, but this button expects a different
                // answer.
                imageView.setImageResource(R.drawable.xigua);
                String answer = edtFruit.getText().toString();

                // The second button compares the input, normalized to precomposed letters, with
                // the escaped string; any other non-blank entry loses a point.
                if (Normalizer.normalize(answer, Normalizer.Form.NFC).equals("d\u01b0a h\u1ea5u")) {
                    Toast.makeText(Main23Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter23++;
                    tvCounter.setText(Integer.toString(mCounter23));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main23Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main23Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    mCounter23--;
                    tvCounter.setText(Integer.toString(mCounter23));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundplayer.start();
                // Each timer runs ten seconds with 100 ms ticks, adding about 100 to counter. Taps
                // do not cancel earlier timers, so overlapping timers raise the count faster.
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
                    Intent i=new Intent(getApplicationContext(),Main24Activity.class);
                    // Runs only if the sleep finishes. An interrupt from onDestroy is caught and
                    // ignored, so this line is skipped.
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
        // Keeps a screen closed within ten seconds from still opening Main24Activity.
        background.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
