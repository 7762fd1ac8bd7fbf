/*
 * Runs a fruit-naming quiz screen with two answer buttons, one expecting an English name and one a
 * Vietnamese name, each showing its own picture and grading the typed text. Both buttons raise or
 * lower one shared score shown on screen, and a third button plays a sound clip while a timer
 * counts upward in another text view. The player is created once in onCreate, kept in a field and
 * released in onDestroy.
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

public class Main25Activity extends AppCompatActivity {

    private static final String TAG = Main25Activity.class.getSimpleName();
    Button btnImageChanger;
    Button btnCheck;
    EditText edtFruit;
    ImageButton startButton;
    TextView tvCounter,tvTimer;
    /**
     * mCounter is the score moved by both answer buttons; counter is the value shown by the timer,
     * shared by every timer started, and neither is ever reset, so a second run continues from
     * about 100.
     */
    private int mCounter = 0,counter = 0;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main25);

        // Views are held in final locals because the anonymous listeners below capture them.
        final Button btnCheck = findViewById(R.id.btnCheck);
        final EditText edtFruit = findViewById(R.id.edtFruit);
        final TextView tvCounter=findViewById(R.id.tvCounter);
        final ImageView imageView = findViewById(R.id.ivImage);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is set before the answer is read, so it changes even when the field
                // is empty.
                imageView.setImageResource(R.drawable.ziziphus);
                String a = edtFruit.getText().toString();
                // The match is exact and case-sensitive: "Ziziphus" or "ziziphus " falls to the
                // last branch and costs a point.
                if (a.equals("ziziphus")) {
                    Toast.makeText(Main25Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (a.isEmpty()){
                    // Empty input only shows a prompt; score and field stay as they were.
                    Toast.makeText(Main25Activity.this, "fill in the blank", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(Main25Activity.this,R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    // The score has no floor: starting from 0, two wrong answers show -2.
                    mCounter -- ;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }
            }
        });


        final ImageButton startButton = findViewById(R.id.PlayimageButton);
        final Button btnImageChanger = findViewById(R.id.btnImageChanger);
        final TextView tvTimer = findViewById(R.id.tvTimer);
        // MediaPlayer.create returns a ready player, or null if it cannot be created; the field
        // copy lets onDestroy release it.
        final MediaPlayer soundplayer = MediaPlayer.create(getBaseContext(),R.raw.ziziphussound);
        mediaPlayer = soundplayer;

        btnImageChanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as the first button, with the Vietnamese name and its own picture,
                // moving the same shared score.
                imageView.setImageResource(R.drawable.taota);
                String a = edtFruit.getText().toString();
                if (a.equals("táo ta")) {
                    Toast.makeText(Main25Activity.this, R.string.alert_correct, Toast.LENGTH_LONG).show();
                    mCounter++;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                } else if (a.isEmpty()){
                    Toast.makeText(Main25Activity.this, "fill in your blank", Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(Main25Activity.this,R.string.alert_incorrect, Toast.LENGTH_LONG).show();
                    mCounter -- ;
                    tvCounter.setText(Integer.toString(mCounter));
                    edtFruit.setText("");
                }

            }
        });



        startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                soundplayer.start();
                // Runs 10 seconds with a tick every 100 ms, about 100 ticks; each press starts a
                // further timer without stopping earlier ones, so overlapping timers each
                // increment counter.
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a failed MediaPlayer.create.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
