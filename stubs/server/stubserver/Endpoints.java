/* Stand-in for the app's back ends (not part of the app): the list of the endpoints each part of
 * the app calls. A part adds its own class here (register(StubServer)), next to AppEndpoints. */
package stubserver;

final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(StubServer server) {
        AppEndpoints.register(server);
        MyEndpoints.register(server);
        ServiceEndpoints.register(server);
    }
}
