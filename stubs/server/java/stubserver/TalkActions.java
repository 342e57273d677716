package stubserver;

/** Actions of one area of the app. */
final class TalkActions {
    static void register(StubServer s) {
    }
}
