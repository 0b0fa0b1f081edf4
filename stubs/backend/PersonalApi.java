/*
 * Part of the backend stand-in (see BackendServer): the user's vehicles (all vehicles) and vehicle info.
 */
package backend;

class PersonalApi {
    static void register(BackendServer s) {
    }
}
