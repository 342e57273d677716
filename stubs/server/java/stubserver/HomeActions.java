package stubserver;

/** Actions of one area of the app. */
final class HomeActions {
    static void register(StubServer s) {
    }
}
