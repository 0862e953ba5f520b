/*
 * Shows the profile-photo Uri of an OnBoardingViewModel in photoView, loaded with Picasso and
 * cropped to a circle. The binding is one-way: the Uri LiveData is observed in local slot 0. A
 * change to that LiveData, a new view model or a full refresh each sets a bit in dirtyFlags and
 * requests a rebind. executeBindings() takes and clears those bits under the lock, re-registers
 * the observer on the current LiveData and starts a load when the Uri is non-null.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.onboarding.OnBoardingViewModel;
import com.ab42.ama.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import com.ab42.ama.BR;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class PhotoUploadBinding extends PhotoUploadBindingBase {

	// views with an id but without bindings, mapped to their index in the bindings array
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.textViewAddPhoto, 2);
		sViewsWithIds.put(R.id.buttonContinue, 3);
		sViewsWithIds.put(R.id.progressContinue, 4);
	}

	public final LinearLayout rootLayout;

	/**
	 * fieldId 0 is the LiveData value change; bit 0x1 forces a re-read, and true asks
	 * ViewDataBinding for a rebind.
	 */
	public final boolean onChangeViewModelAvatarUri(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				MutableLiveData viewModelProfileUri = (MutableLiveData) object;
				return onChangeViewModelAvatarUri(fieldId);
			}
		}
		return false;
	}

	public PhotoUploadBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: root and photoView from tags, then the three id-only views at 2 to 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private PhotoUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observed local field, the profile Uri LiveData.
		super(bindingComponent, root, 1
				, (MaterialButton) bindings[3]
				, (ImageView) bindings[1]
				, (ContentLoadingProgressBar) bindings[4]
				, (TextView) bindings[2]
		);

		this.photoView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		initBindings();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		initBindings();
	}

	/**
	 * Sets only the full-pass bit 0x4, which lies inside the 0x7 mask and so forces a reload.
	 */
	public void initBindings() {
		synchronized (this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		OnBoardingViewModel viewModel = this.viewModel;
		Uri avatarUri = null;

		// 0x7 covers every bit, so any pending change re-reads the Uri; setViewModel() leaves 0x2,
		// and 0x2 & 0x7 is nonzero.
		if ((dirtyFlags & 0x7L) != 0) {

			// read viewModel.getProfileUri()
			LiveData viewModelProfileUri = null;
			Uri viewModelProfileUriGetValue = null;

			if (viewModel != null) {
				viewModelProfileUri = viewModel.getProfileUri();
			}
			// Slot 0 must match case 0 in onFieldChange(); a null LiveData removes the previous
			// observer.
			updateLiveDataRegistration(0, viewModelProfileUri);

			if (viewModelProfileUri != null) {
				// read viewModel.getProfileUri().getValue()
				viewModelProfileUriGetValue = (Uri) viewModelProfileUri.getValue();
			}
			avatarUri = viewModelProfileUriGetValue;
		}
		if ((dirtyFlags & 0x7L) != 0) {
			ImageView photoView = this.photoView;
			// With a null Uri nothing is loaded and photoView keeps the image it already shows.
			if (avatarUri != null) {
				// load the photo through a transformation into photoView
				RequestCreator creator = Picasso.get().load(avatarUri);
				CropCircleTransformation transformation = new CropCircleTransformation();
				creator.transform(transformation);
				// Starts an asynchronous load with no completion callback.
				creator.into(photoView, null);
			}
		}
	}
	// dirty flag
	public long dirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): viewModel.profileUri
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): all bindings
flag mapping end*/
	public void setViewModel(OnBoardingViewModel viewModel) {
		// Assigned before the flag and rebind so that executeBindings() reads the new model.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((OnBoardingViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

}
