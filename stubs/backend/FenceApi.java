/*
 * Part of the backend stand-in (see BackendServer): electronic fences: list, switch on/off, add.
 */
package backend;

class FenceApi {
    static void register(BackendServer s) {
    }
}
