/*
 * Records a video answer with CameraX, or takes a video picked from storage, and hands a
 * re-encoded file's path to the shared AnswerViewModel. onViewCreated wires Back handling, the
 * time limit from the view model and the question title, then binds a preview and a video capture
 * use case to the view lifecycle. A tap on the capture button alternates startRecording and
 * stopRecording through the videoRecording flag, and startRecording also starts a countdown of
 * countDownSeconds. A saved recording reaches compressAndRemoveOldFile through onVideoFileSaved,
 * which re-encodes it, deletes the source and navigates on, while picked files go to
 * PickedVideoSaver on the IO dispatcher.
 */
package com.ab42.ama.ui.pendingquestions.answer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.util.Rational
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.camera.core.CameraX
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.camera.core.VideoCapture
import androidx.camera.core.VideoCaptureConfig
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.pendingquestions.answer.AnswerCameraFragmentArgs
import app.ui.pendingquestions.answer.CameraController
import app.ui.pendingquestions.answer.HideRecordingControls
import app.ui.pendingquestions.answer.ProcessingIndicatorHider
import app.ui.pendingquestions.answer.RecordingCountdownTimer
import app.ui.pendingquestions.answer.PickedVideoSaver
import app.ui.pendingquestions.answer.ShowRecordingControls
import app.ui.pendingquestions.answer.VideoPreviewNavigator
import app.ui.pendingquestions.answer.VideoSaveListener
import com.ab42.ama.R
import app.selnetia.AnswerViewModel
import com.ab42.ama.utils.video.VideoResolutionChanger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_answer_camera.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AnswerCameraFragment : Fragment() {

    /**
     * Supplies the questionTitle, questionId and interviewId that onViewCreated reads.
     */
    private val args: AnswerCameraFragmentArgs by navArgs()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the path set by setVideoPath
     * stays on the instance other fragments of that activity receive.
     */
    val viewModel: AnswerViewModel by sharedViewModel()

    /**
     * Assigned in bindCameraUseCases; startRecording and compressAndRemoveOldFile read it, so
     * neither may run before the first bind.
     */
    lateinit var outputDirectory: File

    /**
     * True from startRecording until hideRecordingState; it decides whether a capture tap or Back
     * stops a recording.
     */
    private var videoRecording = false

    private var preview: Preview? = null

    private var videoCapture: VideoCapture? = null

    /**
     * Read by both use case configs in bindCameraUseCases and flipped by toggleLens.
     */
    private var lensFacing: CameraX.LensFacing = CameraX.LensFacing.FRONT

    /**
     * Set to true only by the Back callback, and only while a recording runs, just before
     * stopRecording is called.
     */
    var shouldNavigateBack: Boolean = false

    private val videoResolutionChanger = VideoResolutionChanger()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_answer_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; while recording,
        // Back stops the recording instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if(videoRecording) {
                shouldNavigateBack = true
                stopRecording()
            } else {
                findNavController().navigateUp()
            }
        }

        // Each emitted length replaces the limit and refreshes the display, e.g. 90 shows 01:30.
        viewModel.videoLength.observe(viewLifecycleOwner, Observer {
            countDownSeconds = it

            updateTimerSeconds(countDownSeconds)
        })

        textViewQuestionTitle.text = args.questionTitle

        viewModel.setup(args.questionId, args.interviewId)

        // The fragment instance and its fields can outlive a destroyed view, so a timer or flag
        // left from the earlier view is reset here.
        countdownTimer?.cancel()

        videoRecording = false

        activity?.runOnUiThread(ShowRecordingControls(this))

        initUi()
    }

    /**
     * Recording limit in seconds, 120 until the view model emits a length.
     */
    private var countDownSeconds: Long = 120

    var countdownTimer: CountDownTimer? = null

    /**
     * 125 seconds gives 125 % 60 = 5 and 125 / 60 = 2, shown as 02:05; minutes are not capped, so
     * 6000 shows 100:00. Posting to the view lets callers on any thread use it.
     */
    fun updateTimerSeconds(secondsToShow: Long) {
        val seconds = secondsToShow % 60
        val minutes = secondsToShow / 60

        textViewTimer?.post(object: Runnable {
            override fun run() {
                textViewTimer?.apply {
                    text = String.format("%02d:%02d", minutes, seconds)
                }
            }
        })
    }

    fun hideCountdown() {
        textViewTimer?.post { textViewTimer?.visibility = View.INVISIBLE }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A timer left running would stop a recording on use cases the view no longer binds.
        countdownTimer?.cancel()
    }

    private fun setupListeners() {
        cameraCaptureButton.setOnClickListener {
            toggleRecording()
        }

        cameraSwitchButton.setOnClickListener {
            toggleLens()
        }

        galleryButton.setOnClickListener {
            performFileSearch()
        }
    }

    private fun toggleRecording() {
        when (videoRecording) {
            false -> startRecording()
            else -> stopRecording()
        }
    }

    /**
     * 42 is the request code used by performFileSearch; cancelled or unrelated results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (requestCode == 42
            && resultCode == Activity.RESULT_OK) {

            groupProcessingVideo?.post(showProcessingIndicator)

            resultData?.data?.also { uri ->
                Timber.i("Uri: $uri")

                // The copy and the compression run off the main thread.
                lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    PickedVideoSaver(uri, this@AnswerCameraFragment).save()
                }
            }
        }
    }

    private fun initUi() {
        setupListeners()

        bindCameraUseCases()
    }

    @SuppressLint("RestrictedApi")
    private fun toggleLens() {

        // Kept so the catch can restore the lens in use.
        val lensInUse = lensFacing
        lensFacing = if (CameraX.LensFacing.FRONT == lensFacing) {
            CameraX.LensFacing.BACK
        } else {
            CameraX.LensFacing.FRONT
        }

        // The lookup throws when no camera has the chosen facing; the catch then turns lensFacing
        // back to the lens in use.
        try {
            // Rebind only when a camera with the new lens facing is available
            CameraX.getCameraWithLensFacing(lensFacing)

            // Releases the use cases bound to the old lens before bindCameraUseCases creates and
            // binds new ones.
            CameraX.unbindAll()

            bindCameraUseCases()
        } catch (exc: Exception) {
            Timber.e(exc, "Cannot switch to the $lensFacing camera")
            lensFacing = lensInUse
        }
    }

    /**
     * Each read of this getter builds a new Runnable.
     */
    private val hideProcessingIndicator: Runnable
        get() {
            return object : Runnable {
                override fun run() {
                    groupProcessingVideo?.apply {
                        this.visibility = View.GONE
                    }
                }
            }
        }

    private val showProcessingIndicator: Runnable
        get() {
            return object : Runnable {
                override fun run() {
                    groupProcessingVideo?.apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }

    private fun startCountDownTimer() {

        countdownTimer?.cancel()

        textViewTimer.visibility = View.VISIBLE

        // Duration is in milliseconds with a tick every 1000 ms, e.g. 120 seconds gives 120000.
        countdownTimer = RecordingCountdownTimer(this, countDownSeconds * 1000, 1000)

        countdownTimer?.start()
    }

    @SuppressLint("RestrictedApi")
    fun stopRecording() {
        // The flag is cleared by hideRecordingState, not here, so a second call before that
        // repeats the stop.
        if (videoRecording) {
            videoCapture?.stopRecording()
        }
    }

    @SuppressLint("RestrictedApi", "MissingPermission")
    private fun startRecording() {
        startCountDownTimer()

        videoRecording = true

        activity?.runOnUiThread(HideRecordingControls(this))

        // Millisecond precision in the name keeps successive recordings in distinct files.
        val videoFile = File(outputDirectory,
            SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis()) + ".mp4")

        // The listener's callbacks run on the main executor.
        videoCapture?.startRecording(videoFile, ContextCompat.getMainExecutor(requireContext()), VideoSaveListener(this))
    }

    fun hideRecordingState() {
        videoRecording = false
        countdownTimer?.cancel()
        // Nulling the timer makes the cancel in startCountDownTimer a no-op on the next recording.
        countdownTimer = null
        activity?.runOnUiThread(ShowRecordingControls(this))
        activity?.runOnUiThread(ProcessingIndicatorHider(this))
    }

    private fun processVideo(videoUri: Uri) {
        // Returns without action when the URI has no path.
        compressAndRemoveOldFile(File(videoUri.path ?: return))
    }

    private fun performFileSearch() {

        val pickVideoIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "video/mp4"
        }

        // Must match the code checked in onActivityResult.
        startActivityForResult(pickVideoIntent, 42)
    }

    @SuppressLint("RestrictedApi")
    private fun bindCameraUseCases() {
        val context = requireContext()
        val appContext = context.applicationContext
        // Uses a folder named after the app in the first external media directory, falling back to
        // internal filesDir when there is none or it could not be created.
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        outputDirectory = if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir

        // Reads the display of the texture view, so the view must be attached.
        val metrics = DisplayMetrics().also { textureViewCamera.display.getRealMetrics(it) }

        // A 1080 x 2340 screen gives the ratio 1080/2340 for both use cases.
        val screenAspectRatio = Rational(metrics.widthPixels, metrics.heightPixels)

        Timber.d("Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")

        val previewConfig = PreviewConfig.Builder().apply {
            setLensFacing(lensFacing)
            setTargetAspectRatio(screenAspectRatio)
            setTargetRotation(textureViewCamera.display.rotation)
        }.build()

        preview = CameraController.build(previewConfig, textureViewCamera)

        val videoCaptureConfig = VideoCaptureConfig.Builder().apply {
            setLensFacing(lensFacing)
            setTargetAspectRatio(screenAspectRatio)
            setTargetRotation(textureViewCamera.display.rotation)
            // 720 x 1280 portrait target; 2097152 is 2 x 1024 x 1024 bits per second for video and
            // 163840 is 160 x 1024 for audio.
            setTargetResolution(Size(720, 1280))
            setBitRate(2097152)
            setVideoFrameRate(30)
            setAudioBitRate(163840)
        }.build()

        videoCapture = VideoCapture(videoCaptureConfig)

        // Binding to the view lifecycle closes the camera when the view is destroyed.
        CameraX.bindToLifecycle(viewLifecycleOwner, preview, videoCapture)
    }

    fun onVideoFileSaved(videoFile: File) = compressAndRemoveOldFile(videoFile)

    /**
     * The source is deleted only after changeResolution returns, so on any Throwable it stays on
     * disk, the processing indicator is hidden and a toast is shown.
     */
    private fun compressAndRemoveOldFile(videoFile: File) {
        try {
            val newFile = File(outputDirectory,
                SimpleDateFormat(FILENAME_FORMAT, Locale.US
                ).format(System.currentTimeMillis()) + ".mp4")

            videoResolutionChanger.changeResolution(videoFile, newFile)

            // Builds a File for the same path as videoFile.
            File(videoFile.path).delete()

            viewModel.setVideoPath(newFile.path)

            // Navigation goes through the UI thread because this method may be reached off it.
            activity?.runOnUiThread(VideoPreviewNavigator(this, newFile.path))

        } catch (th: Throwable) {
            Timber.e("Failed to compress video: ${th.message}")

            groupProcessingVideo?.apply {
                post(hideProcessingIndicator)
            }

            toast(getString(R.string.failed_to_process_video), Toast.LENGTH_SHORT)
        }
    }

    private fun toast(text: String, duration: Int) {
        // Runs on the UI thread so background callers can show the toast.
        activity?.runOnUiThread { Toast.makeText(context, text, duration).show() }
    }

    companion object {
        /**
         * Year-first order makes file names sort by creation time.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
