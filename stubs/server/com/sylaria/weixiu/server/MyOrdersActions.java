package com.sylaria.weixiu.server;

/** The actions of my posted / taken / missed orders, order messages, ratings, problems (issue 10). */
final class MyOrdersActions {
    private MyOrdersActions() {
    }

    static void install(StandInServer s) {
    }
}
