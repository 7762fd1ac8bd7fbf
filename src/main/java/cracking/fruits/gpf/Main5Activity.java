/*
 * Runs the durian round of the quiz with a single text field. Two buttons each show a picture and
 * compare the field with a fixed word; a match with the first adds one point and a match with the
 * second adds two, while a miss on either takes one from a score that starts at 30. The play
 * button plays the durian sound and counts ticks into tvTimer. Ten seconds after creation a
 * background thread opens Main6Activity; onDestroy interrupts it and releases the player.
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

public class Main5Activity extends AppCompatActivity {
    ImageButton startButton;
    Button btnCheck;
    Button btnImageChanger;
    EditText edtFruit;
    TextView tvCounter;
    TextView tvTimer;

    private static final String TAG = Main5Activity.class.getSimpleName();
    private MediaPlayer mediaPlayer;
    private Thread thread;

    /**
     * Score for this round only, starting at 30 and not carried in the Intent.
     */
    private int mCounter5 = 30; // initial point
    /**
     * Tick count for tvTimer; it is never reset between presses.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        Button btnCheck = findViewById(R.id.btnCheck);
        EditText edtFruit = findViewById(R.id.edtFruit);
        TextView tvCounter = findViewById(R.id.tvCounter);
        ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapped before the answer is checked, so the picture changes on every press.
                imageView.setImageResource(R.drawable.durian);
                String a = edtFruit.getText().toString();
                // Exact, case-sensitive match adds one point, e.g. 30 becomes 31, and clears the
                // field.
                if (a.equals("durian")) {
                    Toast.makeText(Main5Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter5++;
                    tvCounter.setText(Integer.toString(mCounter5));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main5Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main5Activity.this, "incorrect, plezse try again."
                            + " Suggested answer: "+"my dude wears earings.", Toast.LENGTH_LONG).show();
                    // A miss costs one point and clears the field.
                    mCounter5--;
                    tvCounter.setText(Integer.toString(mCounter5));
                    edtFruit.setText("");

                }
            }
        });


        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);

        final TextView tvTimer = findViewById(R.id.tvTimer); // textview timer
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.duriansound);      // durian sound
        mediaPlayer = soundplayer;


        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.saurieng);
                String a = edtFruit.getText().toString();
                // Exact code-point comparison with no normalization; a hit is worth two points, so
                // 30 becomes 32.
                if (a.equals("s\u1ea7u ri\u00eang")) {
                    Toast.makeText(Main5Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter5 = mCounter5 + 2;
                    tvCounter.setText(Integer.toString(mCounter5));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main5Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main5Activity.this, "incorrect, plezse try again."
                            + " Suggested answer: so gravenly private", Toast.LENGTH_LONG).show();
                    // A miss on this button costs one point, the same as the first button's
                    // penalty.
                    mCounter5--;
                    tvCounter.setText(Integer.toString(mCounter5));
                    edtFruit.setText("");
                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundplayer.start();
                // Ticks every 100 ms for 10 s, about 100 increments per press; a second press
                // during a run adds a parallel timer on the same counter.
                new CountDownTimer(10000, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        counter++;
                        tvTimer.setText(String.valueOf(counter));

                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            }
        });

        // Moves on to Main6Activity ten seconds after onCreate, regardless of the score.
        thread=new Thread(){
            public void run(){
                try{
                    // If onDestroy interrupts this sleep, the resulting InterruptedException is
                    // swallowed and no activity is started.
                    sleep(10000);
                    Intent i=new Intent(getApplicationContext(), Main6Activity.class);
                    startActivity(i);

                }catch (Exception e){}

            }

        };
        thread.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the navigation only while the thread is still sleeping.
        thread.interrupt();
        if (mediaPlayer != null) {
            // Frees the durian sound player if one was created.
            mediaPlayer.release();
        }
    }
}
