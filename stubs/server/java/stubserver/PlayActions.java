package stubserver;

/** Actions of one area of the app. */
final class PlayActions {
    static void register(StubServer s) {
    }
}
