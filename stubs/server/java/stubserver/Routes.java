// Backend stand-in (test side): the route table, one class per part of the app.
package stubserver;

import java.util.HashMap;
import java.util.Map;

/** All business codes. A part adds its routes in its own class and registers it here. */
final class Routes {
    private Routes() {
    }

    static Map<String, Route> table() {
        Map<String, Route> table = new HashMap<String, Route>();
        new AccountRoutes().register(table);
        new HomeRoutes().register(table);
        new MyRoutes().register(table);
        new CardRoutes().register(table);
        new EbikeRoutes().register(table);
        new BikeRoutes().register(table);
        new UnionRoutes().register(table);
        new CodeRoutes().register(table);
        new WebRoutes().register(table);
        return table;
    }
}
