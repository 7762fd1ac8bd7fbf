/*
 * Runs a timed quiz screen for one fruit: the user types its name and taps one of two answer
 * buttons, and each button swaps the picture and then checks the text against its own expected
 * answer. A correct answer raises a score that starts at 30 and a wrong one lowers it. A play
 * button starts the sound clip and a ten-second tick counter. A thread started in onCreate opens
 * Main11Activity ten seconds after creation, whatever the user does, and onDestroy interrupts that
 * thread and releases the player.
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

public class Main10Activity extends AppCompatActivity {
    private static final String TAG = Main10Activity.class.getSimpleName();
    Button btnImageChanger;
    Button btnCheck;
    EditText edtFruit;
    ImageButton startButton;
    TextView tvTimer;
    TextView tvCounter;
    private MediaPlayer mediaPlayer;
    private Thread thread;
    /**
     * Score shared by both answer buttons, adding one per right answer and subtracting one per
     * wrong one: from 30, a right then a wrong answer shows 31 then 30. Nothing stops it from
     * going below zero.
     */
    private int mCounter10 = 30;
    /**
     * Tick total for the play button's timers; it is never reset, so it keeps rising across
     * presses.
     */
    private int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);
        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.kiwi);
                String a = edtFruit.getText().toString();
                // The match is exact and case-sensitive with no trimming, so "Kiwi" or "kiwi "
                // falls through to the wrong-answer branch.
                if (a.equals("kiwi")) {
                    Toast.makeText(Main10Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter10++;
                    tvCounter.setText(Integer.toString(mCounter10));
                    edtFruit.setText("");
                } else if  (a.isEmpty() ){
                    Toast.makeText(Main10Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }  else {
                    Toast.makeText(Main10Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter10--;
                    tvCounter.setText(Integer.toString(mCounter10));
                    edtFruit.setText("");
                }
            }
        });
        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.kiwisound);
        // Kept in a field so onDestroy can release it; MediaPlayer.create returns null when it
        // cannot prepare the clip, hence the null check there.
        mediaPlayer = soundplayer;
        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quakiwi);
                String a = edtFruit.getText().toString();
                if (a.equals("qu\u1ea3 kiwi")) {
                    Toast.makeText(Main10Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter10++;
                    tvCounter.setText(Integer.toString(mCounter10));
                    edtFruit.setText("");
                } else if  (a.isEmpty() ){
                    Toast.makeText(Main10Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                }  else {
                    Toast.makeText(Main10Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter10--;
                    tvCounter.setText(Integer.toString(mCounter10));
                    edtFruit.setText("");
                }
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundplayer.start();
                // Ticks about every 100 ms for 10 s, so one press adds roughly 100 to the counter;
                // a second press starts another timer, and both then bump the same counter.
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
                    // The ten seconds run from onCreate, not from the play button; an interrupt
                    // from onDestroy ends the sleep with an exception that the empty catch
                    // absorbs, so the next screen is not opened.
                    sleep(10000);
                    Intent i = new Intent(getApplicationContext(), Main11Activity.class);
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
