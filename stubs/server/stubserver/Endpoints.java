/* Stand-in for the app's back ends (not part of the app): registers the endpoints each part of the
 * app calls. Each part keeps its own class stubserver/<Part>Endpoints.java with a static
 * register(StubServer); every such class in this folder is registered. */
package stubserver;

import java.io.File;
import java.util.Arrays;

final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(StubServer server) {
        String[] names = new File(StubServer.DIR, "stubserver").list((d, n) -> n.endsWith("Endpoints.java") && !n.equals("Endpoints.java"));
        if (names == null) throw new IllegalStateException("no " + StubServer.DIR + "/stubserver");
        Arrays.sort(names);
        for (String name : names) {
            try {
                Class.forName("stubserver." + name.substring(0, name.length() - ".java".length()))
                        .getDeclaredMethod("register", StubServer.class).invoke(null, server);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }
}
