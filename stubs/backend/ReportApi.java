/*
 * Part of the backend stand-in (see BackendServer): sites, excavation and install reports, approval progress.
 */
package backend;

class ReportApi {
    static void register(BackendServer s) {
    }
}
