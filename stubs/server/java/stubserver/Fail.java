// Backend stand-in (test side): a refused request, answered as {"result": result, "msg": msg}.
package stubserver;

/** Thrown by a route to refuse a request; the backend answers it with HTTP 200 and this result. */
public final class Fail extends RuntimeException {
    public final String result;

    public Fail(String result, String msg) {
        super(msg);
        this.result = result;
    }
}
