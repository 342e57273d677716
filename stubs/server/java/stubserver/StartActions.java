package stubserver;

/** The start: the festival (splash) image LaunchActivity shows before the main screen. */
final class StartActions {
    static void register(StubServer s) {
        // The image's address, or 1001 when no festival image is set.
        s.on("home_page/getFestival", r -> {
            String image = Store.text(s.store.obj("festival"), "image");
            return image.isEmpty() ? Reply.fail(Reply.NO_DATA, "暂无数据") : Reply.ok(image);
        });
    }
}
