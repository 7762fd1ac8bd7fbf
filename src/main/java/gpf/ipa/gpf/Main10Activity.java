/*
 * Runs a two-part spelling quiz for one fruit, keeps a running score, and has a sound button with
 * a tick counter. Both check buttons set an image, read edtFruit and compare it with a fixed
 * answer. A match adds one to mCounter and any other non-empty text subtracts one; in both cases
 * tvCounter shows the new score and the field is cleared, while empty input only raises a toast.
 * The play button starts the clip held in mediaPlayer plus a timer that keeps raising counter in
 * tvTimer, and onDestroy releases the player.
 */
package gpf.ipa.gpf;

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

    Button btnCheck;
    EditText edtFruit;
    /**
     * The score is shared by both check buttons and is never clamped, so wrong answers can take it
     * below zero: from 0, one wrong answer gives -1.
     */
    private int mCounter = 0;
    TextView tvCounter;
    Button btnImageChanger;
    ImageButton startButton;
    /**
     * Keeps a reference to the player created in onCreate so onDestroy can release it.
     */
    private MediaPlayer mediaPlayer;
    TextView tvTimer;
    /**
     * Counts the timer ticks since the activity was created; it is not reset between presses of
     * the play button.
     */
    private int counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main10);

        // These views are local variables; the ones used inside listeners are final so the
        // anonymous classes can capture them.
        Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter = findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture is set before the answer is checked, so it changes on every press,
                // including one with an empty field.
                imageView.setImageResource(R.drawable.kiwi);
                String answer = edtFruit.getText().toString();
                // equals is an exact match, so case and spaces count: "Kiwi" or "kiwi " is scored
                // as wrong and costs a point.
                if (answer.equals("kiwi"))

                {
                    Toast t = Toast.makeText(Main10Activity.this, R.string.alert_correct, Toast.LENGTH_LONG);
                    t.show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }

                else if (answer.isEmpty()) {
                    Toast t = Toast.makeText(Main10Activity.this, "fill in the blank", Toast.LENGTH_LONG);
                    t.show();
                }

                else {
                    Toast t = Toast.makeText(Main10Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG);
                    t.show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });


        ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);
        // get The TextView from layout
        final TextView tvTimer = findViewById(R.id.tvTimer);


        // create returns a player that is already prepared, so the play listener can call start
        // directly; create returns null if it fails, which the check in onDestroy allows for.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.kiwisound);
        mediaPlayer = soundplayer;

        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a second image and checks the same field against a different fixed answer,
                // with the same scoring rules as btnCheck.
                imageView.setImageResource(R.drawable.quakiwi);

                String answer = edtFruit.getText().toString();
                if (answer.equals("quả kiwi"))

                {
                    Toast t = Toast.makeText(Main10Activity.this, R.string.alert_correct, Toast.LENGTH_LONG);
                    t.show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }

                else if (answer.isEmpty()) {
                    Toast t = Toast.makeText(Main10Activity.this, "fill in your blank", Toast.LENGTH_LONG);
                    t.show();
                }

                else {
                    Toast t = Toast.makeText(Main10Activity.this, R.string.alert_incorrect, Toast.LENGTH_LONG);
                    t.show();
                    mCounter--;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Calling start on a player that is already playing lets it continue; after
                // playback has completed, it plays again from the beginning.
                soundplayer.start();

                // timer
                CountDownTimer newtimer = new CountDownTimer(10000, 100) {

                    public void onTick(long millisUntilFinished) {

                        counter++;
                        tvTimer.setText(String.valueOf(counter));
                    }

                    // Nothing happens at the end, so tvTimer keeps showing the last count.
                    public void onFinish() {

                    }
                };
                newtimer.start();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources when the screen is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
