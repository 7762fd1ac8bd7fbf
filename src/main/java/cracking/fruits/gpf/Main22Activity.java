/*
 * Runs one quiz screen. Two buttons each show a picture and compare the typed text with a fixed
 * answer: the score, which starts at 30, goes up by one on a match and down by one for any other
 * non-empty text. A play button starts a sound and a count on screen. A thread started in onCreate
 * opens Main23Activity after ten seconds no matter what has been answered, and onDestroy
 * interrupts it and releases the sound.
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

//This is activity where will be asked about a vanilla fruit

public class Main22Activity extends AppCompatActivity {
    private static final String TAG = Main22Activity.class.getSimpleName();
    /**
     * The score is held only in this instance, so recreating the activity resets it to 30; nothing
     * stops it going below zero.
     */
    private int mCounter22=30;
    /**
     * One count shared by all timers the play button starts; it is never reset.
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
        setContentView(R.layout.activity_main22);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.vanilla);
                String answer = edtFruit.getText().toString();
                // Exact, case-sensitive comparison, so "Vanilla" or a trailing space is wrong. The
                // empty test comes second, and whitespace-only text is not empty, so it loses a
                // point.
                if (answer.equals("vanilla")) {
                    Toast.makeText(Main22Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter22++;
                    tvCounter.setText(Integer.toString(mCounter22));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main22Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main22Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    // Example: starting at 30, two wrong answers show 29 and then 28.
                    mCounter22--;
                    tvCounter.setText(Integer.toString(mCounter22));
                    edtFruit.setText("");
                }
            }
        });
        final ImageButton startButton = findViewById(R.id.PlayimageButton);

        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.vanillasound);
        mediaPlayer = soundplayer;



        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.vani);
                String answer = edtFruit.getText().toString();

                // The escaped string must match exactly; the input is not normalized first.
                if (answer.equals("qu\u1ea3 vani")) {
                    Toast.makeText(Main22Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter22++;
                    tvCounter.setText(Integer.toString(mCounter22));
                    edtFruit.setText("");

                } else if (answer.isEmpty()) {
                    Toast.makeText(Main22Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main22Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();

                    mCounter22--;
                    tvCounter.setText(Integer.toString(mCounter22));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundplayer.start();
                // Ten seconds at 100 ms per tick adds roughly 100 to counter per timer. Earlier
                // timers keep running, so a second tap adds a second stream of increments.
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
                    Intent i=new Intent(getApplicationContext(),Main23Activity.class);
                    // Runs only when the sleep completes. If onDestroy interrupts first, the
                    // exception falls into the empty catch and no new screen opens.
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
        // Cancels the pending jump if the screen closes before ten seconds pass.
        background.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
