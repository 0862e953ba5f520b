/*
 * Abstract data binding base that forwards the binding component, root view and local field count
 * to ViewDataBinding and keeps only questionInput from its four view arguments; the viewModel
 * field holds the AskQuestionViewModel that AskQuestionBindingImpl reads from and writes to.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.ab42.ama.ui.interview.ask.AskQuestionViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AskQuestionBinding extends ViewDataBinding {

    public final TextInputEditText questionInput;


    public AskQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton askButton, TextInputEditText questionInput, ContentLoadingProgressBar progressAskQuestion, TextInputLayout textInputLayoutAskQuestion) {
        super(_bindingComponent, _root, _localFieldCount);

        this.questionInput = questionInput;
    }

    public AskQuestionViewModel viewModel;
}
