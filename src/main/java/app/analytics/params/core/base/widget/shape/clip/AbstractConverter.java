/*
 * Lets a view receive a stroke color chosen for its current state.
 */
package app.analytics.params.core.base.widget.shape.clip;

public interface AbstractConverter {

    void setStrokeColor(int color);

}
