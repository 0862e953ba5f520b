/*
 * Abstract base for the photo-upload binding: it holds the view-model variable and photoView that
 * the subclass binds, and passes the component, root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.ui.onboarding.OnBoardingViewModel;
import com.google.android.material.button.MaterialButton;

abstract public class PhotoUploadBindingBase extends ViewDataBinding {

	/**
	 * Setting this field directly flags nothing; the subclass's setViewModel() also marks it dirty
	 * and requests a rebind.
	 */
	public OnBoardingViewModel viewModel;
	public final ImageView photoView;

	public PhotoUploadBindingBase(Object bindingComponent, View root,
			int localFieldCount, MaterialButton buttonContinue,
			 ImageView photoView,
			 ContentLoadingProgressBar progressContinue,
			 TextView textViewAddPhoto) {
		super(bindingComponent, root, localFieldCount);

		this.photoView = photoView;
	}
}
