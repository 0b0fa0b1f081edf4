/*
 * Part of the backend stand-in (see BackendServer): real-time data, alarm statistics and subscriptions, mileage statistics, install progress.
 */
package backend;

class StatisticsApi {
    static void register(BackendServer s) {
    }
}
