package stubserver;

/** Actions of one area of the app. */
final class LearnActions {
    static void register(StubServer s) {
    }
}
