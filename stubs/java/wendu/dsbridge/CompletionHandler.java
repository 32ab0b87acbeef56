// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, JitPack-only, not served on Maven Central).
package wendu.dsbridge;

/**
 * Given to a native method that answers JavaScript later: setProgressData sends an intermediate
 * value, complete ends the call with or without a value.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
