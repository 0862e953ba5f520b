/*
 * Abstract binding base whose constructor forwards only the component, root and local field count;
 * the ViewPager2 and ImageButton arguments are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class VideosViewPagerBinding extends ViewDataBinding {

    public VideosViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 answersVideosViewPager, ImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
