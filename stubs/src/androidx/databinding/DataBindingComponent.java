/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served): the
 * component that would carry custom binding adapters (the app defines none).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
