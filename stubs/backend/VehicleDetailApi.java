/*
 * Part of the backend stand-in (see BackendServer): a vehicle's detail tabs: state, latest outsoil site, alarms and alarm detail, mileage.
 */
package backend;

class VehicleDetailApi {
    static void register(BackendServer s) {
    }
}
