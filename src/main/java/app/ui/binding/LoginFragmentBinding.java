/*
 * Abstract binding base whose constructor hands only the component, root and local field count to
 * ViewDataBinding; its ten view arguments, three buttons, a guideline, two progress bars and four
 * text views, are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonFacebook, MaterialButton buttonLinkedIn, MaterialButton buttonRegister, Guideline guideline, ContentLoadingProgressBar progressFacebook, ContentLoadingProgressBar progressLinkedIn, TextView textViewLogin, TextView textViewLoginDesc, TextView textViewTerms, TextView textViewTermsDesc) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
