/*
 * Empty generic marker interface that declares no methods.
 */
package app.transport.event;

public interface EventMarker<T>
{
}
