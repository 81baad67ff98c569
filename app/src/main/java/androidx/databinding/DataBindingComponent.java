package androidx.databinding;

/**
 * The app's binding component: its bindings call the binding adapters statically, so it declares no
 * adapter getters.
 */
public interface DataBindingComponent {
}
