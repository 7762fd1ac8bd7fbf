/*
 * Runs the banana round of the quiz, with the word split across three fields. The check button
 * wants the exact three-part split and the picture button checks a two-part answer in the first
 * two fields; each moves a score that starts at 30. The play button plays the banana sound and
 * counts ticks into tvTimer. Ten seconds after creation a background thread opens Main4Activity
 * regardless of the score. onDestroy interrupts that thread and releases the player. Nothing from
 * this round's score is passed on.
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

public class Main3Activity extends AppCompatActivity {
    ImageButton startButton;
    Button btnCheck;
    Button btnImageChanger;
    EditText edtFruit_a;
    EditText edtFruit_b;
    EditText edtFruit_c;
    TextView tvCounter;
    TextView tvTimer;

    private static final String TAG = Main2Activity.class.getSimpleName();
    private MediaPlayer mediaPlayer;
    private Thread thread;

    /**
     * This round's own score, starting again at 30 and changed only by the two buttons.
     */
    private int mCounter3 = 30; // initial point
    /**
     * Running tick count for tvTimer, shared by every timer the play button starts.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Locals captured by the listeners below.
        Button btnCheck = findViewById(R.id.btnCheck);
        EditText edtFruit_a = findViewById(R.id.edtFruit_a);
        EditText edtFruit_b = findViewById(R.id.edtFruit_b);
        EditText edtFruit_c = findViewById(R.id.edtFruit_c);
        TextView tvCounter = findViewById(R.id.tvCounter);
        ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture changes before the answer is judged, on every press.
                imageView.setImageResource(R.drawable.banana);
                String a = edtFruit_a.getText().toString();
                String b = edtFruit_b.getText().toString();
                String c = edtFruit_c.getText().toString();

                // All three parts must match exactly; a hit adds one point (30 to 31) and clears
                // every field.
                if (a.equals("ba") && b.equals("na") && c.equals("na")) {
                    Toast.makeText(Main3Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter3++;
                    tvCounter.setText(Integer.toString(mCounter3));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                    edtFruit_c.setText("");
                } else if (a.isEmpty() && b.isEmpty() && c.isEmpty()) {
                    Toast.makeText(Main3Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main3Activity.this, "incorrect, plezse try again!!" +
                            "sugessted answer: " + "\"the bird names BALL \"" +
                            "R\u1ea5t ti\u1ebfc b\u1ea1n \u0111\u00e3 g\u1eb7p ph\u1ea3i sao qu\u1ea3 t\u1ea1. B\u1ea1n b\u1ecb tr\u1eeb 2 \u0111i\u1ec3m!", Toast.LENGTH_LONG).show();
                    // Two points off, e.g. 30 becomes 28; all three fields are then cleared, and
                    // the order of clearing does not matter.
                    mCounter3 = mCounter3 - 2;
                    tvCounter.setText(Integer.toString(mCounter3));

                    edtFruit_b.setText("");
                    edtFruit_c.setText("");
                    edtFruit_a.setText("");

                }
            }
        });


        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);

        final TextView tvTimer = findViewById(R.id.tvTimer); // textview timer
        // Kept in the field so onDestroy can release it.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.bananasound);      // banana sound
        mediaPlayer = soundplayer;


        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quachuoi);
                String a = edtFruit_a.getText().toString();
                String b = edtFruit_b.getText().toString();
                String c = edtFruit_c.getText().toString();
                // Only a and b are compared here; the third field is ignored but still cleared. A
                // match takes 2 points away, the same amount as the check button's wrong branch.
                // The input is normalized to precomposed letters before it is compared.
                if (Normalizer.normalize(a, Normalizer.Form.NFC).equals("qu\u1ea3")
                        && Normalizer.normalize(b, Normalizer.Form.NFC).equals("chu\u1ed1i")) {
                    Toast.makeText(Main3Activity.this, "correct! R\u1ea5t ti\u1ebfc b\u1ea1n \u0111\u00e3 g\u1eb7p ph\u1ea3i sao qu\u1ea3 t\u1ea1. B\u1ea1n b\u1ecb tr\u1eeb 2 \u0111i\u1ec3m!", Toast.LENGTH_LONG).show();
                    mCounter3 = mCounter3 - 2;
                    tvCounter.setText(Integer.toString(mCounter3));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                    edtFruit_c.setText("");
                } else if (a.isEmpty() && b.isEmpty()) {
                    Toast.makeText(Main3Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main3Activity.this, "incorrect, plezse try again!!" +
                            "sugessted answer: " + "\"i wait (ch\u01a1\u0300) for u \u00f4\u0301 \u00f4\u0300 \"", Toast.LENGTH_LONG).show();
                    // A miss costs one point, less than a match costs, so from 30 a match leaves
                    // 28 and a miss leaves 29.
                    mCounter3--;
                    tvCounter.setText(Integer.toString(mCounter3));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                    edtFruit_c.setText("");

                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundplayer.start();
                // Ticks every 100 ms for 10 s, roughly 100 increments per press; overlapping
                // presses run parallel timers on the same counter.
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

        // Opens the next round ten seconds after onCreate, whatever happens on screen.
        thread=new Thread(){
            public void run(){
                try{
                    // An interrupt from onDestroy during this sleep throws InterruptedException;
                    // the empty catch ends the thread without starting Main4Activity.
                    sleep(10000);
                    Intent i=new Intent(getApplicationContext(), Main4Activity.class);
                    startActivity(i);

                }catch (Exception e){}

            }

        };
        thread.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a still-sleeping navigation thread; it has no effect after the thread has already
        // started the next activity.
        thread.interrupt();
        if (mediaPlayer != null) {
            // Frees the sound player's resources if one was created.
            mediaPlayer.release();
        }
    }
}
