package app.resources;

public interface Predicate<T> {
    boolean call(T t);
}
