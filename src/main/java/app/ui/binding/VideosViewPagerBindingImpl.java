/*
 * Binds no expressions for a root FrameLayout holding a ViewPager2 and a back ImageButton. The
 * constructor maps both by id, hands them to the parent and calls invalidateAll, which sets
 * dirtyFlags to 2 and requests a rebind; executeBindings then only zeroes the flags, all under the
 * object lock. setVariable takes the viewModel id with a VideosViewModel and stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation.videos.VideosViewModel;

import com.ab42.ama.BR;
import com.ab42.ama.R;
import androidx.databinding.DataBindingComponent;

public class VideosViewPagerBindingImpl extends VideosViewPagerBinding  {

    public static final SparseIntArray viewsWithIds;
    static {
        // The pager fills slot 1 and the back button slot 2; slot 0 is the root frame.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.answersVideosViewPager, 1);
        viewsWithIds.put(R.id.backButton, 2);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public VideosViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }
    private VideosViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange(int, Object, int) always
        // returning false.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            , (ImageButton) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // A pass has nothing to evaluate, so it only resets the flags hasPendingBindings checks.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the only flag used here. Any nonzero value makes hasPendingBindings() report pending work.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a value of any other type.
            VideosViewModel viewModel = (VideosViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}
