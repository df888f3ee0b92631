package com.sylaria.weixiu.server;

/** The actions of the start: the home page and the coupon offer (issue 3). */
final class HomeActions {
    private HomeActions() {
    }

    static void install(StandInServer s) {
    }
}
