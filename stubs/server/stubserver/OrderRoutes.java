package stubserver;

/** The server stand-in's answers to followed goods, footprints, the cart, orders, payment, invoices, logistics and returns. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StubServer s) {
    }
}
