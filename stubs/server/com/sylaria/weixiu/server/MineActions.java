package com.sylaria.weixiu.server;

/** The actions of the mine tab: profile, passwords, feedback, information pages (issue 8). */
final class MineActions {
    private MineActions() {
    }

    static void install(StandInServer s) {
    }
}
