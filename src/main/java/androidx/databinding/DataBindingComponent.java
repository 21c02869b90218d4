package androidx.databinding;

/** The program's binding-adapter component that data binding generates; no adapter needs an instance. */
public interface DataBindingComponent {
}
