/*
 * Empty generic interface with no members and an unbounded type parameter.
 */
package common;

public interface Marker2<T> {

}
