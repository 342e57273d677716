package stubserver;

/** Actions of one area of the app. */
final class ExamActions {
    static void register(StubServer s) {
    }
}
