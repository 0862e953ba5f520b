package androidx.databinding;

/** The app has no instance binding adapters, so the component the bindings receive has no members. */
public interface DataBindingComponent {
}
