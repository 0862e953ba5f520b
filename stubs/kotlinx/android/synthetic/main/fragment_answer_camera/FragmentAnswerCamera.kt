// Replaces the synthetic view properties of fragment_answer_camera: the kotlin-android-extensions compiler plugin does not exist for the Kotlin this build needs.
package kotlinx.android.synthetic.main.fragment_answer_camera

import android.view.TextureView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.ab42.ama.R

/**
 * Each read searches the view tree again, whereas the kotlin-android-extensions plugin caches
 * found views for each fragment.
 */
val Fragment.textViewQuestionTitle get() = FragmentViews.find<TextView>(this, R.id.textViewQuestionTitle)
val Fragment.textViewTimer get() = FragmentViews.find<TextView>(this, R.id.textViewTimer)
val Fragment.cameraCaptureButton get() = FragmentViews.find<ImageButton>(this, R.id.cameraCaptureButton)
val Fragment.cameraSwitchButton get() = FragmentViews.find<ImageButton>(this, R.id.cameraSwitchButton)
val Fragment.galleryButton get() = FragmentViews.find<ImageButton>(this, R.id.galleryButton)
val Fragment.groupProcessingVideo get() = FragmentViews.find<Group>(this, R.id.groupProcessingVideo)
val Fragment.textureViewCamera get() = FragmentViews.find<TextureView>(this, R.id.textureViewCamera)
