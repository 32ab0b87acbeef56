// Stand-in for DSBridge's DWebView (wendu.dsbridge, JitPack-only, not served on Maven Central): only the members this app calls.
package wendu.dsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a two-way bridge. This stand-in's own page-side protocol (pages written for the
 * original library's script are not served by it):
 * <ul>
 * <li>JS → native: {@code DSBridgeNative.call("namespace.method", argJson, callbackName)} calls the
 * {@code @JavascriptInterface} method of the object added under that namespace ("" for none).
 * Methods may take {@code (arg, CompletionHandler)}, {@code (arg)}, {@code (CompletionHandler)} or
 * nothing, the argument as Object (parsed JSON) or String. It returns
 * {@code {"ok":true,"data":<return value>}} or {@code {"ok":false,"error":"..."}}; a CompletionHandler
 * answers by calling the global JS function {@code callbackName(valueJson, done)}.</li>
 * <li>{@code DSBridgeNative.hasMethod("namespace.method")} and {@code DSBridgeNative.close()} (asks the
 * close listener; no listener or {@code true} finishes the activity).</li>
 * <li>native → JS: {@link #callHandler} evaluates {@code name(args...)} and hands the result back.</li>
 * </ul>
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "DSBridgeNative";

    private final Map<String, Object> namespaces = new HashMap<>();
    private JavascriptCloseWindowListener closeWindowListener;
    private boolean dialogBlockDisabled;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Makes the object's {@code @JavascriptInterface} methods callable from pages under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        namespaces.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Kept for the caller: this stand-in shows no JS dialogs of its own; alert/confirm/prompt go to
     * whatever WebChromeClient the app sets.
     */
    public void disableJavascriptDialogBlock(boolean disable) {
        dialogBlockDisabled = disable;
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener listener) {
        closeWindowListener = listener;
    }

    /** Calls the page's function {@code method} with the arguments; its return value goes to handler. */
    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        StringBuilder js = new StringBuilder("(function(){try{return ").append(method).append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0) js.append(',');
                js.append(toJson(args[i]));
            }
        }
        js.append(");}catch(e){return null;}})()");
        // The script runs as soon as it is posted, without waiting for the page to load. DSBridge
        // instead holds such calls until the page's dsbridge script has started. Here a function
        // that is missing or throws reaches the handler as null.
        evaluate(js.toString(), new ValueCallback<String>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onReceiveValue(String value) {
                if (handler != null) handler.onValue((T) fromJson(value));
            }
        });
    }

    /** True when a native method or a page function of that name exists. */
    public void hasJavascriptMethod(String handlerName, final OnReturnValue<Boolean> handler) {
        // A native method of that name answers true at once, and the page is asked only otherwise,
        // by a typeof test on the global name. DSBridge's own hasJavascriptMethod asks the page's
        // dsbridge script for a registered handler and never looks at native methods.
        if (findMethods(handlerName).length > 0) {
            handler.onValue(true);
            return;
        }
        evaluate("(function(){try{return typeof " + handlerName + "==='function';}catch(e){return false;}})()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        handler.onValue("true".equals(value));
                    }
                });
    }

    /** The type of the completion-handler parameter that JavaScript-object methods declare. */
    protected Class<?> handlerType() {
        return CompletionHandler.class;
    }

    /** The object passed as that parameter: here the page-side completion itself. */
    protected Object wrapCompletion(CompletionHandler<Object> completion) {
        return completion;
    }

    private void evaluate(final String script, final ValueCallback<String> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, callback);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, callback);
                }
            });
        }
    }

    // ---- native side of the bridge ----

    /** The @JavascriptInterface methods named by "namespace.method" (or "method" in namespace ""). */
    private Method[] findMethods(String fullName) {
        if (fullName == null) return new Method[0];
        int dot = fullName.lastIndexOf('.');
        Object target = namespaces.get(dot < 0 ? "" : fullName.substring(0, dot));
        if (target == null) return new Method[0];
        String name = fullName.substring(dot + 1);
        java.util.List<Method> found = new java.util.ArrayList<>();
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) found.add(m);
        }
        return found.toArray(new Method[0]);
    }

    /** Picks the method by shape: (arg, handler), (arg), (handler), (). */
    private Method pick(Method[] methods) {
        // DSBridge accepts two shapes, trying (Object, CompletionHandler) before (Object). This
        // one also accepts a String argument and methods with no argument. Within one shape the
        // first match in getMethods order wins, and Java leaves that order unspecified.
        int[][] shapes = {{1, 1}, {1, 0}, {0, 1}, {0, 0}};
        for (int[] shape : shapes) {
            for (Method m : methods) {
                Class<?>[] p = m.getParameterTypes();
                int expected = shape[0] + shape[1];
                if (p.length != expected) continue;
                if (shape[1] == 1 && p[p.length - 1] != handlerType()) continue;
                if (shape[0] == 1 && p[0] != Object.class && p[0] != String.class) continue;
                return m;
            }
        }
        return null;
    }

    private Object invoke(String fullName, Object arg, String callbackName) throws Exception {
        Method m = pick(findMethods(fullName));
        if (m == null) throw new NoSuchMethodException(fullName);
        int dot = fullName.lastIndexOf('.');
        Object target = namespaces.get(dot < 0 ? "" : fullName.substring(0, dot));
        Class<?>[] p = m.getParameterTypes();
        Object[] values = new Object[p.length];
        int i = 0;
        if (p.length > 0 && p[0] != handlerType()) {
            values[i++] = p[0] == String.class && arg != null ? String.valueOf(arg) : arg;
        }
        if (i < p.length) values[i] = wrapCompletion(new JsCompletion(callbackName));
        try {
            return m.invoke(target, values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }

    /** Answers an async call by calling the page's callback function. */
    private class JsCompletion implements CompletionHandler<Object> {
        private final String callbackName;

        JsCompletion(String callbackName) {
            this.callbackName = callbackName;
        }

        private void send(Object value, boolean done) {
            if (callbackName == null || callbackName.isEmpty()) return;
            evaluate(callbackName + "(" + toJson(value) + "," + done + ")", null);
        }

        @Override
        public void complete(Object retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }
    }

    /** The object pages see as DSBridgeNative (public, since the WebView calls it by reflection). */
    public class Bridge {
        @JavascriptInterface
        public String call(String method, String argJson, String callbackName) {
            JSONObject result = new JSONObject();
            try {
                Object ret = invoke(method, fromJson(argJson), callbackName);
                result.put("ok", true);
                result.put("data", ret == null ? JSONObject.NULL : JSONObject.wrap(ret));
            } catch (Exception e) {
                try {
                    result.put("ok", false);
                    result.put("error", String.valueOf(e));
                } catch (JSONException ignored) {
                    // keys and values are plain strings
                }
            }
            return result.toString();
        }

        @JavascriptInterface
        public boolean hasMethod(String method) {
            return findMethods(method).length > 0;
        }

        @JavascriptInterface
        public void close() {
            post(new Runnable() {
                @Override
                public void run() {
                    boolean close = closeWindowListener == null || closeWindowListener.onClose();
                    if (close && getContext() instanceof Activity) ((Activity) getContext()).finish();
                }
            });
        }
    }

    // ---- JSON helpers ----

    private static String toJson(Object value) {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        if (value instanceof Number || value instanceof Boolean) return String.valueOf(value);
        if (value instanceof Object[]) return new JSONArray(Arrays.asList((Object[]) value)).toString();
        if (value instanceof Collection || value instanceof Map || value.getClass().isArray()) {
            Object wrapped = JSONObject.wrap(value);
            return wrapped == null ? "null" : wrapped.toString();
        }
        if (value instanceof JSONObject || value instanceof JSONArray) return value.toString();
        return JSONObject.quote(value.toString());
    }

    private static Object fromJson(String json) {
        if (json == null || json.isEmpty()) return null;
        try {
            Object v = new JSONTokener(json).nextValue();
            return v == JSONObject.NULL ? null : v;
        } catch (JSONException e) {
            return json;
        }
    }

    public interface JavascriptCloseWindowListener {
        /** Return true to let the window close. */
        boolean onClose();
    }
}
