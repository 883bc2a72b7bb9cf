/*
 * Something that can be shown by one show() call with no arguments.
 */
package app.layout.margin.api.lifecycle;

public interface Displayable {

    void show();
}
