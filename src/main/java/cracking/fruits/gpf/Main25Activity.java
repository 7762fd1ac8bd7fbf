/*
 * Runs one quiz screen. Two buttons each show a picture and compare the typed text with a fixed
 * answer: the score starts at 30, rises by one on a match and falls by one for any other non-empty
 * text. A play button starts a sound and a count on screen. Unlike the other quiz screens here,
 * its background thread leaves for the MainActivity imported from gfa.ipa after ten seconds;
 * onDestroy interrupts that thread and releases the sound.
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

import gfa.ipa.MainActivity;

//This is activity where will be asked about a fruit ziziphus

public class Main25Activity extends AppCompatActivity {
    private static final String TAG = Main25Activity.class.getSimpleName();
    /**
     * The score is not persisted, so recreation brings it back to 30; it has no floor.
     */
    private int mCounter25=30;
    /**
     * Every timer the play button starts adds to this single count, and it is never reset.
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
        setContentView(R.layout.activity_main25);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.ziziphus);
                String answer = edtFruit.getText().toString();
                // Exact, case-sensitive comparison, so "Ziziphus" or a trailing space is judged
                // wrong. The empty check is second, and spaces-only text is not empty, so it costs
                // a point.
                if (answer.equals("ziziphus")) {
                    Toast.makeText(Main25Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter25++;
                    tvCounter.setText(Integer.toString(mCounter25));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main25Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main25Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    // Example: from 30, a wrong answer gives 29, and a right answer after it gives
                    // 30.
                    mCounter25--;
                    tvCounter.setText(Integer.toString(mCounter25));
                    edtFruit.setText("");
                }
            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);

        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.ziziphussound);
        mediaPlayer = soundplayer;



        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.taota);
                String answer = edtFruit.getText().toString();

                // Compared exactly with the escaped string, with no normalization of what was
                // typed.
                if (answer.equals("t\u00e1o ta")) {
                    Toast.makeText(Main25Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter25++;
                    tvCounter.setText(Integer.toString(mCounter25));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main25Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main25Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    mCounter25--;
                    tvCounter.setText(Integer.toString(mCounter25));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundplayer.start();
                // Each timer ticks every 100 ms for ten seconds, adding about 100 to counter.
                // Earlier timers are not cancelled, so repeated taps stack their increments.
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
                    Intent i=new Intent(getApplicationContext(),MainActivity.class);
                    // Reached only when the sleep completes. An interrupt from onDestroy is
                    // swallowed by the empty catch, so MainActivity is not opened.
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
        // Stops the pending return to MainActivity when this screen closes within ten seconds.
        background.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
