package com.sylaria.weixiu.server;

/** The actions of balance, recharge, withdraw, coupons, points, messages (issue 9). */
final class MoneyActions {
    private MoneyActions() {
    }

    static void install(StandInServer s) {
    }
}
