package stubserver;

/** The server stand-in's answers to promotions, group buying, coupons, lottery, red packets, points and gold, sign-in, VIP, invitations and the star-coin store. */
final class MarketingRoutes {

    private MarketingRoutes() {
    }

    static void register(StubServer s) {
    }
}
