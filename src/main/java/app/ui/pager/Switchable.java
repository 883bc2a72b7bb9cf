package app.ui.pager;

/**
 * 标记接口。
 */
public interface Switchable {

}
