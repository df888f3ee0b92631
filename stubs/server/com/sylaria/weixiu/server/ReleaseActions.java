package com.sylaria.weixiu.server;

/** The actions of posting a repair order (issue 4). */
final class ReleaseActions {
    private ReleaseActions() {
    }

    static void install(StandInServer s) {
    }
}
