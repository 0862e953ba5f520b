/*
 * Keeps an interview-details screen in step with an InterviewDetailsViewModel by showing four
 * LiveData strings (interview title, host name, host image URL, question count) in three text
 * views and one image view. Setters and LiveData callbacks only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask matches. Each LiveData is observed through a numbered slot,
 * 0 to 3, which onFieldChange maps back to its dirty bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ab42.ama.R;

import app.databinding.BindingAdapters;
import app.ui.interview.details.InterviewDetailsViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ab42.ama.BR;

public class InterviewDetailsBinding extends app.ui.binding.InterviewDetailBinding  {

    /**
     * Tells mapBindings at which index of the bindings array each id'd view is stored; indexes 0
     * to 4 are not listed here, yet the constructor reads them too (root frame, image and three
     * text views).
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.interviewDetailsNestedScrollView, 5);
        VIEW_IDS.put(R.id.guideline, 6);
        VIEW_IDS.put(R.id.line, 7);
        VIEW_IDS.put(R.id.recyclerViewQuestions, 8);
        VIEW_IDS.put(R.id.textViewNoQuestionsYet, 9);
        VIEW_IDS.put(R.id.floatingButtonAskQuestion, 10);
    }
    public final android.widget.FrameLayout rootFrame;

    public InterviewDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 must exceed the highest index used, 10, or the casts in the private
        // constructor would read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    private InterviewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, one for each LiveData registered in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The tags of the bound views are cleared once mapBindings has resolved them into the
        // array.
        this.imageView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // The field initializer with every bit set runs before this body, so this call replaces it
        // with 0x20 and schedules the first full rebind.
        markAllDirty();
    }

    /**
     * Setting only flag 5 (0x20) is enough: every mask in executeBindings() includes 0x20, so all four views
     * refresh.
     */
    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Plain assignment rather than OR drops any pending bits, which is harmless because
            // 0x20 alone selects every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters and executeBindings() use, so a concurrent
            // update is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A null variable is accepted and clears the view model; an object of another type
            // fails the cast.
            setViewModel((InterviewDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this variable id is not one this layout declares.
            return variableSet;
    }

    public void setViewModel(@Nullable InterviewDetailsViewModel viewModel) {
        // The field is written before the flag is set, so the rebind reads the new model; bit 0x10
        // is in all four masks, so every LiveData is fetched again from it and re-registered.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration(slot, liveData) in executeBindings(); returning true marks
        // the binding for a refresh.
        switch (localFieldId) {
            case 0 : {
                LiveData viewModelInterviewTitle = (LiveData) observable;
                return onChangeViewModelInterviewTitle(fieldId);
            }
            case 1 : {
                LiveData viewModelInterviewHostName = (LiveData) observable;
                return onChangeViewModelInterviewHostName(fieldId);
            }
            case 2 : {
                LiveData viewModelInterviewHostImageUrl = (LiveData) observable;
                return onChangeViewModelInterviewHostImageUrl(fieldId);
            }
            case 3 : {
                LiveData viewModelInterviewQuestionCount = (LiveData) observable;
                return onChangeViewModelInterviewQuestionCount(fieldId);
            }
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value itself changed; any other id returns false and leaves
     * the flags untouched.
     */
    public final boolean onChangeViewModelInterviewTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the title handler, for host name and bit 0x2.
     */
    public final boolean onChangeViewModelInterviewHostName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for the host image URL and bit 0x4.
     */
    public final boolean onChangeViewModelInterviewHostImageUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for the question count and bit 0x8.
     */
    public final boolean onChangeViewModelInterviewQuestionCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving while the
        // views update sets fresh bits and triggers its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A value left null here is never written, because the same mask guards both its read and
        // its setter below.
        java.lang.String viewModelInterviewTitle = null;
        java.lang.String viewModelInterviewHostName = null;
        InterviewDetailsViewModel viewModel = this.viewModel;
        java.lang.String viewModelInterviewHostImageUrl = null;
        java.lang.String viewModelInterviewQuestionCount = null;

        // 0x3f is the union of the four inner masks, so it skips all reading when no known bit is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1 (title) plus 0x10 (view model) plus 0x20 (everything); if only the host
            // name changed, flags are 0x2, 0x2 & 0x31 is 0, and the title is neither read nor set.
            if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.interviewTitle
                        LiveData<java.lang.String> viewModelInterviewTitleData = (viewModel != null) ? viewModel.getInterviewTitle() : null;

                // Registering in slot 0 makes later changes of this LiveData arrive in
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelInterviewTitleData);


                        // read viewModel.interviewTitle.getValue()
                        viewModelInterviewTitle = (viewModelInterviewTitleData != null) ? viewModelInterviewTitleData.getValue() : null;
            }
            // 0x32 is host name (0x2) plus view model and everything bits.
            if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.interviewHostName
                        LiveData<java.lang.String> viewModelInterviewHostNameData = (viewModel != null) ? viewModel.getInterviewHostName() : null;

                updateLiveDataRegistration(1, viewModelInterviewHostNameData);


                        // read viewModel.interviewHostName.getValue()
                        viewModelInterviewHostName = (viewModelInterviewHostNameData != null) ? viewModelInterviewHostNameData.getValue() : null;
            }
            // 0x34 covers the image URL bit 0x4 plus the view model and everything bits.
            if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.interviewHostImageUrl
                        LiveData<java.lang.String> viewModelInterviewHostImageUrlData = (viewModel != null) ? viewModel.getInterviewHostImageUrl() : null;

                updateLiveDataRegistration(2, viewModelInterviewHostImageUrlData);


                        // read viewModel.interviewHostImageUrl.getValue()
                        viewModelInterviewHostImageUrl = (viewModelInterviewHostImageUrlData != null) ? viewModelInterviewHostImageUrlData.getValue() : null;
            }
            // 0x38 covers the question count bit 0x8 plus the view model and everything bits.
            if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.interviewQuestionCount
                        LiveData<java.lang.String> viewModelInterviewQuestionCountData = (viewModel != null) ? viewModel.getInterviewQuestionCount() : null;

                updateLiveDataRegistration(3, viewModelInterviewQuestionCountData);


                        // read viewModel.interviewQuestionCount.getValue()
                        viewModelInterviewQuestionCount = (viewModelInterviewQuestionCountData != null) ? viewModelInterviewQuestionCountData.getValue() : null;
            }
        }
        // The image view is refreshed under the same 0x34 mask that read its URL.
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setImageUrl(this.imageView, viewModelInterviewHostImageUrl);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelInterviewHostName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelInterviewTitle);
        }
        // The question count arrives as a String, so it is set on the footer view without
        // conversion.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.footerView, viewModelInterviewQuestionCount);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.interviewTitle
        flag 1 (0x2L): viewModel.interviewHostName
        flag 2 (0x4L): viewModel.interviewHostImageUrl
        flag 3 (0x8L): viewModel.interviewQuestionCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
