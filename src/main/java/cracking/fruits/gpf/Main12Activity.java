/*
 * Runs a timed quiz screen for one fruit: one edit field is checked by two buttons, each showing
 * its own picture and comparing the text with its own expected answer. The result moves a score
 * that starts at 30, and a correct or wrong answer also clears the field. A play button plays the
 * clip and runs a ten-second tick counter. A thread started in onCreate opens Main14Activity ten
 * seconds later, and onDestroy interrupts that thread and releases the player.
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

public class Main12Activity extends AppCompatActivity {
    private static final String TAG = Main12Activity.class.getSimpleName();
    Button btnImageChanger;
    Button btnCheck;
    EditText edtFruit;
    ImageButton startButton;
    TextView tvTimer;
    TextView tvCounter;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    /**
     * Running score for both buttons: each right answer adds one and each wrong one subtracts one,
     * so 30 becomes 29 after a single miss; it has no floor.
     */
    private int mCounter12 = 30;
    /**
     * Tick total fed by the play button's timers and never reset, so it keeps rising.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main12);
        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.mango);
                String a = edtFruit.getText().toString();
                // Exact, case-sensitive comparison without trimming, so "Mango" or "mango " is
                // scored as wrong.
                if (a.equals("mango")) {
                    Toast.makeText(Main12Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter12++;
                    tvCounter.setText(Integer.toString(mCounter12));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main12Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main12Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter12--;
                    tvCounter.setText(Integer.toString(mCounter12));
                    edtFruit.setText("");
                }
            }
        });

        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.mangosound);
        // Stored so onDestroy can release it; the null check there covers MediaPlayer.create
        // returning null when the clip cannot be prepared.
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quaxoai);
                String a = edtFruit.getText().toString();
                // Same three outcomes as the other button, compared code unit by code unit with
                // the escaped answer string, so the typed text must use the same characters.
                if (a.equals("qu\u1ea3 xo\u00e0i")) {
                    Toast.makeText(Main12Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter12++;
                    tvCounter.setText(Integer.toString(mCounter12));
                    edtFruit.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main12Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main12Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter12--;
                    tvCounter.setText(Integer.toString(mCounter12));
                    edtFruit.setText("");
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // Runs 10 s with a tick about every 100 ms, so each press adds roughly 100;
                // pressing again while one runs adds a second, overlapping timer.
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

        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Measured from onCreate; an interrupt from onDestroy during the sleep lands
                    // in the empty catch, and Main14Activity is then never started.
                    sleep(10000);
                    Intent i = new Intent(getApplicationContext(), Main14Activity.class);
                    startActivity(i);
                } catch (Exception ex) {


                }
            }
        };
        thread.start();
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
