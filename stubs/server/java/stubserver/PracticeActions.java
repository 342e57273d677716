package stubserver;

/** Actions of one area of the app. */
final class PracticeActions {
    static void register(StubServer s) {
    }
}
