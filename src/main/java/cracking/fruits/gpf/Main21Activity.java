/*
 * Runs one quiz screen. Each of two buttons shows a picture and checks the typed text against a
 * fixed answer: a match adds a point to a score that starts at 30, and any other non-empty text
 * takes one away. A play button starts a sound and an on-screen count. A thread started in
 * onCreate opens Main22Activity ten seconds later, whatever the player does, and onDestroy
 * interrupts that thread and releases the sound.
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

//This is activity where will be asked about an ugli fruit

public class Main21Activity extends AppCompatActivity {
    private static final String TAG = Main21Activity.class.getSimpleName();
    /**
     * The score lives only in this instance, so a recreated screen starts again at 30; it has no
     * floor, so repeated misses can take it below zero.
     */
    private int mCounter21=30;
    /**
     * Every timer the play button starts adds to this one count, and nothing ever resets it.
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
        setContentView(R.layout.activity_main21);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.uglifruit);
                String answer = edtFruit.getText().toString();
                // The match is exact and case-sensitive, so a capital letter or a trailing space
                // counts as wrong. The empty test comes only after this, and spaces alone are not
                // empty, so they also cost a point.
                if (answer.equals("ugli fruit")) {
                    Toast.makeText(Main21Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter21++;
                    tvCounter.setText(Integer.toString(mCounter21));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main21Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main21Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    // Example: from 30, a wrong answer shows 29, and a correct one then brings it
                    // back to 30.
                    mCounter21--;
                    tvCounter.setText(Integer.toString(mCounter21));
                    edtFruit.setText("");
                }
            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);

        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.uglisound);
        mediaPlayer = soundplayer;



        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.chanhyen);
                String answer = edtFruit.getText().toString();

                // The input is compared exactly with the escaped string, with no Unicode
                // normalization.
                if (answer.equals("chanh y\u00ean")) {
                    Toast.makeText(Main21Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter21++;
                    tvCounter.setText(Integer.toString(mCounter21));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main21Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main21Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    mCounter21--;
                    tvCounter.setText(Integer.toString(mCounter21));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundplayer.start();
                // One timer runs ten seconds with 100 ms ticks and adds about 100 to counter.
                // Earlier timers are not stopped, so a second tap makes the count climb about
                // twice as fast.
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
                    Intent i=new Intent(getApplicationContext(),Main22Activity.class);
                    // Reached only if the sleep ends on its own. An interrupt from onDestroy lands
                    // in the empty catch, so leaving the screen early skips the jump.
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
        // Stops the pending jump, so a screen closed within ten seconds does not open
        // Main22Activity.
        background.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
