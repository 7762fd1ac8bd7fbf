/*
 * Runs the coconut round of the quiz with a single text field. Each of two buttons shows a picture
 * and compares the field with its own fixed word, adding a point on a match and taking one on a
 * miss, from a score that starts at 30. The play button plays the coconut sound and counts ticks,
 * one per second, into tvTimer. A background thread opens Main5Activity ten seconds after
 * creation; onDestroy interrupts it and releases the player.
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

public class Main4Activity extends AppCompatActivity {
    ImageButton startButton;
    Button btnCheck;
    Button btnImageChanger;
    EditText edtFruit;
    TextView tvCounter;
    TextView tvTimer;

    private static final String TAG = Main2Activity.class.getSimpleName();
    private MediaPlayer mediaPlayer;
    private Thread thread;

    /**
     * Score for this round only; each button moves it by exactly one point either way.
     */
    private int mCounter4 = 30; // initial point
    /**
     * Tick count for tvTimer; it keeps growing across presses.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        Button btnCheck = findViewById(R.id.btnCheck);
        EditText edtFruit = findViewById(R.id.edtFruit);
        TextView tvCounter = findViewById(R.id.tvCounter);
        ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the answer is read, so every press changes it.
                imageView.setImageResource(R.drawable.coconut);
                String a = edtFruit.getText().toString();
                // Exact, case-sensitive comparison: "Coconut" or a trailing space falls to the
                // wrong branch and costs a point.
                if (a.equals("coconut")) {
                    Toast.makeText(Main4Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter4++;
                    tvCounter.setText(Integer.toString(mCounter4));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main4Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main4Activity.this, "incorrect, plezse try again." +
                            " Suggested answer: "+"nuts drink coke!", Toast.LENGTH_LONG).show();
                    // One point off, e.g. 30 becomes 29; the field is cleared for the next try.
                    mCounter4--;
                    tvCounter.setText(Integer.toString(mCounter4));
                    edtFruit.setText("");

                }
            }
        });


        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);

        final TextView tvTimer = findViewById(R.id.tvTimer); // textview timer
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.coconutsound);      // coconut sound
        mediaPlayer = soundplayer;


        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quadua);
                String a = edtFruit.getText().toString();
                // The match is on exact code points, with no normalization step before it; a hit
                // is worth one point, the same as the first button.
                if (a.equals("tr\u00e1i d\u1eeba")) {
                    Toast.makeText(Main4Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter4++;
                    tvCounter.setText(Integer.toString(mCounter4));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main4Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main4Activity.this,
                            "incorect, plezse try again. Suggested answer: "+"do gravenly what you agree ", Toast.LENGTH_LONG).show();
                    // A miss costs one point here too, so both buttons are scored alike.
                    mCounter4--;
                    tvCounter.setText(Integer.toString(mCounter4));
                    edtFruit.setText("");

                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundplayer.start();
                // This timer ticks once a second for ten seconds, so one press adds about 10 to
                // counter rather than about 100.
                new CountDownTimer(10000, 1000) {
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

        // Moves on to the next round ten seconds after onCreate, independent of the timer and the
        // score.
        thread=new Thread(){
            public void run(){
                try{
                    // An interrupt from onDestroy during this sleep is caught and ignored, which
                    // ends the thread before startActivity.
                    sleep(10000);
                    Intent i=new Intent(getApplicationContext(), Main5Activity.class);
                    startActivity(i);

                }catch (Exception e){}

            }

        };
        thread.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending move to the next round if the thread is still asleep.
        thread.interrupt();
        if (mediaPlayer != null) {
            // Frees the coconut sound player if it was created.
            mediaPlayer.release();
        }
    }
}
