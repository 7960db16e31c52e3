/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
