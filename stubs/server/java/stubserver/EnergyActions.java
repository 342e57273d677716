package stubserver;

/** Actions of one area of the app. */
final class EnergyActions {
    static void register(StubServer s) {
    }
}
