/*
 * Empty generic base class with no members or state.
 */
package app.rpc.collect;

public class AccountManager2<E> {
}
