/*
 * Runs the two-part quiz screen for one fruit: each answer is split across two edit fields that
 * must both match. Each of two buttons shows its own picture and then checks both fields against
 * its own pair of expected parts, moving a score that starts at 30 up or down. A play button
 * starts the sound clip and a ten-second tick counter. A thread started in onCreate opens
 * MainActivity from the gfa.ipa package ten seconds after creation, and onDestroy interrupts it
 * and releases the player.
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

import java.text.Normalizer;

public class Main11Activity extends AppCompatActivity {
    private static final String TAG = Main11Activity.class.getSimpleName();
    Button btnImageChanger;
    Button btnCheck;
    EditText edtFruit_a;
    EditText edtFruit_b;
    ImageButton startButton;
    TextView tvTimer;
    TextView tvCounter;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    /**
     * Score for both buttons: plus one for a right pair, minus one for a wrong one, starting at 30
     * and with no lower bound.
     */
    private int mCounter11= 30;
    /**
     * Tick total shared by every timer the play button starts; it is never reset.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main11);

        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit_a = findViewById(R.id.edtFruit_a);
        final EditText edtFruit_b = findViewById(R.id.edtFruit_b);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.lychee);
                String a = edtFruit_a.getText().toString();
                String b = edtFruit_b.getText().toString();
                // Both parts must match exactly and with case kept; a right first part with a
                // wrong second still counts as a wrong answer.
                if (a.equals("ly")&& b.equals("chee")) {
                    Toast.makeText(Main11Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter11++;
                    tvCounter.setText(Integer.toString(mCounter11));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                } else if  (a.isEmpty() && b.isEmpty()){
                    Toast.makeText(Main11Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }  else {
                    Toast.makeText(Main11Activity.this, "incorrect, plezse try again. Suggested answer: lyrics for cheering", Toast.LENGTH_LONG).show();
                    mCounter11--;
                    tvCounter.setText(Integer.toString(mCounter11));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.lycheesound);
        // Held in a field so onDestroy can release it; MediaPlayer.create can return null, which
        // the check there covers.
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quavai);
                String a = edtFruit_a.getText().toString();
                String b = edtFruit_b.getText().toString();
                // The input is normalized to precomposed letters, so each part matches whether the
                // keyboard sends one character or a letter and a combining mark.
                if (Normalizer.normalize(a, Normalizer.Form.NFC).equals("qu\u1ea3")
                        && Normalizer.normalize(b, Normalizer.Form.NFC).equals("v\u1ea3i")) {
                    // This button's correct answer shows its own message instead of the shared
                    // string resource, though it scores the same as the other button.
                    Toast.makeText(Main11Activity.this, "Correct! pls go to premium to continue!", Toast.LENGTH_LONG).show();
                    mCounter11++;
                    tvCounter.setText(Integer.toString(mCounter11));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                } else if  (a.isEmpty() && b.isEmpty()){

                    Toast.makeText(Main11Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                }  else {

                    Toast.makeText(Main11Activity.this, "incorrect, plezse try again. Suggested answer: i ask for a vine/vintage.", Toast.LENGTH_LONG).show();
                    mCounter11--;
                    tvCounter.setText(Integer.toString(mCounter11));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // Each press starts a new 10 s timer ticking about every 100 ms, adding roughly
                // 100 to the shared counter; overlapping timers add together.
                new CountDownTimer(10000,100) {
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

        thread = new Thread(){
            @Override
            public void run() {
                try{
                    // Timed from onCreate; if onDestroy interrupts the sleep first, the exception
                    // is caught and MainActivity is not started.
                    sleep(10000);
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                } catch (Exception ex){
                }
            }
        };thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thread.interrupt();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
