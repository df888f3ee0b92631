package com.sylaria.weixiu.server;

/** The actions of becoming a courier (issue 11). */
final class CourierActions {
    private CourierActions() {
    }

    static void install(StandInServer s) {
    }
}
