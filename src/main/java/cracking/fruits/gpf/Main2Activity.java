/*
 * Runs one round of a fruit-spelling quiz in which the player types a word split across two
 * fields. Two buttons each swap in a picture and check the input against a different fixed pair of
 * strings, then add to or take from a score that starts at 30. A separate play button plays the
 * apple sound and counts timer ticks into tvTimer. At creation a background thread sleeps ten
 * seconds and then opens Main3Activity, whatever the player has done, and onDestroy interrupts
 * that thread and releases the sound player. The score lives only in this activity and is not put
 * into the Intent.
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

public class Main2Activity extends AppCompatActivity {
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
     * Score shown in tvCounter; the buttons move it up or down and nothing bounds it, so repeated
     * wrong answers can take it below zero.
     */
    private int mCounter2 = 30; // initial point
    /**
     * Tick count for the timer display; it is never reset, so a second press of the play button
     * carries on from the last value.
     */
    private int counter = 0;

    public static String MCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The click listeners below read these locals, which anonymous classes may capture because
        // they are never reassigned.
        Button btnCheck = findViewById(R.id.btnCheck);
        EditText edtFruit_a = findViewById(R.id.edtFruit_a);
        EditText edtFruit_b = findViewById(R.id.edtFruit_b);
        TextView tvCounter = findViewById(R.id.tvCounter);
        ImageView imageView = findViewById(R.id.ivImage);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picture is swapped on every press before the input is judged, so it changes
                // even for an empty or wrong answer.
                imageView.setImageResource(R.drawable.apple);
                String a = edtFruit_a.getText().toString();
                String b = edtFruit_b.getText().toString();
                // Both halves must match exactly and case-sensitively; a hit adds one point, so 30
                // becomes 31, and both fields are cleared.
                if (a.equals("ap") && b.equals("ple")) {
                    Toast.makeText(Main2Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter2++;
                    tvCounter.setText(Integer.toString(mCounter2));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main2Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main2Activity.this, "incorrect, plezse try again!!" +
                            "sugessted answer: " + "\"please download the app, thank you all !!\"", Toast.LENGTH_LONG).show();
                    // A wrong answer costs one point, e.g. 31 back to 30, and clears both fields.
                    mCounter2--;
                    tvCounter.setText(Integer.toString(mCounter2));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");

                }
            }
        });


        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        Button btnImageChanger = findViewById(R.id.btnImageChanger);

        final TextView tvTimer = findViewById(R.id.tvTimer); // textview timer
        // The field copy lets onDestroy release this same player.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(), R.raw.applesound);      // apple sound
        mediaPlayer = soundplayer;


        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.quatao);
                String a = edtFruit_a.getText().toString();
                String b = edtFruit_b.getText().toString();
                // The input is normalized to precomposed letters, so either way of typing an
                // accented letter matches.
                if (Normalizer.normalize(a, Normalizer.Form.NFC).equals("qu\u1ea3")
                        && Normalizer.normalize(b, Normalizer.Form.NFC).equals("t\u00e1o")) {
                    Toast.makeText(Main2Activity.this, "Lucky Star! You have more 9 points." +
                            " Ch\u00fac m\u1eebng! b\u1ea1n \u0111\u00e3 g\u1eb7p ng\u00f4i sao may m\u1eafn. B\u1ea1n \u0111\u01b0\u1ee3c c\u1ed9ng 9 \u0111i\u1ec3m!", Toast.LENGTH_LONG).show();
                    // A match on this button is worth nine points, so 30 becomes 39.
                    mCounter2 = mCounter2 + 9;
                    tvCounter.setText(Integer.toString(mCounter2));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");
                } else if (a.isEmpty()) {
                    Toast.makeText(Main2Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(Main2Activity.this, "incorrect, plezse try again!!" +
                            "sugessted answer: " + "\"t\u00f4i thi\u0301ch ph\u00f4\u0301i nhi\u00ea\u0300u ma\u0300u s\u0103\u0301c v\u01a1\u0301i nhau cho nh\u01b0\u0303ng mo\u0301n \u0111\u00f4\u0300 \"", Toast.LENGTH_LONG).show();
                    // A wrong answer here costs two points, e.g. 30 becomes 28, twice the first
                    // button's penalty.
                    mCounter2 = mCounter2 - 2;
                    tvCounter.setText(Integer.toString(mCounter2));
                    edtFruit_a.setText("");
                    edtFruit_b.setText("");

                }
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundplayer.start();
                // Ticks every 100 ms for 10 s, so one press adds roughly 100 to counter. A press
                // made while a timer runs starts another one, and both increment the same counter.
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

        // Schedules the move to the next round ten seconds after onCreate, independent of the play
        // timer and the score.
        thread=new Thread(){
            public void run(){
                try{
                    // If onDestroy interrupts this sleep, it throws InterruptedException, which
                    // the empty catch swallows, so startActivity is skipped.
                    sleep(10000);
                    Intent i=new Intent(getApplicationContext(), Main3Activity.class);
                    startActivity(i);

                }catch (Exception e){}

            }

        };
        thread.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting only stops the navigation while the thread is still sleeping; once
        // startActivity has run, it has no effect.
        thread.interrupt();
        if (mediaPlayer != null) {
            // Releases the player's native resources; the null check covers a player that was
            // never created.
            mediaPlayer.release();
        }
    }
}
