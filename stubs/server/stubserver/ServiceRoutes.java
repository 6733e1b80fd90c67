package stubserver;

/** The server stand-in's answers to purchase requisitions, account period, bank cards, withdrawals, suppliers and their shops, messages, customer service and push. */
final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(StubServer s) {
    }
}
