// Stands in for androidx.databinding:databinding-runtime (not served on Maven): the DataBindingComponent
// interface the data-binding compiler generates; this app's bindings use no adapter instances, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
