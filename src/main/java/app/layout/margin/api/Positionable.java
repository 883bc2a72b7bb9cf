/*
 * Contract for an object with an x/y position, movability, and a two-float update.
 */
package app.layout.margin.api;

public interface Positionable {

    float getX();

    float getY();

    void update(float zX, float zY);

    boolean isMovable();
}
