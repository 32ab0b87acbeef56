// Stand-in for DSBridge's OnReturnValue (wendu.dsbridge, JitPack-only, not served on Maven Central): only the members this app calls.
package wendu.dsbridge;

/** Receives what a JavaScript function returned to native code. */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
