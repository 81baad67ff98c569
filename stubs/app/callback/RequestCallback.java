// Stand-in for the geetolsdk library (not served): the request callback under its other name; see BaseCallback.
package callback;

/** The same callback as BaseCallback. */
public abstract class RequestCallback<T> extends BaseCallback<T> {
}
