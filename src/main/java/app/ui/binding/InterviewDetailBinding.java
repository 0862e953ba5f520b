/*
 * Abstract binding base that forwards the binding component, root view and local field count to
 * ViewDataBinding and keeps four of its ten view arguments as fields; viewModel holds an
 * InterviewDetailsViewModel for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.interview.details.InterviewDetailsViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class InterviewDetailBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView footerView;

    public final TextView subtitleView;

    public final TextView titleView;


    public InterviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtendedFloatingActionButton add, Guideline guideline, ImageView interviewImage, NestedScrollView interviewScroll, View lineSeparator, RecyclerView previousAnsweredQuestions, TextView previousInterviewTitle, TextView questionCountText, TextView questionText, TextView totalCounts) {
        super(_bindingComponent, _root, _localFieldCount);

        // Field names differ from parameter names: interviewImage is kept as imageView,
        // previousInterviewTitle as footerView, questionCountText as subtitleView and questionText
        // as titleView.
        this.imageView = interviewImage;
        this.footerView = previousInterviewTitle;
        this.subtitleView = questionCountText;
        this.titleView = questionText;
    }

    public InterviewDetailsViewModel viewModel;
}
