/*
 * Back-end stand-in: the circle, teletext and user actions.
 */
package server;

class CircleActions {

    static void register(BackendServer server) {
    }
}
