/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package app.callback;

public interface Placeholder {

}
