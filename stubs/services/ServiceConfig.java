// Stand-in for Firebase components internals that the merged class app.media.MultiHandler names; not app logic.
package services;

/** Settings of a service client: its endpoint. */
public final class ServiceConfig {
    public final String endpoint;

    public ServiceConfig(String endpoint) {
        this.endpoint = endpoint;
    }
}
