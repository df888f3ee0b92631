package com.sylaria.weixiu.server;

/** The actions of the order hall: listing, details, taking and following orders (issue 7). */
final class HallActions {
    private HallActions() {
    }

    static void install(StandInServer s) {
    }
}
