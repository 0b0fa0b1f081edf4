/*
 * Part of the backend stand-in (see BackendServer): the fleet map (mapCar) and the vehicle search (searchCarList).
 */
package backend;

class FleetApi {
    static void register(BackendServer s) {
    }
}
