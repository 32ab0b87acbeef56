// Stand-in for the e-social-security-card SDK host (a private SDK, not served): only the members this app
// calls. The SDK's entry page address is the setting essc.url (default https://essc.example/essc/main).
package essclib.pingan.ai.request.biap;

public class Biap {

    private static final Biap INSTANCE = new Biap();

    private Biap() {
    }

    public static Biap getInstance() {
        return INSTANCE;
    }

    public String getMainUrl() {
        return System.getProperty("essc.url", "https://essc.example/essc/main");
    }
}
