package stubserver;

/** Actions of one area of the app. */
final class AccountActions {
    static void register(StubServer s) {
    }
}
