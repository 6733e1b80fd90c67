package stubserver;

/** The server stand-in's answers to the home page, categories, goods lists, search, scanning, goods detail and brands. */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(StubServer s) {
    }
}
