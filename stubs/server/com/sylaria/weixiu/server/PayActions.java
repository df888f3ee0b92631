package com.sylaria.weixiu.server;

/** The actions of paying for an order, the yearly fee, cancelling (issue 6). */
final class PayActions {
    private PayActions() {
    }

    static void install(StandInServer s) {
    }
}
