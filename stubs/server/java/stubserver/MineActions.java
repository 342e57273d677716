package stubserver;

/** Actions of one area of the app. */
final class MineActions {
    static void register(StubServer s) {
    }
}
