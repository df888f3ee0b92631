package com.sylaria.weixiu.server;

/** The actions of help me buy / help me send forms and receiving (issue 5). */
final class ErrandActions {
    private ErrandActions() {
    }

    static void install(StandInServer s) {
    }
}
