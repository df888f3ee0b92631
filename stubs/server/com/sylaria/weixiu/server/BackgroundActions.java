package com.sylaria.weixiu.server;

/** The actions of background work: location updates, the order-change socket (issue 12). */
final class BackgroundActions {
    private BackgroundActions() {
    }

    static void install(StandInServer s) {
    }
}
