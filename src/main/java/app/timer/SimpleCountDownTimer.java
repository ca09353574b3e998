package app.timer;

import android.os.CountDownTimer;

/**
 * A count-down timer for callers that only act when the time runs out: the ticks do nothing.
 */
public abstract class SimpleCountDownTimer extends CountDownTimer {

    public SimpleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
