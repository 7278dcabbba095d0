/*
 * Runs a timed subtraction quiz screen: the start button creates a fresh Game, shows the first
 * question and starts a fifteen-minute countdown, and each answer button scores the current
 * question and then calls nextTurn for the next one. The countdown and the listeners share the
 * fields g and secondsRemaining, so a new round must reset both before the timer starts. When time
 * runs out the answer buttons are disabled and the score is shown, and ten seconds later the start
 * screen returns with the final marks.
 */
package com.cs.mathsmcq01;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    Button btn_answer0,btn_answer1,btn_answer2,btn_answer3,btn_start;
    TextView mark, tv_score, tv_bottommessage, tv_question, tv_timer;
    ProgressBar prog_timer;
    Game g = new Game();
    ImageView math;
    int secondsRemaining=900;

    /**
     * Counts down 900000 ms, which is 15 minutes, ticking every 1000 ms; the tick callback keeps
     * its own seconds count instead of reading millisUntilFinished.
     */
    CountDownTimer timer = new CountDownTimer(900000,1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            secondsRemaining--;
            // Integer division shows the whole minutes left, rounded down: after the first tick,
            // 899/60 gives 14min.
            tv_timer.setText(secondsRemaining/60 + "min");
            // The progress value equals the number of seconds elapsed since the start.
            prog_timer.setProgress(900-secondsRemaining);}
        @Override
        public void onFinish() {
            btn_answer0.setEnabled(false);
            btn_answer1.setEnabled(false);
            btn_answer2.setEnabled(false);
            btn_answer3.setEnabled(false);
            tv_bottommessage.setText("TIME IS UP!");
            // One is subtracted because the question on screen when time ran out was counted but
            // never answered; with 7 answered questions the total is 8, so this shows x/7.
            tv_score.setText(g.getNumberCorrect()+"/"+(g.getTotalQuestions()-1));
            // Leaves the final score visible for 10000 ms before switching back to the start
            // screen.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    btn_start.setVisibility(View.VISIBLE);
                    mark.setVisibility(View.VISIBLE);
                    tv_timer.setVisibility(View.INVISIBLE);
                    tv_bottommessage.setVisibility(View.INVISIBLE);
                    tv_score.setVisibility(View.INVISIBLE);
                    tv_question.setVisibility(View.INVISIBLE);
                    btn_answer0.setVisibility(View.INVISIBLE);
                    btn_answer1.setVisibility(View.INVISIBLE);
                    btn_answer2.setVisibility(View.INVISIBLE);
                    btn_answer3.setVisibility(View.INVISIBLE);
                    tv_bottommessage.setText("");
                    tv_score.setText("");
                    mark.setText("MARKS="+g.getNumberCorrect()+"/"+(g.getTotalQuestions()-1));
                }
            }, 10000);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final AdView mAdViewTop = new AdView(this);
        mAdViewTop.setAdSize(AdSize.BANNER);
        mAdViewTop.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        btn_start=this.findViewById(R.id.btn_start);
        btn_answer0=this.findViewById(R.id.btn_answer0);
        btn_answer1=this.findViewById(R.id.btn_answer1);
        btn_answer2=this.findViewById(R.id.btn_answer2);
        btn_answer3=this.findViewById(R.id.btn_answer3);
        mark=this.findViewById(R.id.mark);
        math=this.findViewById(R.id.math);
        tv_score=this.findViewById(R.id.tv_score);
        tv_bottommessage=this.findViewById(R.id.tv_bottommessage);
        tv_question=this.findViewById(R.id.tv_question);
        tv_timer=this.findViewById(R.id.tv_timer);
        prog_timer=this.findViewById(R.id.prog_timer);

        //make initial screen blank
        tv_timer.setText("");
        tv_question.setText("");
        tv_bottommessage.setText("");
        tv_score.setText("");
        prog_timer.setProgress(0);

        View.OnClickListener startListener = new View.OnClickListener(){
            public void onClick(View v) {
                v.setVisibility(View.INVISIBLE);
                mark.setVisibility(View.INVISIBLE);
                math.setVisibility(View.INVISIBLE);
                // The timer decrements this shared field rather than reading its own clock, so it
                // must be reset before timer.start() or a second round would begin from the
                // leftover count.
                secondsRemaining=900; //15min
                // A new Game resets the correct and total counts that the score lines divide.
                g = new Game();
                // Creates and shows the first question before the timer starts, which is why the
                // total includes one question that is still unanswered.
                nextTurn();
                tv_timer.setVisibility(View.VISIBLE);
                timer.start();
                tv_timer.setVisibility(View.VISIBLE);
                tv_bottommessage.setVisibility(View.VISIBLE);
                tv_score.setVisibility(View.VISIBLE);
                tv_question.setVisibility(View.VISIBLE);
                btn_answer0.setVisibility(View.VISIBLE);
                btn_answer1.setVisibility(View.VISIBLE);
                btn_answer2.setVisibility(View.VISIBLE);
                btn_answer3.setVisibility(View.VISIBLE);
            }
        };
        View.OnClickListener answerListener = new View.OnClickListener(){
            public void onClick(View v) {
                Button button = (Button)v;
                // Reads the chosen value back from the button label written by nextTurn; labels
                // may be negative, such as -4, which parseInt accepts.
                int answer = Integer.parseInt(button.getText().toString());
                // Scoring must happen before nextTurn, which replaces the current question that
                // the answer is compared with.
                g.checkAnswer(answer);
                nextTurn();
            }
        };
        btn_start.setOnClickListener(startListener);
        btn_answer0.setOnClickListener(answerListener);
        btn_answer1.setOnClickListener(answerListener);
        btn_answer2.setOnClickListener(answerListener);
        btn_answer3.setOnClickListener(answerListener);

    }
    /**
     * Makes a new question, writes its four options onto the buttons in array order and re-enables
     * them, undoing the disabling done in onFinish.
     */
    private void nextTurn() {
        g.makeNewQuestion();
        int[] answerArray = g.getCurrentQuestion().getAnswerArray();
        btn_answer0.setText(Integer.toString(answerArray[0]));
        btn_answer1.setText(Integer.toString(answerArray[1]));
        btn_answer2.setText(Integer.toString(answerArray[2]));
        btn_answer3.setText(Integer.toString(answerArray[3]));
        btn_answer0.setEnabled(true);
        btn_answer1.setEnabled(true);
        btn_answer2.setEnabled(true);
        btn_answer3.setEnabled(true);
        tv_question.setText(g.getCurrentQuestion().getQuestionPhrase());
    }

    @Override
    protected void onDestroy() {
        // Stops the quiz timer so that it no longer ticks against this activity's views.
        timer.cancel();
        super.onDestroy();
    }




}
