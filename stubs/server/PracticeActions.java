/*
 * Back-end stand-in: the volunteer practice paths (plain HTTP and E3).
 */
package server;

class PracticeActions {

    static void register(BackendServer server) {
    }
}
