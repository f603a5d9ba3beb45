/*
 * Back-end stand-in: the short-video paths.
 */
package server;

class ShortVideoActions {

    static void register(BackendServer server) {
    }
}
