// Stand-in for the androidx data-binding runtime's DataBindingComponent: a marker interface (no binding adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
