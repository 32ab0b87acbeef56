// Backend stand-in (test side): one business code (the last path segment) and its handler.
package stubserver;

/** Handles one decrypted request and returns the reply; refuses by throwing {@link Fail}. */
public interface Route {
    Reply handle(Req req) throws Exception;
}
