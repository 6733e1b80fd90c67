package stubserver;

/** The server stand-in's answers to the account calls: registering, qualification, passwords, settings, linked accounts. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
    }
}
