/*
 * Back-end stand-in: the education course actions (albums, lessons, comments, questions, subscriptions; protocol E1).
 */
package server;

class EduCourseActions {

    static void register(BackendServer server) {
    }
}
