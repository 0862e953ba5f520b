/*
 * Drives the recording time limit: each tick reports whole seconds left to the fragment, and
 * finishing hides the countdown, stops recording and clears the fragment's timer reference.
 */
package app.ui.pendingquestions.answer

import android.os.CountDownTimer
import com.ab42.ama.ui.pendingquestions.answer.AnswerCameraFragment
import java.util.concurrent.TimeUnit

class RecordingCountdownTimer(
    private val fragment: AnswerCameraFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        fragment.hideCountdown()
        fragment.stopRecording()
        fragment.countdownTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // toSeconds truncates, so 2999 ms remaining is shown as 2.
        fragment.updateTimerSeconds(
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        )
    }
}
