package com.sylaria.weixiu.server;

/** The actions of posting a repair order. */
final class ReleaseActions {
    private ReleaseActions() {
    }

    static void install(StandInServer s) {
    }
}
