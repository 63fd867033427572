// Replacement for the androidx data binding runtime (not served by any registry): the component
// type that bindings pass along. No binding adapters exist here, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
