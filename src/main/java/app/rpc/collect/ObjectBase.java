/*
 * Plain base class with no fields or behaviour.
 */
package app.rpc.collect;

public class ObjectBase {
    public ObjectBase() {
    }
}
