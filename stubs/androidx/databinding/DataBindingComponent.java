/*
 * Stand-in for androidx.databinding (the runtime is served only as an AAR here): the component
 * handed to binding constructors. The app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
