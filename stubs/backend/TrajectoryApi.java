/*
 * Part of the backend stand-in (see BackendServer): trips, trajectory search and playback points.
 */
package backend;

class TrajectoryApi {
    static void register(BackendServer s) {
    }
}
