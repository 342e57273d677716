package stubserver;

/** Actions of one area of the app. */
final class UserActions {
    static void register(StubServer s) {
    }
}
