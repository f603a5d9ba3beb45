/*
 * Back-end stand-in: the education teacher and registration actions (protocol E1).
 */
package server;

class EduTeacherActions {

    static void register(BackendServer server) {
    }
}
