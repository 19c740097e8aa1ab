/*
 * Joins SuccessCallback and FailureCallback into one type, so a single object can receive both
 * outcomes.
 */
package unnamed;

public interface ComposedCallbacks extends SuccessCallback, FailureCallback {
}
